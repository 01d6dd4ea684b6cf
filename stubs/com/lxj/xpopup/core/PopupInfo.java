package com.lxj.xpopup.core;

/**
 * Stand-in for XPopup's option holder (com.lxj.xpopup.core.PopupInfo): the options that
 * {@code XPopup.Builder} collects for one popup.
 */
public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean isMoveUpToKeyboard = true;
    public boolean isViewMode = false;
    public boolean isDestroyOnDismiss = false;
}
