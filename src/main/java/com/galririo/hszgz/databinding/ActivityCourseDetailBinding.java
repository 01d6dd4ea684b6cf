/*
 * Inflates activity_course_detail and resolves five views, among them a JzvdStd player and a
 * RecyclerView, into final fields. inflate always ends in bind, which checks each id in a fixed
 * order and either returns the finished binding or throws, naming the first id it could not find.
 * Nothing is cached or shared between instances.
 */
package com.galririo.hszgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;
import com.galririo.hszgz.R;

/**
 * View binding for {@code res/layout/activity_course_detail.xml}.
 * Written by hand in the shape of the class that the Android Gradle plugin generates, since
 * no view-binding generator runs in this build: one field per view id that the code uses,
 * {@link #inflate}, {@link #bind} and {@link #getRoot()}.
 */
public final class ActivityCourseDetailBinding {
  /**
   * Root of the inflated tree. bind casts its argument to LinearLayout, so the view passed in must
   * be the layout's top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final TextView textVideoTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat btmLinearCompat;

  private ActivityCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack,
      @NonNull JzvdStd jzVideo,
      @NonNull TextView textVideoTitle,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayoutCompat btmLinearCompat) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.jzVideo = jzVideo;
    this.textVideoTitle = textVideoTitle;
    this.recyclerView = recyclerView;
    this.btmLinearCompat = btmLinearCompat;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns a detached root whose layout params come only from
    // the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView below, and not through this call, keeps the returned view the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing names itself in the exception.
    int id;
    // For example, if jz_video is absent, img_back has already been found, id equals R.id.jz_video
    // when the break runs, and text_video_title, recyclerView and btm_linear_compat are never
    // looked up.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.jz_video;
      JzvdStd jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.text_video_title;
      TextView textVideoTitle = rootView.findViewById(id);
      if (textVideoTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btm_linear_compat;
      LinearLayoutCompat btmLinearCompat = rootView.findViewById(id);
      if (btmLinearCompat == null) {
        break missingId;
      }

      return new ActivityCourseDetailBinding((LinearLayout) rootView, imgBack, jzVideo,
          textVideoTitle, recyclerView, btmLinearCompat);
    }
    // Only reached through a break, so id is always the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
