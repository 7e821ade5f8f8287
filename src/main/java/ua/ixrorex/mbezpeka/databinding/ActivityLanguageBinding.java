/*
 * Wraps the language screen's inflated layout, whose root is a ConstraintLayout, in an object
 * holding its 11 named child views as public final fields. inflate turns the layout resource into
 * a view tree and passes the root to bind. bind looks up each child by id in declaration order and
 * builds the binding only if every one is found. The first missing id ends the lookups with a
 * NullPointerException naming that id.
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

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout btnEn;

  @NonNull
  public final ConstraintLayout btnUk;

  @NonNull
  public final ConstraintLayout cvLanguage;

  @NonNull
  public final ImageView ivEn;

  @NonNull
  public final ImageView ivLanguageEn;

  @NonNull
  public final ImageView ivLanguageUk;

  @NonNull
  public final ImageView ivUk;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvUk;

  /**
   * Private: only bind calls it, after all 11 views have been found.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout btnEn, @NonNull ConstraintLayout btnUk,
      @NonNull ConstraintLayout cvLanguage, @NonNull ImageView ivEn,
      @NonNull ImageView ivLanguageEn, @NonNull ImageView ivLanguageUk, @NonNull ImageView ivUk,
      @NonNull Toolbar toolbar, @NonNull TextView tvEn, @NonNull TextView tvUk) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnEn = btnEn;
    this.btnUk = btnUk;
    this.cvLanguage = cvLanguage;
    this.ivEn = ivEn;
    this.ivLanguageEn = ivLanguageEn;
    this.ivLanguageUk = ivLanguageUk;
    this.ivUk = ivUk;
    this.toolbar = toolbar;
    this.tvEn = tvEn;
    this.tvUk = tvUk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params, because attachToRoot is false; this keeps
    // the return value the layout root, and the addView below does any attaching. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Looks up every view in order; the first missing one is reported by its id.
    int id;
    // On any null lookup, control jumps past this block to the throw; success returns from inside
    // it.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_en;
      ConstraintLayout btnEn = ViewBindings.findChildViewById(rootView, id);
      if (btnEn == null) {
        break missingId;
      }

      id = R.id.btn_uk;
      ConstraintLayout btnUk = ViewBindings.findChildViewById(rootView, id);
      if (btnUk == null) {
        break missingId;
      }

      id = R.id.cv_language;
      ConstraintLayout cvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cvLanguage == null) {
        break missingId;
      }

      id = R.id.iv_en;
      ImageView ivEn = ViewBindings.findChildViewById(rootView, id);
      if (ivEn == null) {
        break missingId;
      }

      id = R.id.iv_language_en;
      ImageView ivLanguageEn = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageEn == null) {
        break missingId;
      }

      // Example: with iv_language_uk absent, the six lookups above succeed and this returns null.
      // The break leaves id as R.id.iv_language_uk, and iv_uk, toolbar, tv_en and tv_uk are never
      // searched.
      id = R.id.iv_language_uk;
      ImageView ivLanguageUk = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageUk == null) {
        break missingId;
      }

      id = R.id.iv_uk;
      ImageView ivUk = ViewBindings.findChildViewById(rootView, id);
      if (ivUk == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_en;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tv_uk;
      TextView tvUk = ViewBindings.findChildViewById(rootView, id);
      if (tvUk == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, appbar, btnEn, btnUk,
          cvLanguage, ivEn, ivLanguageEn, ivLanguageUk, ivUk, toolbar, tvEn, tvUk);
    }
    // Turns the failing int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
