/*
 * Binds the activity_add_contacts layout: an app bar with toolbar, a button and a floating button,
 * a ConstraintLayout section, two RecyclerViews, a TextView, a plain view and an included loading
 * screen. inflate creates the tree and bind looks up each child by id, wrapping the included
 * loading screen in its own LoadingScreenBinding, before the private constructor stores them. A
 * missing child ends bind with a NullPointerException that names its resource, so every field of a
 * built instance is non-null.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ua.ixrorex.mbezpeka.R;

public final class ActivityAddContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View border;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ExtendedFloatingActionButton fbSave;

  /**
   * Holds a nested binding for the included loading-screen layout rather than a single view; that
   * layout's own views are reached through this object.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final RecyclerView rvContactsHorizontal;

  @NonNull
  public final RecyclerView rvContactsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContactsCount;

  private ActivityAddContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull View border, @NonNull AppCompatButton btnSave,
      @NonNull ConstraintLayout clList, @NonNull ExtendedFloatingActionButton fbSave,
      @NonNull LoadingScreenBinding progressBar, @NonNull RecyclerView rvContactsHorizontal,
      @NonNull RecyclerView rvContactsList, @NonNull Toolbar toolbar,
      @NonNull TextView tvContactsCount) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.border = border;
    this.btnSave = btnSave;
    this.clList = clList;
    this.fbSave = fbSave;
    this.progressBar = progressBar;
    this.rvContactsHorizontal = rvContactsHorizontal;
    this.rvContactsList = rvContactsList;
    this.toolbar = toolbar;
    this.tvContactsCount = tvContactsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root is detached and the caller
   * decides where it goes.
   */
  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching is wanted; the if below adds it, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_add_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup runs in field order and the first absent id ends the method with an exception; the
   * root must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivityAddContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_list;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.fb_save;
      ExtendedFloatingActionButton fbSave = ViewBindings.findChildViewById(rootView, id);
      if (fbSave == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The included layout's root is looked up as a plain View because its fields live in
      // LoadingScreenBinding, built next.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Any exception from LoadingScreenBinding.bind passes straight out of this method, since it
      // is not caught here.
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.rv_contacts_horizontal;
      RecyclerView rvContactsHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvContactsHorizontal == null) {
        break missingId;
      }

      id = R.id.rv_contacts_list;
      RecyclerView rvContactsList = ViewBindings.findChildViewById(rootView, id);
      if (rvContactsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_contacts_count;
      TextView tvContactsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsCount == null) {
        break missingId;
      }

      // The nested binding, not the raw progressBar view, is what the constructor stores.
      return new ActivityAddContactsBinding((ConstraintLayout) rootView, appbar, border, btnSave,
          clList, fbSave, binding_progressBar, rvContactsHorizontal, rvContactsList, toolbar,
          tvContactsCount);
    }
    // Example: if appbar through fb_save are found but progressBar is not, id holds
    // R.id.progressBar, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
