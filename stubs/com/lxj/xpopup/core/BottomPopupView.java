package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/**
 * Stand-in for XPopup's bottom sheet popup (com.lxj.xpopup.core.BottomPopupView): a
 * {@link BasePopupView} whose window sits at the bottom of the screen, full width.
 * Subclasses give the layout ({@link #getImplLayoutId()}), wire it in {@link #onCreate()} and
 * may cap the height ({@link #getMaxHeight()}).
 */
public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM;
    }
}
