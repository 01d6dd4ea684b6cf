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
 * View binding for {@code res/layout/fragment_home.xml}.
 * Written by hand in the shape of the class that the Android Gradle plugin generates, since
 * no view-binding generator runs in this build: one field per view id that the code uses,
 * {@link #inflate}, {@link #bind} and {@link #getRoot()}.
 */
public final class FragmentHomeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CenterTitleToolbar toolbar;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final RecyclerView ry;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull CenterTitleToolbar toolbar,
      @NonNull TextView rightTextView,
      @NonNull RecyclerView ry) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rightTextView = rightTextView;
    this.ry = ry;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing names itself in the exception.
    int id;
    missingId: {
      id = R.id.toolbar;
      CenterTitleToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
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

      return new FragmentHomeBinding((LinearLayout) rootView, toolbar, rightTextView, ry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
