/*
 * Gives typed handles to the views of the contacts screen layout, either by inflating that layout
 * or by wrapping an inflated tree. Both inflate overloads delegate to bind. bind searches for
 * twenty-three descendant views by ID, one after another, and stops at the first absent one with a
 * NullPointerException that names its resource. The fields hold layout containers, image views and
 * text views exactly as typed here, and the constructor only copies them once bind has confirmed
 * all are present.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.ixrorex.mbezpeka.R;

/**
 * The private constructor means bind is the only way to obtain an instance, so every final handle
 * below is set from a successful lookup.
 */
public final class ActivityContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as TextView despite its prefix, so only TextView and View methods are available through
   * it.
   */
  @NonNull
  public final TextView btnC;

  /**
   * The btn handles from here down are ConstraintLayout containers rather than Button widgets, so
   * callers work with them through ViewGroup and View methods.
   */
  @NonNull
  public final ConstraintLayout btnFacebook;

  @NonNull
  public final ConstraintLayout btnFirstNumber;

  @NonNull
  public final ConstraintLayout btnInstagram;

  @NonNull
  public final ConstraintLayout btnSecondNumber;

  @NonNull
  public final ConstraintLayout btnVersion;

  @NonNull
  public final ConstraintLayout cvAbout;

  @NonNull
  public final ConstraintLayout cvCall;

  @NonNull
  public final ConstraintLayout cvSocial;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivFirstNumber;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivSecondNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCallUs;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvFirstNumber;

  @NonNull
  public final TextView tvInstagram;

  @NonNull
  public final TextView tvSecondNumber;

  @NonNull
  public final TextView tvSocial;

  @NonNull
  public final TextView tvVersion;

  /**
   * Stores the references unchanged. Validation has already happened in bind.
   */
  private ActivityContactsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView btnC, @NonNull ConstraintLayout btnFacebook,
      @NonNull ConstraintLayout btnFirstNumber, @NonNull ConstraintLayout btnInstagram,
      @NonNull ConstraintLayout btnSecondNumber, @NonNull ConstraintLayout btnVersion,
      @NonNull ConstraintLayout cvAbout, @NonNull ConstraintLayout cvCall,
      @NonNull ConstraintLayout cvSocial, @NonNull ImageView ivFacebook,
      @NonNull ImageView ivFirstNumber, @NonNull ImageView ivInstagram,
      @NonNull ImageView ivSecondNumber, @NonNull Toolbar toolbar, @NonNull TextView tvAppName,
      @NonNull TextView tvCallUs, @NonNull TextView tvFacebook, @NonNull TextView tvFirstNumber,
      @NonNull TextView tvInstagram, @NonNull TextView tvSecondNumber, @NonNull TextView tvSocial,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnC = btnC;
    this.btnFacebook = btnFacebook;
    this.btnFirstNumber = btnFirstNumber;
    this.btnInstagram = btnInstagram;
    this.btnSecondNumber = btnSecondNumber;
    this.btnVersion = btnVersion;
    this.cvAbout = cvAbout;
    this.cvCall = cvCall;
    this.cvSocial = cvSocial;
    this.ivFacebook = ivFacebook;
    this.ivFirstNumber = ivFirstNumber;
    this.ivInstagram = ivInstagram;
    this.ivSecondNumber = ivSecondNumber;
    this.toolbar = toolbar;
    this.tvAppName = tvAppName;
    this.tvCallUs = tvCallUs;
    this.tvFacebook = tvFacebook;
    this.tvFirstNumber = tvFirstNumber;
    this.tvInstagram = tvInstagram;
    this.tvSecondNumber = tvSecondNumber;
    this.tvSocial = tvSocial;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root receives no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps the parent's layout parameters while
    // deferring the attach to the addView call below.
    View root = inflater.inflate(R.layout.activity_contacts, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first and leaves the block on a null result, so the code after the
    // block always sees the ID that failed. The order of lookups decides which ID is reported when
    // several are absent. If both tv_social and tv_version are missing, the searches stop at
    // tv_social and the message names it.
    missingId: {
      id = R.id.appbar;
      // findChildViewById is generic, so a view that exists under the ID but has a different type
      // fails with ClassCastException at this assignment, not with the missing-view message.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_c;
      TextView btnC = ViewBindings.findChildViewById(rootView, id);
      if (btnC == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      ConstraintLayout btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_first_number;
      ConstraintLayout btnFirstNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstNumber == null) {
        break missingId;
      }

      id = R.id.btn_instagram;
      ConstraintLayout btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btn_second_number;
      ConstraintLayout btnSecondNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondNumber == null) {
        break missingId;
      }

      id = R.id.btn_version;
      ConstraintLayout btnVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnVersion == null) {
        break missingId;
      }

      id = R.id.cv_about;
      ConstraintLayout cvAbout = ViewBindings.findChildViewById(rootView, id);
      if (cvAbout == null) {
        break missingId;
      }

      id = R.id.cv_call;
      ConstraintLayout cvCall = ViewBindings.findChildViewById(rootView, id);
      if (cvCall == null) {
        break missingId;
      }

      id = R.id.cv_social;
      ConstraintLayout cvSocial = ViewBindings.findChildViewById(rootView, id);
      if (cvSocial == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_first_number;
      ImageView ivFirstNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstNumber == null) {
        break missingId;
      }

      id = R.id.iv_instagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.iv_second_number;
      ImageView ivSecondNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondNumber == null) {
        break missingId;
      }

      // The toolbar handle comes from the same descendant search as the other views, so a Toolbar
      // placed directly as the root would not be found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_call_us;
      TextView tvCallUs = ViewBindings.findChildViewById(rootView, id);
      if (tvCallUs == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      TextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_first_number;
      TextView tvFirstNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNumber == null) {
        break missingId;
      }

      id = R.id.tv_instagram;
      TextView tvInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagram == null) {
        break missingId;
      }

      id = R.id.tv_second_number;
      TextView tvSecondNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondNumber == null) {
        break missingId;
      }

      id = R.id.tv_social;
      TextView tvSocial = ViewBindings.findChildViewById(rootView, id);
      if (tvSocial == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all twenty-three children were found.
      return new ActivityContactsBinding((ConstraintLayout) rootView, appbar, btnC, btnFacebook,
          btnFirstNumber, btnInstagram, btnSecondNumber, btnVersion, cvAbout, cvCall, cvSocial,
          ivFacebook, ivFirstNumber, ivInstagram, ivSecondNumber, toolbar, tvAppName, tvCallUs,
          tvFacebook, tvFirstNumber, tvInstagram, tvSecondNumber, tvSocial, tvVersion);
    }
    // getResourceName expands the numeric ID into its package:type/entry name, so the exception
    // text shows something like ":id/tv_social" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
