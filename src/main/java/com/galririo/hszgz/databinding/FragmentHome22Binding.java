/*
 * Exposes the views of the fragment_home22 layout as typed final fields, so callers need no
 * findViewById calls of their own. inflate builds the layout, adds it to the parent itself when
 * asked, and passes the new root to bind. bind looks up all thirteen ids under that root and
 * either returns a binding that holds every one of them or throws, so a built binding never has a
 * missing view.
 */
package com.galririo.hszgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galririo.hszgz.R;
import com.galririo.hszgz.myApp.Util.CenterTitleToolbar;

/**
 * View binding for {@code res/layout/fragment_home22.xml}.
 * Written by hand in the shape of the class that the Android Gradle plugin generates, since
 * no view-binding generator runs in this build: one field per view id that the code uses,
 * {@link #inflate}, {@link #bind} and {@link #getRoot()}.
 */
public final class FragmentHome22Binding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with this id must be a CenterTitleToolbar or a subclass, because the lookup in bind
   * assigns it to that type and any other view type fails there with a ClassCastException.
   */
  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView dailyPractice;

  @NonNull
  public final TextView tvExamPractice;

  @NonNull
  public final TextView tvCalendarYear;

  @NonNull
  public final TextView tvPracticeTest;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvWrong;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final RecyclerView ry;

  /**
   * Private, so bind is the only way to get a binding, and every view it is given has already been
   * checked for null.
   */
  private FragmentHome22Binding(@NonNull LinearLayout rootView,
      @NonNull CenterTitleToolbar toolbar,
      @NonNull TextView textView19,
      @NonNull TextView textView20,
      @NonNull TextView textView27,
      @NonNull TextView textView12,
      @NonNull TextView dailyPractice,
      @NonNull TextView tvExamPractice,
      @NonNull TextView tvCalendarYear,
      @NonNull TextView tvPracticeTest,
      @NonNull TextView tvCollect,
      @NonNull TextView tvWrong,
      @NonNull TextView rightTextView,
      @NonNull RecyclerView ry) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView27 = textView27;
    this.textView12 = textView12;
    this.dailyPractice = dailyPractice;
    this.tvExamPractice = tvExamPractice;
    this.tvCalendarYear = tvCalendarYear;
    this.tvPracticeTest = tvPracticeTest;
    this.tvCollect = tvCollect;
    this.tvWrong = tvWrong;
    this.rightTextView = rightTextView;
    this.ry = ry;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome22Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout_* attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root, not
    // the parent, and bind gets the view it casts; the parent, when given, is still used to build
    // the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home22, parent, false);
    if (attachToParent) {
      // A caller that passes attachToParent true must also pass a non-null parent, or this line
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome22Binding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing names itself in the exception.
    int id;
    // A break anywhere in this block skips the return and drops to the throw below, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.toolbar;
      CenterTitleToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.daily_practice;
      TextView dailyPractice = rootView.findViewById(id);
      if (dailyPractice == null) {
        break missingId;
      }

      id = R.id.tv_exam_practice;
      TextView tvExamPractice = rootView.findViewById(id);
      if (tvExamPractice == null) {
        break missingId;
      }

      id = R.id.tv_calendar_year;
      TextView tvCalendarYear = rootView.findViewById(id);
      if (tvCalendarYear == null) {
        break missingId;
      }

      id = R.id.tv_practice_test;
      TextView tvPracticeTest = rootView.findViewById(id);
      if (tvPracticeTest == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_wrong;
      TextView tvWrong = rootView.findViewById(id);
      if (tvWrong == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      TextView rightTextView = rootView.findViewById(id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.ry;
      RecyclerView ry = rootView.findViewById(id);
      if (ry == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order; the TextViews share one type, so
      // swapping two of them would still compile. The cast requires fragment_home22's root to be a
      // LinearLayout.
      return new FragmentHome22Binding((LinearLayout) rootView, toolbar, textView19, textView20,
          textView27, textView12, dailyPractice, tvExamPractice, tvCalendarYear, tvPracticeTest,
          tvCollect, tvWrong, rightTextView, ry);
    }
    // Turns the numeric id into its resource name, for example "com.galririo.hszgz:id/tv_wrong"
    // when only the tv_wrong lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
