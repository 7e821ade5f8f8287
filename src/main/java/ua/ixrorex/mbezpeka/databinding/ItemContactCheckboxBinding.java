/*
 * Wraps one inflated item_contact_checkbox layout and exposes eight of its child views as final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind, and
 * bind can also be called on a view that already exists. bind resolves each child in a fixed order
 * and builds the binding only when all eight are present; otherwise it throws, naming the first
 * absent ID.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;

public final class ItemContactCheckboxBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out through getRoot. bind casts it to
   * ConstraintLayout, so it is never null once an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout clIcon;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAbbreviation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so instances come only from bind, after every view has been found and checked for
   * null.
   */
  private ItemContactCheckboxBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout clIcon,
      @NonNull ConstraintLayout clName, @NonNull ImageView ivIcon,
      @NonNull TextView tvAbbreviation, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.border = border;
    this.checkBox = checkBox;
    this.clIcon = clIcon;
    this.clName = clName;
    this.ivIcon = ivIcon;
    this.tvAbbreviation = tvAbbreviation;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout parameters, and
    // attaching is done separately below so that the inflated root, not the parent, reaches bind.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_contact_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactCheckboxBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still set to the view that was not found, and the
    // remaining lookups are skipped. For example, if cl_icon is absent, border and check_box are
    // found, the break fires at cl_icon, and tv_phone is never looked up.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.cl_icon;
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_abbreviation;
      TextView tvAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemContactCheckboxBinding((ConstraintLayout) rootView, border, checkBox, clIcon,
          clName, ivIcon, tvAbbreviation, tvName, tvPhone);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
