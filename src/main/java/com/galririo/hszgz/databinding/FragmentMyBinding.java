/*
 * Exposes the views of the fragment_my layout as typed final fields, so callers need no
 * findViewById calls of their own. inflate builds the layout, adds it to the parent itself when
 * asked, and passes the new root to bind. bind looks up all thirteen ids under that root and
 * either returns a binding that holds every one of them or throws. Unlike the other bindings, the
 * root is a ScrollView.
 */
package com.galririo.hszgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galririo.hszgz.R;

/**
 * View binding for {@code res/layout/fragment_my.xml}.
 * Written by hand in the shape of the class that the Android Gradle plugin generates, since
 * no view-binding generator runs in this build: one field per view id that the code uses,
 * {@link #inflate}, {@link #bind} and {@link #getRoot()}.
 */
public final class FragmentMyBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgPortrait;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView tvUserId;

  /**
   * The view with this id must be a LinearLayout or a subclass, because bind assigns it to that
   * type; the same holds for the other LinearLayout fields.
   */
  @NonNull
  public final LinearLayout collect;

  @NonNull
  public final LinearLayout wrong;

  @NonNull
  public final LinearLayout qkhc;

  @NonNull
  public final TextView tvHc;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final LinearLayout userProtocol;

  @NonNull
  public final LinearLayout opinionReport;

  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final LinearLayout personalAd;

  @NonNull
  public final LinearLayout wxhp;

  /**
   * Private, so bind is the only way to get a binding, and every view it is given has already been
   * checked for null.
   */
  private FragmentMyBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgPortrait,
      @NonNull TextView textUserName,
      @NonNull TextView tvUserId,
      @NonNull LinearLayout collect,
      @NonNull LinearLayout wrong,
      @NonNull LinearLayout qkhc,
      @NonNull TextView tvHc,
      @NonNull LinearLayout privacyPolicy,
      @NonNull LinearLayout userProtocol,
      @NonNull LinearLayout opinionReport,
      @NonNull LinearLayout aboutUs,
      @NonNull LinearLayout personalAd,
      @NonNull LinearLayout wxhp) {
    this.rootView = rootView;
    this.imgPortrait = imgPortrait;
    this.textUserName = textUserName;
    this.tvUserId = tvUserId;
    this.collect = collect;
    this.wrong = wrong;
    this.qkhc = qkhc;
    this.tvHc = tvHc;
    this.privacyPolicy = privacyPolicy;
    this.userProtocol = userProtocol;
    this.opinionReport = opinionReport;
    this.aboutUs = aboutUs;
    this.personalAd = personalAd;
    this.wxhp = wxhp;
  }

  /**
   * Returns the ScrollView that bind cast the root to, so fragment_my's root element must be a
   * ScrollView.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout_* attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's ScrollView
    // root and not the parent, which bind could not cast.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // A caller that passes attachToParent true must also pass a non-null parent, or this line
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing names itself in the exception.
    int id;
    // A break anywhere in this block skips the return and drops to the throw below, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.img_portrait;
      ImageView imgPortrait = rootView.findViewById(id);
      if (imgPortrait == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = rootView.findViewById(id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.collect;
      LinearLayout collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.wrong;
      LinearLayout wrong = rootView.findViewById(id);
      if (wrong == null) {
        break missingId;
      }

      id = R.id.qkhc;
      LinearLayout qkhc = rootView.findViewById(id);
      if (qkhc == null) {
        break missingId;
      }

      id = R.id.tv_hc;
      TextView tvHc = rootView.findViewById(id);
      if (tvHc == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      LinearLayout privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.user_protocol;
      LinearLayout userProtocol = rootView.findViewById(id);
      if (userProtocol == null) {
        break missingId;
      }

      id = R.id.opinion_report;
      LinearLayout opinionReport = rootView.findViewById(id);
      if (opinionReport == null) {
        break missingId;
      }

      id = R.id.about_us;
      LinearLayout aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.personal_ad;
      LinearLayout personalAd = rootView.findViewById(id);
      if (personalAd == null) {
        break missingId;
      }

      id = R.id.wxhp;
      LinearLayout wxhp = rootView.findViewById(id);
      if (wxhp == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order; several of them share the
      // LinearLayout or TextView type, so a swap would still compile.
      return new FragmentMyBinding((ScrollView) rootView, imgPortrait, textUserName, tvUserId,
          collect, wrong, qkhc, tvHc, privacyPolicy, userProtocol, opinionReport, aboutUs,
          personalAd, wxhp);
    }
    // Turns the numeric id into its resource name, for example "com.galririo.hszgz:id/about_us"
    // when only the about_us lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
