/*
 * Gives typed access to the activity_acquaintance_variant_a layout. inflate creates the tree and
 * hands its root to bind. bind fetches seven required children by ID and builds the holder, or
 * throws as soon as one is absent. getRoot returns the ConstraintLayout root that the lookups
 * searched.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ua.ixrorex.mbezpeka.R;

public final class ActivityAcquaintanceVariantABinding implements ViewBinding {
	/**
	 * Private root, returned by getRoot. The seven public fields are its descendants, found by ID
	 * in bind.
	 */
	private final ConstraintLayout rootView;

	public final ConstraintLayout btnNext;

	public final LinearLayout linearLayout;

	public final TextView tvProfile;

	public final View view1;

	public final View view2;

	public final View view3;

	public final ViewPager2 viewPager;

	/**
	 * Private so that instances come only from bind, which passes in views it has already checked
	 * for null.
	 */
	private ActivityAcquaintanceVariantABinding(ConstraintLayout rootView, ConstraintLayout btnNext,
	                                            LinearLayout linearLayout, TextView tvProfile, View view1, View view2, View view3,
	                                            ViewPager2 viewPager) {
		this.rootView = rootView;
		this.btnNext = btnNext;
		this.linearLayout = linearLayout;
		this.tvProfile = tvProfile;
		this.view1 = view1;
		this.view2 = view2;
		this.view3 = view3;
		this.viewPager = viewPager;
	}

	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Same as calling the three-argument form with a null parent and false.
	 */
	public static ActivityAcquaintanceVariantABinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityAcquaintanceVariantABinding inflate(LayoutInflater inflater, ViewGroup parent,
	                                                          boolean attachToParent) {
		// Inflates without attaching, so the result is always this layout's root and can be handed
		// straight to bind.
		Object root = inflater.inflate(R.layout.activity_acquaintance_variant_a, parent, false);
		if (attachToParent) {
			// Throws NullPointerException if attachToParent is true while parent is null.
			parent.addView((View) root);
		}
		return bind((View) root);
	}

	public static ActivityAcquaintanceVariantABinding bind(View rootView) {
		// Each nested check runs only if the one before found its view. resourceId is updated
		// before each lookup, so on failure it names the view that stopped the chain.
		int resourceId = R.id.btn_next;
		ConstraintLayout btnNext = ViewBindings.findChildViewById(rootView, resourceId);
		if (btnNext != null) {
			resourceId = R.id.linearLayout;
			LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, resourceId);
			if (linearLayout != null) {
				resourceId = R.id.tv_profile;
				TextView tvProfile = ViewBindings.findChildViewById(rootView, resourceId);
				if (tvProfile != null) {
					resourceId = R.id.view1;
					View view1 = ViewBindings.findChildViewById(rootView, resourceId);
					if (view1 != null) {
						resourceId = R.id.view2;
						View view2 = ViewBindings.findChildViewById(rootView, resourceId);
						if (view2 != null) {
							resourceId = R.id.view3;
							View view3 = ViewBindings.findChildViewById(rootView, resourceId);
							if (view3 != null) {
								resourceId = R.id.view_pager;
								ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, resourceId);
								if (viewPager != null) {
									// All seven children exist at this point. Casting the root
									// fails with ClassCastException if the inflated layout does
									// not start with a ConstraintLayout.
									return new ActivityAcquaintanceVariantABinding((ConstraintLayout) rootView, btnNext,
										linearLayout, tvProfile, view1, view2, view3, viewPager);
								}
							}
						}
					}
				}
			}
		}
		// Example: every view up to tv_profile is found but view1 is not, so resourceId is
		// R.id.view1 and the NullPointerException message carries that ID's resource name.
		String resourceName = rootView.getResources().getResourceName(resourceId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
