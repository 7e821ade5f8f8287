/*
 * Binds the views of the layout bottomsheet_location_battery_request to typed final fields.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated root to bind. Both paths end in bind, which looks up every child by resource id in a
 * fixed order and stops with a NullPointerException naming the first id it cannot find. On success
 * the private constructor stores the root and thirty child views. The object holds no other state,
 * so a binding stays tied to the one view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;

/**
 * Implementing ViewBinding lets generic code reach the inflated tree through getRoot without
 * knowing the field set; every public field is final and non-null once bind has returned.
 */
public final class BottomsheetLocationBatteryRequestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the root view to that type before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnActivityRecognitionSettings;

  @NonNull
  public final AppCompatButton btnBatterySettings;

  /**
   * Despite the name, the close control is a ConstraintLayout, so click listeners go on this
   * layout itself rather than on a button widget.
   */
  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final AppCompatButton btnGeoSettings;

  @NonNull
  public final AppCompatButton btnNotificationSettings;

  @NonNull
  public final ConstraintLayout clActivityRecognition;

  @NonNull
  public final ConstraintLayout clBattery;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clGeo;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final ImageView ivBack;

  /**
   * Looked up by R.id.nestedScrollView, the only id in this class not written in snake case, so it
   * must match that exact camel-case id in the layout.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvActivityRecognitionDescription;

  @NonNull
  public final TextView tvActivityRecognitionDescription1;

  @NonNull
  public final TextView tvActivityRecognitionDescription2;

  @NonNull
  public final TextView tvActivityRecognitionTitle;

  @NonNull
  public final TextView tvBatteryDescription;

  @NonNull
  public final TextView tvBatteryDescription1;

  @NonNull
  public final TextView tvBatteryDescription2;

  @NonNull
  public final TextView tvBatteryTitle;

  @NonNull
  public final TextView tvGeoDescription;

  @NonNull
  public final TextView tvGeoDescription1;

  @NonNull
  public final TextView tvGeoDescription2;

  /**
   * The geo section binds four description views, while the activity recognition, battery and
   * notification sections bind three each.
   */
  @NonNull
  public final TextView tvGeoDescription3;

  @NonNull
  public final TextView tvGeoTitle;

  @NonNull
  public final TextView tvNotificationDescription;

  @NonNull
  public final TextView tvNotificationDescription1;

  @NonNull
  public final TextView tvNotificationDescription2;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance and every argument has already passed
   * its null check; the constructor only stores references and does no lookups of its own.
   */
  private BottomsheetLocationBatteryRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnActivityRecognitionSettings,
      @NonNull AppCompatButton btnBatterySettings, @NonNull ConstraintLayout btnClose,
      @NonNull AppCompatButton btnGeoSettings, @NonNull AppCompatButton btnNotificationSettings,
      @NonNull ConstraintLayout clActivityRecognition, @NonNull ConstraintLayout clBattery,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clGeo,
      @NonNull ConstraintLayout clNotification, @NonNull ImageView ivBack,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvActivityRecognitionDescription,
      @NonNull TextView tvActivityRecognitionDescription1,
      @NonNull TextView tvActivityRecognitionDescription2,
      @NonNull TextView tvActivityRecognitionTitle, @NonNull TextView tvBatteryDescription,
      @NonNull TextView tvBatteryDescription1, @NonNull TextView tvBatteryDescription2,
      @NonNull TextView tvBatteryTitle, @NonNull TextView tvGeoDescription,
      @NonNull TextView tvGeoDescription1, @NonNull TextView tvGeoDescription2,
      @NonNull TextView tvGeoDescription3, @NonNull TextView tvGeoTitle,
      @NonNull TextView tvNotificationDescription, @NonNull TextView tvNotificationDescription1,
      @NonNull TextView tvNotificationDescription2, @NonNull TextView tvNotificationTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnActivityRecognitionSettings = btnActivityRecognitionSettings;
    this.btnBatterySettings = btnBatterySettings;
    this.btnClose = btnClose;
    this.btnGeoSettings = btnGeoSettings;
    this.btnNotificationSettings = btnNotificationSettings;
    this.clActivityRecognition = clActivityRecognition;
    this.clBattery = clBattery;
    this.clContent = clContent;
    this.clGeo = clGeo;
    this.clNotification = clNotification;
    this.ivBack = ivBack;
    this.nestedScrollView = nestedScrollView;
    this.tvActivityRecognitionDescription = tvActivityRecognitionDescription;
    this.tvActivityRecognitionDescription1 = tvActivityRecognitionDescription1;
    this.tvActivityRecognitionDescription2 = tvActivityRecognitionDescription2;
    this.tvActivityRecognitionTitle = tvActivityRecognitionTitle;
    this.tvBatteryDescription = tvBatteryDescription;
    this.tvBatteryDescription1 = tvBatteryDescription1;
    this.tvBatteryDescription2 = tvBatteryDescription2;
    this.tvBatteryTitle = tvBatteryTitle;
    this.tvGeoDescription = tvGeoDescription;
    this.tvGeoDescription1 = tvGeoDescription1;
    this.tvGeoDescription2 = tvGeoDescription2;
    this.tvGeoDescription3 = tvGeoDescription3;
    this.tvGeoTitle = tvGeoTitle;
    this.tvNotificationDescription = tvNotificationDescription;
    this.tvNotificationDescription1 = tvNotificationDescription1;
    this.tvNotificationDescription2 = tvNotificationDescription2;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root view that bind received, typed as ConstraintLayout as required by the cast in
   * bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the XML root are not resolved
   * against any container; use the three-argument form when the container is known.
   */
  @NonNull
  public static BottomsheetLocationBatteryRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build the root's layout params from
   * the parent, while attaching is done separately; parent must be non-null whenever
   * attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static BottomsheetLocationBatteryRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_location_battery_request, parent, false);
    // Attaching after inflation keeps root as the layout's own root view; with attachToRoot true
    // the inflater would return the parent instead, and bind would then search the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share bind's lookups, so a layout missing an id fails right at inflation
    // rather than later at first field use.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout; rootView must be a ConstraintLayout, or the
   * cast at the end throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static BottomsheetLocationBatteryRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break on any null lookup jumps to the error path below with id still holding the failing
    // resource id, while the success path returns from inside the block and never reaches the
    // throw.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this order
      // is reported; if both btn_close and tv_title are absent, the message names btn_close.
      id = R.id.btn_activity_recognition_settings;
      AppCompatButton btnActivityRecognitionSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityRecognitionSettings == null) {
        break missingId;
      }

      id = R.id.btn_battery_settings;
      AppCompatButton btnBatterySettings = ViewBindings.findChildViewById(rootView, id);
      if (btnBatterySettings == null) {
        break missingId;
      }

      id = R.id.btn_close;
      // The generic lookup is cast to the variable's type, so a view with this id but a different
      // class fails here with ClassCastException instead of being reported as missing.
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_geo_settings;
      AppCompatButton btnGeoSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGeoSettings == null) {
        break missingId;
      }

      id = R.id.btn_notification_settings;
      AppCompatButton btnNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationSettings == null) {
        break missingId;
      }

      id = R.id.cl_activity_recognition;
      ConstraintLayout clActivityRecognition = ViewBindings.findChildViewById(rootView, id);
      if (clActivityRecognition == null) {
        break missingId;
      }

      id = R.id.cl_battery;
      ConstraintLayout clBattery = ViewBindings.findChildViewById(rootView, id);
      if (clBattery == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_geo;
      ConstraintLayout clGeo = ViewBindings.findChildViewById(rootView, id);
      if (clGeo == null) {
        break missingId;
      }

      id = R.id.cl_notification;
      ConstraintLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_activity_recognition_description;
      TextView tvActivityRecognitionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRecognitionDescription == null) {
        break missingId;
      }

      id = R.id.tv_activity_recognition_description_1;
      TextView tvActivityRecognitionDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRecognitionDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_activity_recognition_description_2;
      TextView tvActivityRecognitionDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRecognitionDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_activity_recognition_title;
      TextView tvActivityRecognitionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRecognitionTitle == null) {
        break missingId;
      }

      id = R.id.tv_battery_description;
      TextView tvBatteryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryDescription == null) {
        break missingId;
      }

      id = R.id.tv_battery_description_1;
      TextView tvBatteryDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_battery_description_2;
      TextView tvBatteryDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_battery_title;
      TextView tvBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTitle == null) {
        break missingId;
      }

      id = R.id.tv_geo_description;
      TextView tvGeoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoDescription == null) {
        break missingId;
      }

      id = R.id.tv_geo_description_1;
      TextView tvGeoDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_geo_description_2;
      TextView tvGeoDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_geo_description_3;
      TextView tvGeoDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoDescription3 == null) {
        break missingId;
      }

      id = R.id.tv_geo_title;
      TextView tvGeoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoTitle == null) {
        break missingId;
      }

      id = R.id.tv_notification_description;
      TextView tvNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDescription == null) {
        break missingId;
      }

      id = R.id.tv_notification_description_1;
      TextView tvNotificationDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_notification_description_2;
      TextView tvNotificationDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirty lookups found a view; the cast assumes the layout's root
      // element is a ConstraintLayout.
      return new BottomsheetLocationBatteryRequestBinding((ConstraintLayout) rootView,
          btnActivityRecognitionSettings, btnBatterySettings, btnClose, btnGeoSettings,
          btnNotificationSettings, clActivityRecognition, clBattery, clContent, clGeo,
          clNotification, ivBack, nestedScrollView, tvActivityRecognitionDescription,
          tvActivityRecognitionDescription1, tvActivityRecognitionDescription2,
          tvActivityRecognitionTitle, tvBatteryDescription, tvBatteryDescription1,
          tvBatteryDescription2, tvBatteryTitle, tvGeoDescription, tvGeoDescription1,
          tvGeoDescription2, tvGeoDescription3, tvGeoTitle, tvNotificationDescription,
          tvNotificationDescription1, tvNotificationDescription2, tvNotificationTitle, tvTitle);
    }
    // getResourceName yields the full package:type/entry form, so a missing tv_title produces a
    // message ending in id/tv_title preceded by the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout mismatch must catch NullPointerException; no
    // instance is created on this path because the constructor is never called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
