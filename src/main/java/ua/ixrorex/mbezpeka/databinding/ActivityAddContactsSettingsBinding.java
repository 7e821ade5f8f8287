/*
 * Binds the activity_add_contacts_settings layout: app bar, toolbar, a button, a ConstraintLayout
 * section, an ImageView, two TextViews and an included loading screen. inflate builds the tree and
 * hands it to bind, which finds each child by id and wraps the loading screen root in a
 * LoadingScreenBinding before calling the private constructor. When a child is missing, bind
 * throws a NullPointerException carrying that resource name, so no binding is returned with a null
 * field.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.ixrorex.mbezpeka.R;

public final class ActivityAddContactsSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton btnSettings;

  @NonNull
  public final ConstraintLayout clSettings;

  @NonNull
  public final ImageView ivSettings;

  /**
   * Nested binding of the included loading layout; callers go through it to reach that layout's
   * own views.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSettingsDescription;

  @NonNull
  public final TextView tvSettingsTitle;

  private ActivityAddContactsSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatButton btnSettings,
      @NonNull ConstraintLayout clSettings, @NonNull ImageView ivSettings,
      @NonNull LoadingScreenBinding progressBar, @NonNull Toolbar toolbar,
      @NonNull TextView tvSettingsDescription, @NonNull TextView tvSettingsTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSettings = btnSettings;
    this.clSettings = clSettings;
    this.ivSettings = ivSettings;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvSettingsDescription = tvSettingsDescription;
    this.tvSettingsTitle = tvSettingsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddContactsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters at inflation; if attachToParent is true the root is
   * added afterwards, and parent must then be non-null.
   */
  @NonNull
  public static ActivityAddContactsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_contacts_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, so when several children are missing only the first, appbar before
   * btn_settings and so on, is reported.
   */
  @NonNull
  public static ActivityAddContactsSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      AppCompatButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.cl_settings;
      ConstraintLayout clSettings = ViewBindings.findChildViewById(rootView, id);
      if (clSettings == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      // Looked up as a plain View so it can be handed to LoadingScreenBinding.bind on the next
      // line.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Not caught here, so an exception from LoadingScreenBinding.bind leaves this method before
      // toolbar is looked up.
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_settings_description;
      TextView tvSettingsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsDescription == null) {
        break missingId;
      }

      id = R.id.tv_settings_title;
      TextView tvSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityAddContactsSettingsBinding((ConstraintLayout) rootView, appbar, btnSettings,
          clSettings, ivSettings, binding_progressBar, toolbar, tvSettingsDescription,
          tvSettingsTitle);
    }
    // Example: with tv_settings_title absent and all earlier views present, id is
    // R.id.tv_settings_title here, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
