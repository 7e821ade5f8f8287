/*
 * Binds the views of the layout bottomsheet_map_air_quality_details to nineteen typed final fields
 * plus the root. Both inflate methods end in bind, which looks up each child by id in a fixed
 * order. It throws a NullPointerException naming the first missing id, or passes all views to the
 * private constructor, and the binding keeps no other state.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;

/**
 * Follows the same inflate-then-bind flow as the location and battery binding in this package,
 * with a smaller field set and the same rule that every field is non-null once bind returns.
 */
public final class BottomsheetMapAirQualityDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and typed as ConstraintLayout because bind casts the root to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * The four cv fields are ConstraintLayouts, so only ConstraintLayout and View methods are
   * available on them without a further cast.
   */
  @NonNull
  public final ConstraintLayout cvAqi;

  @NonNull
  public final ConstraintLayout cvOz;

  @NonNull
  public final ConstraintLayout cvPm10;

  @NonNull
  public final ConstraintLayout cvPm25;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvAqiDescription;

  @NonNull
  public final TextView tvAqiTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvOzDescription;

  @NonNull
  public final TextView tvOzTitle;

  @NonNull
  public final TextView tvPm10Description;

  @NonNull
  public final TextView tvPm10Title;

  @NonNull
  public final TextView tvPm25Description;

  @NonNull
  public final TextView tvPm25Title;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private BottomsheetMapAirQualityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnClose, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout cvAqi,
      @NonNull ConstraintLayout cvOz, @NonNull ConstraintLayout cvPm10,
      @NonNull ConstraintLayout cvPm25, @NonNull ImageView ivBack,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvAqiDescription,
      @NonNull TextView tvAqiTitle, @NonNull TextView tvDescription,
      @NonNull TextView tvOzDescription, @NonNull TextView tvOzTitle,
      @NonNull TextView tvPm10Description, @NonNull TextView tvPm10Title,
      @NonNull TextView tvPm25Description, @NonNull TextView tvPm25Title,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clContent = clContent;
    this.clTop = clTop;
    this.cvAqi = cvAqi;
    this.cvOz = cvOz;
    this.cvPm10 = cvPm10;
    this.cvPm25 = cvPm25;
    this.ivBack = ivBack;
    this.nestedScrollView = nestedScrollView;
    this.tvAqiDescription = tvAqiDescription;
    this.tvAqiTitle = tvAqiTitle;
    this.tvDescription = tvDescription;
    this.tvOzDescription = tvOzDescription;
    this.tvOzTitle = tvOzTitle;
    this.tvPm10Description = tvPm10Description;
    this.tvPm10Title = tvPm10Title;
    this.tvPm25Description = tvPm25Description;
    this.tvPm25Title = tvPm25Title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetMapAirQualityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetMapAirQualityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root and lets a non-null
    // parent supply its layout params; parent must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.bottomsheet_map_air_quality_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout built from this layout, or the final cast throws
   * ClassCastException after every lookup has passed.
   */
  @NonNull
  public static BottomsheetMapAirQualityDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set to the failing resource, and the success path
    // returns inside the block, so the throw below runs only on a miss.
    missingId: {
      id = R.id.btn_close;
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // Order decides which id is reported: if both cv_oz and tv_title are missing, the message
      // names cv_oz, because it is checked first.
      id = R.id.cv_aqi;
      ConstraintLayout cvAqi = ViewBindings.findChildViewById(rootView, id);
      if (cvAqi == null) {
        break missingId;
      }

      id = R.id.cv_oz;
      ConstraintLayout cvOz = ViewBindings.findChildViewById(rootView, id);
      if (cvOz == null) {
        break missingId;
      }

      id = R.id.cv_pm10;
      ConstraintLayout cvPm10 = ViewBindings.findChildViewById(rootView, id);
      if (cvPm10 == null) {
        break missingId;
      }

      id = R.id.cv_pm25;
      ConstraintLayout cvPm25 = ViewBindings.findChildViewById(rootView, id);
      if (cvPm25 == null) {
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

      id = R.id.tv_aqi_description;
      TextView tvAqiDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiDescription == null) {
        break missingId;
      }

      id = R.id.tv_aqi_title;
      TextView tvAqiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAqiTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_oz_description;
      TextView tvOzDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOzDescription == null) {
        break missingId;
      }

      id = R.id.tv_oz_title;
      TextView tvOzTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOzTitle == null) {
        break missingId;
      }

      id = R.id.tv_pm10_description;
      TextView tvPm10Description = ViewBindings.findChildViewById(rootView, id);
      if (tvPm10Description == null) {
        break missingId;
      }

      id = R.id.tv_pm10_title;
      TextView tvPm10Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPm10Title == null) {
        break missingId;
      }

      id = R.id.tv_pm25_description;
      TextView tvPm25Description = ViewBindings.findChildViewById(rootView, id);
      if (tvPm25Description == null) {
        break missingId;
      }

      id = R.id.tv_pm25_title;
      TextView tvPm25Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPm25Title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; a view found under an id but of another
      // class would already have failed with ClassCastException at its assignment.
      return new BottomsheetMapAirQualityDetailsBinding((ConstraintLayout) rootView, btnClose,
          clContent, clTop, cvAqi, cvOz, cvPm10, cvPm25, ivBack, nestedScrollView, tvAqiDescription,
          tvAqiTitle, tvDescription, tvOzDescription, tvOzTitle, tvPm10Description, tvPm10Title,
          tvPm25Description, tvPm25Title, tvTitle);
    }
    // The resource name has the package:type/entry form, so a missing tv_pm25_title ends the
    // message with id/tv_pm25_title; no instance is created on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
