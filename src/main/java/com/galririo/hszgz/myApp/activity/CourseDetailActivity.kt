/*
 * Course video screen that plays the video named in the intent extras in a Jzvd player and lists
 * courses parsed from a JSON asset. Tapping a row loads that row's video and title into the same
 * player. Back presses go to the player first, all videos are released on pause, and app close is
 * recorded on destroy.
 */
package com.galririo.hszgz.myApp.activity

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xdlm.basemodule.BaseViewBindingActivity
import com.xdlm.basemodule.utils.LazyUtils
import com.galririo.hszgz.R
import com.galririo.hszgz.databinding.ActivityCourseDetailBinding
import com.galririo.hszgz.myApp.Util.AppUsageTimeUtil
import com.galririo.hszgz.myApp.adapter.DetailRy
import com.galririo.hszgz.myApp.entitys.JsonBean

class CourseDetailActivity : BaseViewBindingActivity<ActivityCourseDetailBinding>(),
    OnItemClickListener {
    private lateinit var videoUrl: String
    private lateinit var title: String
    private lateinit var json: String

    val ry = DetailRy(R.layout.detail_item)
    /**
     * initData must run first, because it fills the lateinit fields that initView reads; in the
     * other order initView would throw UninitializedPropertyAccessException.
     */
    override fun init() {
        initData()
        initView()
        initListener()
    }

    override fun getBannerAdBox(): LinearLayoutCompat {
        return binding.btmLinearCompat
    }

    fun initView() {
        binding.jzVideo.setUp(videoUrl, title)
        binding.textVideoTitle.text = title
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            adapter = ry
        }
    }

    fun initData() {

        // The intent must carry extras, because otherwise the lateinit fields stay unset and the
        // json check below throws. Missing keys default to an empty string.
        intent.extras?.let {
            videoUrl = it.getString("videoUrl", "")
            title = it.getString("title", "")
            json = it.getString("json", "")
        }
        // Only the exact value "home" selects 精选课程.json. Any other value, including the empty
        // default, selects 课程.json, and both are parsed as a list of JsonBean and appended to the
        // adapter.
        if (json == "home") {
            val s = LazyUtils.loadAsset(mContext, "精选课程.json")
            val gson = Gson()
            val courses: List<JsonBean> = gson.fromJson(s, object : TypeToken<List<JsonBean>>() {}.type)
            ry.addData(courses)
        } else {
            val s = LazyUtils.loadAsset(mContext, "课程.json")
            val gson = Gson()
            val courses: List<JsonBean> = gson.fromJson(s, object : TypeToken<List<JsonBean>>() {}.type)
            ry.addData(courses)
        }
        ry.setOnItemClickListener(this)
    }

    private fun initListener() {
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * When the player consumes the back press, the activity stays open.
     */
    override fun onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUsageTimeUtil.recordAppClose(this);
    }

    /**
     * The clicked position indexes the adapter's detailData, and that entry's url and title
     * replace the current video setup and label.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val detailData = ry.detailData
        binding.jzVideo.setUp(detailData[position].videoUrl, detailData[position].title)
        binding.textVideoTitle.text = detailData[position].title
    }
}
