/*
 * Binds the item_place_settings layout to typed fields. inflate builds the tree from
 * R.layout.item_place_settings and passes it to bind. bind looks up sixteen required child views
 * by id in a fixed order and passes them, with the outer view, to a private constructor. The
 * result exposes each view as a public final field, including two SwitchCompat toggles, and
 * getRoot() returns the outer view. If any id is absent, bind stops at the first gap and throws a
 * NullPointerException naming it, so a returned object never has a null field.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;

public final class ItemPlaceSettingsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, and is what getRoot() returns. It is
   * private, unlike the child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final ConstraintLayout btnIn;

  @NonNull
  public final ConstraintLayout btnOut;

  @NonNull
  public final ConstraintLayout clIcon;

  @NonNull
  public final ConstraintLayout clIn;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clOut;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPlaceholder;

  /**
   * The sw_in and sw_out lookups are assigned to SwitchCompat variables. A view of another type
   * under those ids would therefore throw ClassCastException in bind rather than return null.
   */
  @NonNull
  public final SwitchCompat swIn;

  @NonNull
  public final SwitchCompat swOut;

  @NonNull
  public final TextView tvAbbreviation;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOut;

  private ItemPlaceSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull ConstraintLayout btnIn, @NonNull ConstraintLayout btnOut,
      @NonNull ConstraintLayout clIcon, @NonNull ConstraintLayout clIn,
      @NonNull ConstraintLayout clName, @NonNull ConstraintLayout clOut, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivPlaceholder, @NonNull SwitchCompat swIn, @NonNull SwitchCompat swOut,
      @NonNull TextView tvAbbreviation, @NonNull TextView tvIn, @NonNull TextView tvLastName,
      @NonNull TextView tvName, @NonNull TextView tvOut) {
    this.rootView = rootView;
    this.border = border;
    this.btnIn = btnIn;
    this.btnOut = btnOut;
    this.clIcon = clIcon;
    this.clIn = clIn;
    this.clName = clName;
    this.clOut = clOut;
    this.ivAvatar = ivAvatar;
    this.ivPlaceholder = ivPlaceholder;
    this.swIn = swIn;
    this.swOut = swOut;
    this.tvAbbreviation = tvAbbreviation;
    this.tvIn = tvIn;
    this.tvLastName = tvLastName;
    this.tvName = tvName;
    this.tvOut = tvOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching. The inflated view then gets no layout params from a
    // parent until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so parent only shapes the layout params. Attaching is
    // done afterwards with addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_place_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the lookups after any attaching. A missing id therefore throws while the view is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ItemPlaceSettingsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Lookups run in field order. If both btn_in and tv_out are absent, bind breaks at btn_in, and
    // the tv_out lookup is never reached or reported.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btn_in;
      ConstraintLayout btnIn = ViewBindings.findChildViewById(rootView, id);
      if (btnIn == null) {
        break missingId;
      }

      id = R.id.btn_out;
      ConstraintLayout btnOut = ViewBindings.findChildViewById(rootView, id);
      if (btnOut == null) {
        break missingId;
      }

      id = R.id.cl_icon;
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.cl_in;
      ConstraintLayout clIn = ViewBindings.findChildViewById(rootView, id);
      if (clIn == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_out;
      ConstraintLayout clOut = ViewBindings.findChildViewById(rootView, id);
      if (clOut == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.sw_in;
      SwitchCompat swIn = ViewBindings.findChildViewById(rootView, id);
      if (swIn == null) {
        break missingId;
      }

      id = R.id.sw_out;
      SwitchCompat swOut = ViewBindings.findChildViewById(rootView, id);
      if (swOut == null) {
        break missingId;
      }

      id = R.id.tv_abbreviation;
      TextView tvAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviation == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      // The cast assumes the outer view of the layout is a ConstraintLayout. A different outer
      // type fails here with ClassCastException, not with the missing-view message.
      return new ItemPlaceSettingsBinding((ConstraintLayout) rootView, border, btnIn, btnOut,
          clIcon, clIn, clName, clOut, ivAvatar, ivPlaceholder, swIn, swOut, tvAbbreviation, tvIn,
          tvLastName, tvName, tvOut);
    }
    // id holds the failed lookup's id, so the message reads like "Missing required view with ID:
    // ua.ixrorex.mbezpeka:id/sw_out".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
