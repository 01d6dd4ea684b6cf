package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

/**
 * Stand-in for XPopup's entry class (com.lxj.xpopup.XPopup): only its {@link Builder}, which
 * collects a few options and hands them to a custom popup.
 */
public final class XPopup {

    private XPopup() {
    }

    /** Collects popup options; {@link #asCustom} attaches them to the popup. */
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /** Dims what is behind the popup. */
        public Builder hasShadowBg(boolean hasShadowBg) {
            info.hasShadowBg = hasShadowBg;
            return this;
        }

        /** Lets the popup move up with the soft keyboard. */
        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            info.isMoveUpToKeyboard = moveUpToKeyboard;
            return this;
        }

        /** Accepted for the callers; the stand-in always shows popups in a dialog window. */
        public Builder isViewMode(boolean viewMode) {
            info.isViewMode = viewMode;
            return this;
        }

        /** Drops the popup's window and content when it is dismissed. */
        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            info.isDestroyOnDismiss = destroyOnDismiss;
            return this;
        }

        /** Gives the collected options to {@code popup} and returns it, ready for {@code show()}. */
        public <T extends BasePopupView> T asCustom(T popup) {
            popup.popupInfo = info;
            return popup;
        }
    }
}
