/*
 * Shows a vertical list of courses read from a bundled asset file and opens a detail screen when
 * one is tapped. init attaches a DetailRy adapter to the RecyclerView, parses the asset JSON into
 * JsonBean items with Gson, adds them to the adapter and then registers this fragment as the
 * item-click listener. onItemClick reads the tapped bean back from the adapter's data and passes
 * its video URL and title, along with a source tag, to CourseDetailActivity.
 */
package com.galririo.hszgz.myApp.ui.Fragment2;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xdlm.basemodule.BaseViewBindingFragment;
import com.xdlm.basemodule.utils.LazyUtils;
import com.galririo.hszgz.R;
import com.galririo.hszgz.databinding.Fragment2Binding;
import com.galririo.hszgz.myApp.activity.CourseDetailActivity;
import com.galririo.hszgz.myApp.adapter.DetailRy;
import com.galririo.hszgz.myApp.entitys.JsonBean;

import java.lang.reflect.Type;
import java.util.List;

public class Fragment2 extends BaseViewBindingFragment<Fragment2Binding> implements OnItemClickListener {

    @Override
    public void init(View contentView) {

        binding.ry.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DetailRy detailRy = new DetailRy(R.layout.detail_item);
        binding.ry.setAdapter(detailRy);
        String json = LazyUtils.loadAsset(requireContext(), "课程.json");

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the full List<JsonBean> type at runtime. A plain
        // List.class would make Gson build map objects, and the cast in onItemClick would then
        // fail.
        Type jsonType = new TypeToken<List<JsonBean>>() {
        }.getType();
        List<JsonBean> list = gson.fromJson(json, jsonType);
        detailRy.addData(list);
        detailRy.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be released, so nothing may touch
        // binding until the view is created again.
        binding = null;

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Intent intent = new Intent(mContext, CourseDetailActivity.class);
        // The position indexes the same list that init added to the adapter, which is why the cast
        // to JsonBean holds.
        JsonBean jsonBean = (JsonBean) adapter.getData().get(position);
        intent.putExtra("videoUrl", jsonBean.getVideoUrl());
        intent.putExtra("title", jsonBean.getTitle());
        // The "json" extra carries a source tag, not JSON text: this screen sends "fragment2" and
        // the home screens send "home".
        intent.putExtra("json", "fragment2");
        startActivity(intent);
    }
}
