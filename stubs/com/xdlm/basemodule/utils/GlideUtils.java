package com.xdlm.basemodule.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** Stand-in for the base module's GlideUtils: image loading through Glide. */
public final class GlideUtils {
    private GlideUtils() {
    }

    /** Loads the URL centre-cropped with rounded corners of {@code radiusDp} dp. */
    @SuppressWarnings("unchecked")
    public static void loadBitmap(Context context, String url, float radiusDp, ImageView view) {
        int radiusPx = Math.max(1, Math.round(radiusDp * context.getResources().getDisplayMetrics().density));
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radiusPx)).into(view);
    }

    /** Loads the URL cropped to a circle. */
    public static void loadCircleBitmap(Context context, String url, ImageView view) {
        Glide.with(context).load(url).circleCrop().into(view);
    }

    /** Loads the drawable resource cropped to a circle. */
    public static void loadCircleBitmap(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).circleCrop().into(view);
    }
}
