/*
 * Gives typed access to the child views of the bottomsheet_map_air_quality_layout resource, so
 * callers can use fields instead of looking views up one by one. A caller either uses one of the
 * two inflate methods, which end in bind, or passes an already inflated view straight to bind.
 * bind finds each required child in a fixed order. Only when all are present does it pass them,
 * with the root, to the private constructor. The first missing id stops the process with a
 * NullPointerException that names that resource, and the finished instance holds nothing but these
 * final references.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;
import ua.ixrorex.mbezpeka.presentation.view.airqualityprogress.CustomProgressBar;

public final class BottomsheetMapAirQualityLayoutBinding implements ViewBinding {
  /**
   * The view that bind received, kept private and returned by getRoot. It is cast to
   * ConstraintLayout only after every child lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and is set once from a view that bind has already checked for
   * null, so callers can use these fields without null checks.
   */
  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout btnDetails;

  @NonNull
  public final LinearLayoutCompat clAddressDate;

  @NonNull
  public final LinearLayoutCompat clHumidity;

  @NonNull
  public final ConstraintLayout clOzone;

  @NonNull
  public final ConstraintLayout clPm;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayoutCompat clTemperature;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayoutCompat clWind;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivHumidity;

  @NonNull
  public final ImageView ivTemperature;

  @NonNull
  public final ImageView ivWind;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayoutCompat llWeather;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed as the app's CustomProgressBar, so the view with id pb_air_quality must be that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final CustomProgressBar pbAirQuality;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvAqiIndex;

  @NonNull
  public final TextView tvAqiIndexDescription;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvOzoneDescription;

  @NonNull
  public final TextView tvOzoneIndex;

  @NonNull
  public final TextView tvOzoneIndexDescription;

  @NonNull
  public final TextView tvOzoneTitle;

  @NonNull
  public final TextView tvPmDescription;

  @NonNull
  public final TextView tvPmIndex;

  @NonNull
  public final TextView tvPmIndexDescription;

  @NonNull
  public final TextView tvPmTitle;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWind;

  /**
   * Private, so bind is the only way to build an instance, and every reference is checked for null
   * before it arrives here. The parameter order must match the argument list at the end of bind,
   * because many parameters share a type and a swapped pair would still compile.
   */
  private BottomsheetMapAirQualityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnClose, @NonNull ConstraintLayout btnDetails,
      @NonNull LinearLayoutCompat clAddressDate, @NonNull LinearLayoutCompat clHumidity,
      @NonNull ConstraintLayout clOzone, @NonNull ConstraintLayout clPm,
      @NonNull ConstraintLayout clProgress, @NonNull ConstraintLayout clRoot,
      @NonNull LinearLayoutCompat clTemperature, @NonNull ConstraintLayout clTop,
      @NonNull LinearLayoutCompat clWind, @NonNull ImageView ivAddress, @NonNull ImageView ivBack,
      @NonNull ImageView ivDate, @NonNull ImageView ivHumidity, @NonNull ImageView ivTemperature,
      @NonNull ImageView ivWind, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull LinearLayoutCompat llWeather, @NonNull NestedScrollView nestedScrollView,
      @NonNull CustomProgressBar pbAirQuality, @NonNull TextView tvAddress, @NonNull TextView tvAqi,
      @NonNull TextView tvAqiIndex, @NonNull TextView tvAqiIndexDescription,
      @NonNull TextView tvDate, @NonNull TextView tvDetails, @NonNull TextView tvHumidity,
      @NonNull TextView tvOzoneDescription, @NonNull TextView tvOzoneIndex,
      @NonNull TextView tvOzoneIndexDescription, @NonNull TextView tvOzoneTitle,
      @NonNull TextView tvPmDescription, @NonNull TextView tvPmIndex,
      @NonNull TextView tvPmIndexDescription, @NonNull TextView tvPmTitle,
      @NonNull TextView tvTemperature, @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDetails = btnDetails;
    this.clAddressDate = clAddressDate;
    this.clHumidity = clHumidity;
    this.clOzone = clOzone;
    this.clPm = clPm;
    this.clProgress = clProgress;
    this.clRoot = clRoot;
    this.clTemperature = clTemperature;
    this.clTop = clTop;
    this.clWind = clWind;
    this.ivAddress = ivAddress;
    this.ivBack = ivBack;
    this.ivDate = ivDate;
    this.ivHumidity = ivHumidity;
    this.ivTemperature = ivTemperature;
    this.ivWind = ivWind;
    this.linearLayoutCompat = linearLayoutCompat;
    this.llWeather = llWeather;
    this.nestedScrollView = nestedScrollView;
    this.pbAirQuality = pbAirQuality;
    this.tvAddress = tvAddress;
    this.tvAqi = tvAqi;
    this.tvAqiIndex = tvAqiIndex;
    this.tvAqiIndexDescription = tvAqiIndexDescription;
    this.tvDate = tvDate;
    this.tvDetails = tvDetails;
    this.tvHumidity = tvHumidity;
    this.tvOzoneDescription = tvOzoneDescription;
    this.tvOzoneIndex = tvOzoneIndex;
    this.tvOzoneIndexDescription = tvOzoneIndexDescription;
    this.tvOzoneTitle = tvOzoneTitle;
    this.tvPmDescription = tvPmDescription;
    this.tvPmIndex = tvPmIndex;
    this.tvPmIndexDescription = tvPmIndexDescription;
    this.tvPmTitle = tvPmTitle;
    this.tvTemperature = tvTemperature;
    this.tvWind = tvWind;
  }

  /**
   * Returns the same object that was passed to bind. After the one-argument inflate, this view is
   * not yet attached, and the caller has to add it to a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root gets no layout params from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static BottomsheetMapAirQualityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is then called
   * directly and a null parent throws NullPointerException. If attachToParent is false, parent may
   * be null.
   */
  @NonNull
  public static BottomsheetMapAirQualityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build layout params
    // suited to parent without adding the view. It also makes inflate return the layout's own top
    // view rather than parent, and bind needs that top view in both branches.
    View root = inflater.inflate(R.layout.bottomsheet_map_air_quality_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose tree carries these ids, not only on the output of
   * inflate. The result wraps rootView itself, so the binding and the view hierarchy share the
   * same view objects.
   */
  @NonNull
  public static BottomsheetMapAirQualityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The single throw after the block relies on id being assigned before each lookup. A new
    // lookup added without its own assignment would make a failure report the previous id instead
    // of its own.
    missingId: {
      id = R.id.btn_close;
      // The lookup's result type is taken from the variable it is assigned to. A view of a
      // different class under this id therefore fails here with ClassCastException and never
      // reaches the null check.
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_details;
      ConstraintLayout btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.cl_address_date;
      LinearLayoutCompat clAddressDate = ViewBindings.findChildViewById(rootView, id);
      if (clAddressDate == null) {
        break missingId;
      }

      id = R.id.cl_humidity;
      LinearLayoutCompat clHumidity = ViewBindings.findChildViewById(rootView, id);
      if (clHumidity == null) {
        break missingId;
      }

      id = R.id.cl_ozone;
      ConstraintLayout clOzone = ViewBindings.findChildViewById(rootView, id);
      if (clOzone == null) {
        break missingId;
      }

      id = R.id.cl_pm;
      ConstraintLayout clPm = ViewBindings.findChildViewById(rootView, id);
      if (clPm == null) {
        break missingId;
      }

      id = R.id.cl_progress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.cl_temperature;
      LinearLayoutCompat clTemperature = ViewBindings.findChildViewById(rootView, id);
      if (clTemperature == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cl_wind;
      LinearLayoutCompat clWind = ViewBindings.findChildViewById(rootView, id);
      if (clWind == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_humidity;
      ImageView ivHumidity = ViewBindings.findChildViewById(rootView, id);
      if (ivHumidity == null) {
        break missingId;
      }

      id = R.id.iv_temperature;
      ImageView ivTemperature = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperature == null) {
        break missingId;
      }

      id = R.id.iv_wind;
      ImageView ivWind = ViewBindings.findChildViewById(rootView, id);
      if (ivWind == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayoutCompat llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The order of the checks decides which id is reported. If both pb_air_quality and tv_wind
      // were absent, the error would name pb_air_quality, because its check runs first and the
      // block is left at once.
      id = R.id.pb_air_quality;
      CustomProgressBar pbAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (pbAirQuality == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_aqi;
      TextView tvAqi = ViewBindings.findChildViewById(rootView, id);
      if (tvAqi == null) {
        break missingId;
      }

      id = R.id.tv_aqi_index;
      TextView tvAqiIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiIndex == null) {
        break missingId;
      }

      id = R.id.tv_aqi_index_description;
      TextView tvAqiIndexDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiIndexDescription == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_ozone_description;
      TextView tvOzoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOzoneDescription == null) {
        break missingId;
      }

      id = R.id.tv_ozone_index;
      TextView tvOzoneIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvOzoneIndex == null) {
        break missingId;
      }

      id = R.id.tv_ozone_index_description;
      TextView tvOzoneIndexDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOzoneIndexDescription == null) {
        break missingId;
      }

      id = R.id.tv_ozone_title;
      TextView tvOzoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOzoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_pm_description;
      TextView tvPmDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPmDescription == null) {
        break missingId;
      }

      id = R.id.tv_pm_index;
      TextView tvPmIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPmIndex == null) {
        break missingId;
      }

      id = R.id.tv_pm_index_description;
      TextView tvPmIndexDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPmIndexDescription == null) {
        break missingId;
      }

      id = R.id.tv_pm_title;
      TextView tvPmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPmTitle == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView tvWind = ViewBindings.findChildViewById(rootView, id);
      if (tvWind == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view. Because rootView is cast only
      // here, a root that is not a ConstraintLayout throws ClassCastException after all children
      // have been found, not during the lookups.
      return new BottomsheetMapAirQualityLayoutBinding((ConstraintLayout) rootView, btnClose,
          btnDetails, clAddressDate, clHumidity, clOzone, clPm, clProgress, clRoot, clTemperature,
          clTop, clWind, ivAddress, ivBack, ivDate, ivHumidity, ivTemperature, ivWind,
          linearLayoutCompat, llWeather, nestedScrollView, pbAirQuality, tvAddress, tvAqi,
          tvAqiIndex, tvAqiIndexDescription, tvDate, tvDetails, tvHumidity, tvOzoneDescription,
          tvOzoneIndex, tvOzoneIndexDescription, tvOzoneTitle, tvPmDescription, tvPmIndex,
          tvPmIndexDescription, tvPmTitle, tvTemperature, tvWind);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the layout id rather than a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
