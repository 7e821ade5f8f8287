/*
 * Binds the views of the activity_plan layout to typed fields so callers can reach them without
 * doing their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds the twelve required children by ID and wraps the included progressBar element in a
 * LoadingScreenBinding. It then hands everything to the private constructor, which only stores the
 * values. bind can also be called directly on a tree inflated elsewhere, and getRoot returns the
 * same ConstraintLayout that bind received.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.ixrorex.mbezpeka.R;

public final class ActivityPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton btnChange;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout cvRecycler;

  @NonNull
  public final ConstraintLayout cvTariff;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Holds the object returned by LoadingScreenBinding.bind rather than a View, so the included
   * layout is reached through that binding.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final RecyclerView rvSubscriptionPermissions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTariffName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityPlanBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatButton btnChange, @NonNull ConstraintLayout clAccount,
      @NonNull ConstraintLayout cvRecycler, @NonNull ConstraintLayout cvTariff,
      @NonNull LinearLayout llPrice, @NonNull NestedScrollView nestedScrollView,
      @NonNull LoadingScreenBinding progressBar, @NonNull RecyclerView rvSubscriptionPermissions,
      @NonNull Toolbar toolbar, @NonNull TextView tvPrice, @NonNull TextView tvTariffName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnChange = btnChange;
    this.clAccount = clAccount;
    this.cvRecycler = cvRecycler;
    this.cvTariff = cvTariff;
    this.llPrice = llPrice;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rvSubscriptionPermissions = rvSubscriptionPermissions;
    this.toolbar = toolbar;
    this.tvPrice = tvPrice;
    this.tvTariffName = tvTariffName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): the tree is created detached and nothing is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are generated for that container, but
    // attachToRoot stays false. With true, inflate would return the parent instead of the layout's
    // root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_plan, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call, and id
    // still holds the ID that could not be found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_change;
      AppCompatButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.cl_account;
      ConstraintLayout clAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.cv_recycler;
      ConstraintLayout cvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cvRecycler == null) {
        break missingId;
      }

      id = R.id.cv_tariff;
      ConstraintLayout cvTariff = ViewBindings.findChildViewById(rootView, id);
      if (cvTariff == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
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
      // The included layout's root is wrapped here, so the field receives a binding instead of the
      // raw view.
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.rv_subscription_permissions;
      RecyclerView rvSubscriptionPermissions = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptionPermissions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tariff_name;
      TextView tvTariffName = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPlanBinding((ConstraintLayout) rootView, appbar, btnChange, clAccount,
          cvRecycler, cvTariff, llPrice, nestedScrollView, binding_progressBar,
          rvSubscriptionPermissions, toolbar, tvPrice, tvTariffName);
    }
    // Turns the numeric ID into its full resource name, ending in id/tv_price for example, so the
    // message names the view instead of giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
