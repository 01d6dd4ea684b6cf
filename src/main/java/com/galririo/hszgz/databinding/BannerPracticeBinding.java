/*
 * Inflates banner_practice, whose top element is a NestedScrollView rather than a LinearLayout,
 * and resolves six descendant views into final fields. Callers go through inflate, or call bind on
 * an already inflated view, and both paths end in the same id-by-id check, which throws at the
 * first absent view. The resulting object only holds references and does nothing further.
 */
package com.galririo.hszgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.galririo.hszgz.R;

/**
 * View binding for {@code res/layout/banner_practice.xml}.
 * Written by hand in the shape of the class that the Android Gradle plugin generates, since
 * no view-binding generator runs in this build: one field per view id that the code uses,
 * {@link #inflate}, {@link #bind} and {@link #getRoot()}.
 */
public final class BannerPracticeBinding {
  /**
   * Unlike the activity bindings, the root type is NestedScrollView, and bind casts its argument
   * to it, so passing any other view type fails there.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView bannerRy;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswer2;

  @NonNull
  public final TextView tvAnalysis;

  private BannerPracticeBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView title,
      @NonNull RecyclerView bannerRy,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView tvAnswer,
      @NonNull TextView tvAnswer2,
      @NonNull TextView tvAnalysis) {
    this.rootView = rootView;
    this.title = title;
    this.bannerRy = bannerRy;
    this.constraintLayout = constraintLayout;
    this.tvAnswer = tvAnswer;
    this.tvAnswer2 = tvAnswer2;
    this.tvAnalysis = tvAnalysis;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params, for the caller to attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflater's attach flag false so the returned view is the scroll view itself.
    // Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.banner_practice, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerPracticeBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing names itself in the exception.
    int id;
    // If tv_answer2 is absent, title, banner_ry, constraintLayout and tv_answer were found first,
    // id holds R.id.tv_answer2 at the break, and tv_analysis is never looked up.
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.banner_ry;
      RecyclerView bannerRy = rootView.findViewById(id);
      if (bannerRy == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer2;
      TextView tvAnswer2 = rootView.findViewById(id);
      if (tvAnswer2 == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      TextView tvAnalysis = rootView.findViewById(id);
      if (tvAnalysis == null) {
        break missingId;
      }

      // title, tvAnswer, tvAnswer2 and tvAnalysis are all TextViews, so this argument order must
      // match the constructor's, since a swap would still compile.
      return new BannerPracticeBinding((NestedScrollView) rootView, title, bannerRy,
          constraintLayout, tvAnswer, tvAnswer2, tvAnalysis);
    }
    // For a missing tv_answer2 the message ends with ":id/tv_answer2", taken from the id left by
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
