/*
 * Holds typed references to every required view of the fragment_registration_step_1 layout so
 * callers can reach them without their own lookups. The two inflate overloads build the view tree
 * and pass its root to bind, and bind can also be called directly on a tree built elsewhere. bind
 * finds each child by id, wraps the progressBar subtree in its own LoadingScreenBinding, and hands
 * everything to the private constructor. If any required view is absent it throws, so a caller
 * never receives a partly filled object.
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
 * Every field is final and set once, so an instance stays tied to the one view tree it was bound
 * from; binding a newly inflated tree needs a new instance.
 */
public final class FragmentRegistrationStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout btnEmail;

  @NonNull
  public final ConstraintLayout btnGoogle;

  @NonNull
  public final ImageView emailBtnIcon;

  @NonNull
  public final TextView emailBtnText;

  @NonNull
  public final ImageView googleBtnIcon;

  @NonNull
  public final TextView googleBtnText;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * This is a nested binding rather than a View, so the included loading screen's own children are
   * reached through it, and its top view is returned by its getRoot.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescription2;

  /**
   * Private, so bind is the only way to build an instance. Several parameters share a type
   * (ImageView, TextView, ConstraintLayout), so the argument order in bind must match this list
   * exactly, because a swap would still compile.
   */
  private FragmentRegistrationStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout btnEmail,
      @NonNull ConstraintLayout btnGoogle, @NonNull ImageView emailBtnIcon,
      @NonNull TextView emailBtnText, @NonNull ImageView googleBtnIcon,
      @NonNull TextView googleBtnText, @NonNull ConstraintLayout mainLayout,
      @NonNull LoadingScreenBinding progressBar, @NonNull Toolbar toolbar,
      @NonNull TextView tvDescription, @NonNull TextView tvDescription2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnEmail = btnEmail;
    this.btnGoogle = btnGoogle;
    this.emailBtnIcon = emailBtnIcon;
    this.emailBtnText = emailBtnText;
    this.googleBtnIcon = googleBtnIcon;
    this.googleBtnText = googleBtnText;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvDescription2 = tvDescription2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object bind received, after the cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_ attributes
    // against, so those attributes have no effect until the root is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent; bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_registration_step_1, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this line throws a NullPointerException, so
      // callers that attach must pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationStep1Binding bind(@NonNull View rootView) {
    // id is declared outside the block and set before each lookup, so after a break it still names
    // the view that was not found.
    int id;
    // Each failed check breaks to the error path after this block; the block itself ends in a
    // return, so control reaches that path only through a break.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_email;
      ConstraintLayout btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_google;
      ConstraintLayout btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.email_btn_icon;
      ImageView emailBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailBtnIcon == null) {
        break missingId;
      }

      id = R.id.email_btn_text;
      TextView emailBtnText = ViewBindings.findChildViewById(rootView, id);
      if (emailBtnText == null) {
        break missingId;
      }

      id = R.id.google_btn_icon;
      ImageView googleBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleBtnIcon == null) {
        break missingId;
      }

      id = R.id.google_btn_text;
      TextView googleBtnText = ViewBindings.findChildViewById(rootView, id);
      if (googleBtnText == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The loading screen's root is fetched as a plain View because only its nested binding needs
      // its concrete type.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_2;
      TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type would
      // throw a ClassCastException here.
      return new FragmentRegistrationStep1Binding((ConstraintLayout) rootView, appbar, btnEmail,
          btnGoogle, emailBtnIcon, emailBtnText, googleBtnIcon, googleBtnText, mainLayout,
          binding_progressBar, toolbar, tvDescription, tvDescription2);
    }
    // For example, if appbar is found but btn_email is not, id still holds R.id.btn_email, and the
    // message ends with a full resource name ending in id/btn_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
