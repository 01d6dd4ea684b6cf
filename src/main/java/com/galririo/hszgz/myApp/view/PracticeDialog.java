/*
 * Bottom popup that lists BannerBean entries in a five-column grid, with the entry at the caller's
 * position highlighted. Tapping an entry reports its position to the caller's listener, moves the
 * highlight and closes the popup. The tv_cx and tv_tj buttons call cxOnClick or tjOnClick and then
 * close it. Callers provide the listener through the constructor, and it is called without a null
 * check.
 */
package com.galririo.hszgz.myApp.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.galririo.hszgz.R;
import com.galririo.hszgz.myApp.adapter.DialogRy;
import com.galririo.hszgz.myApp.entitys.BannerBean;

import java.util.List;

public class PracticeDialog extends BottomPopupView implements com.chad.library.adapter.base.listener.OnItemClickListener {
    /**
     * The list is held until onCreate hands it to the adapter.
     */
    private List<BannerBean> data;
    private DialogRy dialogRy;
    private OnItemClickListener onItemClickListener;
    private int clickedPosition;

    public PracticeDialog(Context context, List<BannerBean> bean, int clickedPosition, OnItemClickListener listener) {
        super(context);
        data = bean;
        onItemClickListener = listener;
        this.clickedPosition = clickedPosition;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fenlei;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView ry = findViewById(R.id.ry);
        // A pool size of zero for view type 0 means views of that type are not kept for reuse, so
        // new holders are created.
        ry.getRecycledViewPool().setMaxRecycledViews(0, 0);
        dialogRy = new DialogRy();
        ry.setLayoutManager(new GridLayoutManager(getContext(), 5));
        ry.setAdapter(dialogRy);
        dialogRy.setOnItemClickListener(this);
        dialogRy.addData(data);
        // Marks the caller's current choice once the items are in the adapter.
        dialogRy.onclick(clickedPosition);

        findViewById(R.id.tv_cx).setOnClickListener(v -> {
            onItemClickListener.cxOnClick();
            dismiss();
        });
        findViewById(R.id.tv_tj).setOnClickListener(v -> {
            onItemClickListener.tjOnClick();
            dismiss();
        });
    }

    @Override
    protected int getMaxHeight() {
        // The popup height is capped at 70% of the screen. For example, a 2400 px screen gives
        // 1680 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);//70%屏幕高
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The caller is notified first, then the highlight moves, then the popup closes.
        onItemClickListener.onClick(position);
        dialogRy.onclick(position);
        dismiss();
    }
    public interface OnItemClickListener {
        void onClick(int position);

        void cxOnClick();

        void tjOnClick();
    }
}
