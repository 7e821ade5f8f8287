/*
 * Exposes the views of the fragment_sos layout: an app bar and toolbar, a scroll view, a contacts
 * list, an add-contacts control, a help button and a loading overlay. The inflate overloads create
 * the tree and pass its root to bind, which looks up each required child, wraps the loading
 * overlay in its own binding and builds the immutable result. Lookup order decides which id an
 * error reports when several are absent, and nothing here sets up listeners, adapters or text.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.ixrorex.mbezpeka.R;

/**
 * An instance is tied to one inflated tree; the fields are final, and the only constructor is
 * private, so instances come only from bind.
 */
public final class FragmentSosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout btnAddContacts;

  @NonNull
  public final AppCompatButton btnSos;

  @NonNull
  public final ImageView ivAddContacts;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * This is a nested binding of the loading overlay, so its inner views are reached here instead
   * of through separate fields.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  /**
   * Only the reference is held; no adapter or layout manager is set here, so the caller must
   * attach them before the list shows items.
   */
  @NonNull
  public final RecyclerView rvContactsList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddContacts;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvSosDescription;

  /**
   * The constructor takes the views positionally, and several share a type, such as the three
   * TextViews or btnAddContacts and mainLayout, so the call in bind must keep the same order.
   */
  private FragmentSosBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout btnAddContacts, @NonNull AppCompatButton btnSos,
      @NonNull ImageView ivAddContacts, @NonNull ConstraintLayout mainLayout,
      @NonNull LoadingScreenBinding progressBar, @NonNull RecyclerView rvContactsList,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddContacts, @NonNull TextView tvContacts,
      @NonNull TextView tvSosDescription) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAddContacts = btnAddContacts;
    this.btnSos = btnSos;
    this.ivAddContacts = ivAddContacts;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.rvContactsList = rvContactsList;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAddContacts = tvAddContacts;
    this.tvContacts = tvContacts;
    this.tvSosDescription = tvSosDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSosBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned unattached, and its layout_ attributes take effect
    // only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_sos, parent, false);
    if (attachToParent) {
      // This explicit add is the only attachment step, and it requires a non-null parent when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSosBinding bind(@NonNull View rootView) {
    // On the error path this holds the id of the first lookup that returned null.
    int id;
    // Any failed lookup breaks out of this block to the throw below; success leaves through the
    // return at the end of the block.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_add_contacts;
      ConstraintLayout btnAddContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContacts == null) {
        break missingId;
      }

      id = R.id.btn_sos;
      AppCompatButton btnSos = ViewBindings.findChildViewById(rootView, id);
      if (btnSos == null) {
        break missingId;
      }

      id = R.id.iv_add_contacts;
      ImageView ivAddContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivAddContacts == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Fetched as a generic View because only the nested binding below needs its structure.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Wrapping happens before rv_contacts_list is looked up, so later missing views are reported
      // only after the overlay has been bound.
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.rv_contacts_list;
      RecyclerView rvContactsList = ViewBindings.findChildViewById(rootView, id);
      if (rvContactsList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_contacts;
      TextView tvAddContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContacts == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_sos_description;
      TextView tvSosDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSosDescription == null) {
        break missingId;
      }

      // The cast requires the top of fragment_sos to be a ConstraintLayout; a different root type
      // throws a ClassCastException at this point.
      return new FragmentSosBinding((ConstraintLayout) rootView, appbar, btnAddContacts, btnSos,
          ivAddContacts, mainLayout, binding_progressBar, rvContactsList, scrollView, toolbar,
          tvAddContacts, tvContacts, tvSosDescription);
    }
    // The numeric id is converted to its resource name, so a missing btn_sos, for example, gives a
    // message ending in id/btn_sos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
