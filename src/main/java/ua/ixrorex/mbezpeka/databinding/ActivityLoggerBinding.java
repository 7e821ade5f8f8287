/*
 * Binds the activity_logger layout. Inflate builds the tree, and bind finds the app bar, main
 * layout, scroll view, list and toolbar by ID and wraps the included loading screen. The private
 * constructor stores them once all are found. As in ActivityLockBinding, the ID being searched is
 * kept in id, and the first missing one becomes the message of a NullPointerException.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.ixrorex.mbezpeka.R;

public final class ActivityLoggerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Binding of the included loading screen, not a view; its root is the view with ID progressBar.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLoggerBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout mainLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull LoadingScreenBinding progressBar, @NonNull RecyclerView rvList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoggerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent and so no layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_logger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoggerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here and skips the return, leaving id set to the ID that failed,
    // for example R.id.rv_list when everything before it was found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs before rv_list and toolbar are checked, so any exception from the nested bind comes
      // first.
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different top element fails with
      // ClassCastException even after all lookups passed.
      return new ActivityLoggerBinding((ConstraintLayout) rootView, appbar, mainLayout,
          nestedScrollView, binding_progressBar, rvList, toolbar);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
