/*
 * Inflates activity_practice and resolves eight views into final fields: a TitleBar, four
 * TextViews besides the collect label, a Banner and a bottom LinearLayoutCompat. The path is
 * always inflate, then bind, then the private constructor. bind stops at the first id it cannot
 * find and throws. Otherwise it returns an immutable holder whose references stay valid as long as
 * the inflated tree lives.
 */
package com.galririo.hszgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.galririo.hszgz.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.youth.banner.Banner;

/**
 * View binding for {@code res/layout/activity_practice.xml}.
 * Written by hand in the shape of the class that the Android Gradle plugin generates, since
 * no view-binding generator runs in this build: one field per view id that the code uses,
 * {@link #inflate}, {@link #bind} and {@link #getRoot()}.
 */
public final class ActivityPracticeBinding {
  /**
   * bind casts the view it is given to LinearLayout, so any other top-level element in the layout
   * makes bind throw a ClassCastException before any lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final LinearLayoutCompat bottomLinearCompat;

  private ActivityPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar toolbar,
      @NonNull TextView textView29,
      @NonNull TextView tvTime,
      @NonNull TextView tvView,
      @NonNull Banner banner,
      @NonNull TextView tvAnalysis,
      @NonNull TextView tvCollect,
      @NonNull LinearLayoutCompat bottomLinearCompat) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textView29 = textView29;
    this.tvTime = tvTime;
    this.tvView = tvView;
    this.banner = banner;
    this.tvAnalysis = tvAnalysis;
    this.tvCollect = tvCollect;
    this.bottomLinearCompat = bottomLinearCompat;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is fixed at false, since passing true would make
    // inflate return the parent instead of the new root.
    View root = inflater.inflate(R.layout.activity_practice, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing names itself in the exception.
    int id;
    // With eight lookups in this order, a missing tv_analysis means toolbar through banner (five
    // views) were found, id ends as R.id.tv_analysis, and tv_collect and bottom_linear_compat are
    // skipped.
    missingId: {
      id = R.id.toolbar;
      TitleBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = rootView.findViewById(id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      TextView tvAnalysis = rootView.findViewById(id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.bottom_linear_compat;
      LinearLayoutCompat bottomLinearCompat = rootView.findViewById(id);
      if (bottomLinearCompat == null) {
        break missingId;
      }

      // Five of these arguments are TextViews, so the compiler would not catch two of them
      // swapped. The order here must match the constructor's parameter list exactly.
      return new ActivityPracticeBinding((LinearLayout) rootView, toolbar, textView29, tvTime,
          tvView, banner, tvAnalysis, tvCollect, bottomLinearCompat);
    }
    // The resource name comes from the same id that failed, so the message names that view and no
    // other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
