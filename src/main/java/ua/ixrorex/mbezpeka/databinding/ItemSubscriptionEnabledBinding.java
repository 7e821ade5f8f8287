/*
 * Binds the item_subscription_enabled layout. inflate builds the view tree and calls bind, which
 * looks up six required children by id in a fixed order and passes them, with the outer view, to a
 * private constructor. The fields match those of ItemSubscriptionDisabledBinding, including the
 * RadioButton rbEnabled, and only the inflated layout differs. A missing id makes bind throw a
 * NullPointerException naming it.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;

public final class ItemSubscriptionEnabledBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. getRoot() returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBadge;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final RadioButton rbEnabled;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind once every lookup succeeded, so all fields hold real views.
   */
  private ItemSubscriptionEnabledBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBadge, @NonNull ConstraintLayout clMain,
      @NonNull RadioButton rbEnabled, @NonNull TextView tvDescription, @NonNull TextView tvPopular,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBadge = clBadge;
    this.clMain = clMain;
    this.rbEnabled = rbEnabled;
    this.tvDescription = tvDescription;
    this.tvPopular = tvPopular;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionEnabledBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params. When attachToParent is true,
    // addView is then called on parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_subscription_enabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionEnabledBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Lookups run in this fixed order, and the first one returning null ends the block. Any later
    // ids are never checked.
    missingId: {
      id = R.id.cl_badge;
      ConstraintLayout clBadge = ViewBindings.findChildViewById(rootView, id);
      if (clBadge == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.rb_enabled;
      RadioButton rbEnabled = ViewBindings.findChildViewById(rootView, id);
      if (rbEnabled == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_popular;
      TextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The outer view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSubscriptionEnabledBinding((ConstraintLayout) rootView, clBadge, clMain,
          rbEnabled, tvDescription, tvPopular, tvTitle);
    }
    // id holds the lookup that failed. If cl_badge was absent, no other lookup ran and the message
    // names ua.ixrorex.mbezpeka:id/cl_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
