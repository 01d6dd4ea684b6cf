package com.galririo.hszgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.galririo.hszgz.R;
import com.galririo.hszgz.myApp.Util.CenterTitleToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding for {@code res/layout/activity_main2.xml}.
 * Written by hand in the shape of the class that the Android Gradle plugin generates, since
 * no view-binding generator runs in this build: one field per view id that the code uses,
 * {@link #inflate}, {@link #bind} and {@link #getRoot()}.
 */
public final class ActivityMain2Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final LinearLayoutCompat bottomLinearCompat;

  @NonNull
  public final BottomNavigationView navView;

  private ActivityMain2Binding(@NonNull LinearLayout rootView,
      @NonNull CenterTitleToolbar toolbar,
      @NonNull LinearLayoutCompat bottomLinearCompat,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.bottomLinearCompat = bottomLinearCompat;
    this.navView = navView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing names itself in the exception.
    int id;
    missingId: {
      id = R.id.toolbar;
      CenterTitleToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.bottom_linear_compat;
      LinearLayoutCompat bottomLinearCompat = rootView.findViewById(id);
      if (bottomLinearCompat == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMain2Binding((LinearLayout) rootView, toolbar, bottomLinearCompat,
          navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
