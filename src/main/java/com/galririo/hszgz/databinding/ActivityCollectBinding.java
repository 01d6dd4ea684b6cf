package com.galririo.hszgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galririo.hszgz.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * View binding for {@code res/layout/activity_collect.xml}.
 * Written by hand in the shape of the class that the Android Gradle plugin generates, since
 * no view-binding generator runs in this build: one field per view id that the code uses,
 * {@link #inflate}, {@link #bind} and {@link #getRoot()}.
 */
public final class ActivityCollectBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final RecyclerView ry;

  @NonNull
  public final LinearLayoutCompat bottomLinearCompat;

  private ActivityCollectBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar toolbar,
      @NonNull RecyclerView ry,
      @NonNull LinearLayoutCompat bottomLinearCompat) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ry = ry;
    this.bottomLinearCompat = bottomLinearCompat;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing names itself in the exception.
    int id;
    missingId: {
      id = R.id.toolbar;
      TitleBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ry;
      RecyclerView ry = rootView.findViewById(id);
      if (ry == null) {
        break missingId;
      }

      id = R.id.bottom_linear_compat;
      LinearLayoutCompat bottomLinearCompat = rootView.findViewById(id);
      if (bottomLinearCompat == null) {
        break missingId;
      }

      return new ActivityCollectBinding((LinearLayout) rootView, toolbar, ry, bottomLinearCompat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
