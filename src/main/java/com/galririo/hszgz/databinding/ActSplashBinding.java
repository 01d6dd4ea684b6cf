package com.galririo.hszgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galririo.hszgz.R;

/**
 * View binding for {@code res/layout/act_splash.xml}.
 * Written by hand in the shape of the class that the Android Gradle plugin generates, since
 * no view-binding generator runs in this build: one field per view id that the code uses,
 * {@link #inflate}, {@link #bind} and {@link #getRoot()}.
 */
public final class ActSplashBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActSplashBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSplashBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActSplashBinding((LinearLayout) rootView);
  }
}
