package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;

/**
 * Views of R.layout.bottomsheet_map_layers_layout that the code reads; bind fails on the first one missing.
 */
public final class BottomsheetMapLayersLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnAirAlertMap;

  @NonNull
  public final ConstraintLayout btnAirQuality;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout btnMapHybrid;

  @NonNull
  public final ConstraintLayout btnMapStreet;

  @NonNull
  public final ConstraintLayout btnMapTraffic;

  @NonNull
  public final ConstraintLayout btnOtherAlertMap;

  @NonNull
  public final ImageView ivMapHybrid;

  @NonNull
  public final ImageView ivMapStreet;

  @NonNull
  public final ImageView ivMapTraffic;

  @NonNull
  public final SwitchCompat swAirAlertMap;

  @NonNull
  public final SwitchCompat swAirQuality;

  @NonNull
  public final SwitchCompat swOtherAlertMap;

  private BottomsheetMapLayersLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout btnAirAlertMap, @NonNull ConstraintLayout btnAirQuality, @NonNull ConstraintLayout btnClose, @NonNull ConstraintLayout btnMapHybrid, @NonNull ConstraintLayout btnMapStreet, @NonNull ConstraintLayout btnMapTraffic, @NonNull ConstraintLayout btnOtherAlertMap, @NonNull ImageView ivMapHybrid, @NonNull ImageView ivMapStreet, @NonNull ImageView ivMapTraffic, @NonNull SwitchCompat swAirAlertMap, @NonNull SwitchCompat swAirQuality, @NonNull SwitchCompat swOtherAlertMap) {
    this.rootView = rootView;
    this.btnAirAlertMap = btnAirAlertMap;
    this.btnAirQuality = btnAirQuality;
    this.btnClose = btnClose;
    this.btnMapHybrid = btnMapHybrid;
    this.btnMapStreet = btnMapStreet;
    this.btnMapTraffic = btnMapTraffic;
    this.btnOtherAlertMap = btnOtherAlertMap;
    this.ivMapHybrid = ivMapHybrid;
    this.ivMapStreet = ivMapStreet;
    this.ivMapTraffic = ivMapTraffic;
    this.swAirAlertMap = swAirAlertMap;
    this.swAirQuality = swAirQuality;
    this.swOtherAlertMap = swOtherAlertMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetMapLayersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetMapLayersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_map_layers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetMapLayersLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_air_alert_map;
      ConstraintLayout btnAirAlertMap = ViewBindings.findChildViewById(rootView, id);
      if (btnAirAlertMap == null) {
        break missingId;
      }

      id = R.id.btn_air_quality;
      ConstraintLayout btnAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (btnAirQuality == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_map_hybrid;
      ConstraintLayout btnMapHybrid = ViewBindings.findChildViewById(rootView, id);
      if (btnMapHybrid == null) {
        break missingId;
      }

      id = R.id.btn_map_street;
      ConstraintLayout btnMapStreet = ViewBindings.findChildViewById(rootView, id);
      if (btnMapStreet == null) {
        break missingId;
      }

      id = R.id.btn_map_traffic;
      ConstraintLayout btnMapTraffic = ViewBindings.findChildViewById(rootView, id);
      if (btnMapTraffic == null) {
        break missingId;
      }

      id = R.id.btn_other_alert_map;
      ConstraintLayout btnOtherAlertMap = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAlertMap == null) {
        break missingId;
      }

      id = R.id.iv_map_hybrid;
      ImageView ivMapHybrid = ViewBindings.findChildViewById(rootView, id);
      if (ivMapHybrid == null) {
        break missingId;
      }

      id = R.id.iv_map_street;
      ImageView ivMapStreet = ViewBindings.findChildViewById(rootView, id);
      if (ivMapStreet == null) {
        break missingId;
      }

      id = R.id.iv_map_traffic;
      ImageView ivMapTraffic = ViewBindings.findChildViewById(rootView, id);
      if (ivMapTraffic == null) {
        break missingId;
      }

      id = R.id.sw_air_alert_map;
      SwitchCompat swAirAlertMap = ViewBindings.findChildViewById(rootView, id);
      if (swAirAlertMap == null) {
        break missingId;
      }

      id = R.id.sw_air_quality;
      SwitchCompat swAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (swAirQuality == null) {
        break missingId;
      }

      id = R.id.sw_other_alert_map;
      SwitchCompat swOtherAlertMap = ViewBindings.findChildViewById(rootView, id);
      if (swOtherAlertMap == null) {
        break missingId;
      }

      return new BottomsheetMapLayersLayoutBinding((ConstraintLayout) rootView, btnAirAlertMap, btnAirQuality, btnClose, btnMapHybrid, btnMapStreet, btnMapTraffic, btnOtherAlertMap, ivMapHybrid, ivMapStreet, ivMapTraffic, swAirAlertMap, swAirQuality, swOtherAlertMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
