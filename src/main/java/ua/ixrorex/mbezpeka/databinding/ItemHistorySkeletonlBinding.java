/*
 * Binds the item_history_skeletonl layout to typed references for three child views and the root,
 * which is exposed again as root. The inflate overloads and outside callers all reach bind, which
 * checks each id in order and throws on the first one missing.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;

public final class ItemHistorySkeletonlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIcon;

  /**
   * Both placeholders are plain Views, so any view type carrying these ids passes the lookup.
   */
  @NonNull
  public final View placeholderAddress;

  @NonNull
  public final View placeholderTime;

  @NonNull
  public final ConstraintLayout root;

  private ItemHistorySkeletonlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIcon, @NonNull View placeholderAddress,
      @NonNull View placeholderTime, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.clIcon = clIcon;
    this.placeholderAddress = placeholderAddress;
    this.placeholderTime = placeholderTime;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorySkeletonlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorySkeletonlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself; attachment, if wanted, is the
    // separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_skeletonl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorySkeletonlBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with its id so the missing view can be named.
    int id;
    // With placeholder_time absent, id holds R.id.placeholder_time at the break, after cl_icon and
    // placeholder_address were found.
    missingId: {
      id = R.id.cl_icon;
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.placeholder_address;
      View placeholderAddress = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAddress == null) {
        break missingId;
      }

      id = R.id.placeholder_time;
      View placeholderTime = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTime == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it can't cause a break, but it must be a
      // ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemHistorySkeletonlBinding((ConstraintLayout) rootView, clIcon, placeholderAddress,
          placeholderTime, root);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
