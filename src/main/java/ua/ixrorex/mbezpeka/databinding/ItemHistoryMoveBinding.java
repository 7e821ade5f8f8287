/*
 * Binds the item_history_move layout to typed references for twelve child views and the root,
 * which is also exposed as the root field. Callers inflate through either inflate overload or bind
 * an existing view; both paths reach bind, which resolves the children one by one in a fixed
 * order. An instance is built only when every lookup succeeds; otherwise the first missing id is
 * turned into a readable resource name and thrown as a NullPointerException. All fields are final,
 * so a binding keeps referring to the views found at bind time.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;

public final class ItemHistoryMoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIcon;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView icEnd;

  @NonNull
  public final ImageView icStart;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Declared as plain View, so the lookup accepts whatever view type carries this id.
   */
  @NonNull
  public final View placeholderAddressEnd;

  @NonNull
  public final View placeholderAddressStart;

  /**
   * Same object as rootView, taken by a cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAddressEnd;

  @NonNull
  public final TextView tvAddressStart;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemHistoryMoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIcon, @NonNull ImageView icArrow, @NonNull ImageView icEnd,
      @NonNull ImageView icStart, @NonNull ImageView ivIcon,
      @NonNull View placeholderAddressEnd, @NonNull View placeholderAddressStart,
      @NonNull ConstraintLayout root, @NonNull TextView tvAddressEnd,
      @NonNull TextView tvAddressStart, @NonNull TextView tvError, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clIcon = clIcon;
    this.icArrow = icArrow;
    this.icEnd = icEnd;
    this.icStart = icStart;
    this.ivIcon = ivIcon;
    this.placeholderAddressEnd = placeholderAddressEnd;
    this.placeholderAddressStart = placeholderAddressStart;
    this.root = root;
    this.tvAddressEnd = tvAddressEnd;
    this.tvAddressStart = tvAddressStart;
    this.tvError = tvError;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately means the inflater only uses the parent for
    // layout params, and bind always receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_history_move, parent, false);
    // Calls addView on parent directly, so attachToParent true with a null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryMoveBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with its id so the missing view can be named.
    int id;
    // Twelve lookups run in sequence, with id reassigned before each; if tv_address_end is absent,
    // id is R.id.tv_address_end at the break, the seven views before it are found, and the four
    // after it are not searched.
    missingId: {
      id = R.id.cl_icon;
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ic_end;
      ImageView icEnd = ViewBindings.findChildViewById(rootView, id);
      if (icEnd == null) {
        break missingId;
      }

      id = R.id.ic_start;
      ImageView icStart = ViewBindings.findChildViewById(rootView, id);
      if (icStart == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.placeholder_address_end;
      View placeholderAddressEnd = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAddressEnd == null) {
        break missingId;
      }

      id = R.id.placeholder_address_start;
      View placeholderAddressStart = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAddressStart == null) {
        break missingId;
      }

      // Not a lookup, so id is unchanged here; a root of another type fails this cast with
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_address_end;
      TextView tvAddressEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressEnd == null) {
        break missingId;
      }

      id = R.id.tv_address_start;
      TextView tvAddressStart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressStart == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all twelve lookups succeed; root and rootView receive the same object.
      return new ItemHistoryMoveBinding((ConstraintLayout) rootView, clIcon, icArrow, icEnd,
          icStart, ivIcon, placeholderAddressEnd, placeholderAddressStart, root, tvAddressEnd,
          tvAddressStart, tvError, tvTime, tvTitle);
    }
    // The id left over from the failed step is mapped to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
