/*
 * Feedback screen that wires the back button to normal back navigation and hands the base activity
 * its bottom layout as the banner box.
 */
package com.galririo.hszgz.myApp.activity

import androidx.appcompat.widget.LinearLayoutCompat
import com.xdlm.basemodule.BaseViewBindingActivity
import com.galririo.hszgz.databinding.ActivityOpinionBinding

class OpinionActivity : BaseViewBindingActivity<ActivityOpinionBinding>() {
    override fun init() {
        initListener()
    }

    private fun initListener() {
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
        binding.txtSubmit.setOnClickListener {

        }
    }

    override fun getBannerAdBox(): LinearLayoutCompat {
        return binding.btmLinearCompat
    }
}
