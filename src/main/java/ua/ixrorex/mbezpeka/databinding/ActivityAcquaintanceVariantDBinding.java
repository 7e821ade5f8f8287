/*
 * Wraps the activity_acquaintance_variant_d layout so callers reach its button, skip controls,
 * guideline, three plain views and ViewPager2 through typed fields instead of repeated id lookups.
 * Either inflate overload creates the view tree and hands it to bind. bind finds every required
 * child by id and only then calls the private constructor. A missing child stops bind with a
 * NullPointerException naming that id, so a built instance always holds all nine non-null
 * children.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ua.ixrorex.mbezpeka.R;

/**
 * Instances come only from bind, so every public field is set once and never reassigned.
 */
public final class ActivityAcquaintanceVariantDBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a ConstraintLayout, the type bind casts the root
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout btnSkip;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityAcquaintanceVariantDBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ConstraintLayout btnSkip,
      @NonNull Guideline guideline, @NonNull LinearLayout linearLayout, @NonNull TextView tvSkip,
      @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.guideline = guideline;
    this.linearLayout = linearLayout;
    this.tvSkip = tvSkip;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcquaintanceVariantDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only for layout parameters, with attaching off; the if below does
   * the attaching, so the root is added at most once. When attachToParent is true, parent must be
   * non-null or addView throws.
   */
  @NonNull
  public static ActivityAcquaintanceVariantDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_acquaintance_variant_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order and returns a binding only when all are present; the root
   * must be a ConstraintLayout or the cast at the end fails.
   */
  @NonNull
  public static ActivityAcquaintanceVariantDBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the first id that was not
      // found.
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      ConstraintLayout btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new ActivityAcquaintanceVariantDBinding((ConstraintLayout) rootView, btnNext, btnSkip,
          guideline, linearLayout, tvSkip, view1, view2, view3, viewPager);
    }
    // Example: with btn_next present and btn_skip absent, id still holds R.id.btn_skip here, so
    // its resource name, rather than the number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
