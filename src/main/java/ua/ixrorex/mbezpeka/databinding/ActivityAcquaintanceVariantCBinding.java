/*
 * Holds typed references into the activity_acquaintance_variant_c layout. inflate produces the
 * tree and passes its root to bind. bind resolves ten required children by ID in a fixed order and
 * either returns a fully populated holder or throws at the first ID it cannot find. getRoot
 * returns the ConstraintLayout root.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ua.ixrorex.mbezpeka.R;

public final class ActivityAcquaintanceVariantCBinding implements ViewBinding {
	/**
	 * Private root view, exposed through getRoot. The ten public fields are descendants of it
	 * located in bind.
	 */
	private final ConstraintLayout rootView;

	public final ConstraintLayout btnNext;

	public final ConstraintLayout btnSkip;

	public final Guideline guideline;

	public final LinearLayout linearLayout;

	public final TextView tvProfile;

	public final TextView tvSkip;

	public final View view1;

	public final View view2;

	public final View view3;

	public final ViewPager2 viewPager;

	/**
	 * Called only from bind once every lookup has succeeded, so all eleven fields are non-null.
	 */
	private ActivityAcquaintanceVariantCBinding(ConstraintLayout rootView, ConstraintLayout btnNext,
	                                            ConstraintLayout btnSkip, Guideline guideline, LinearLayout linearLayout, TextView tvProfile,
	                                            TextView tvSkip, View view1, View view2, View view3, ViewPager2 viewPager) {
		this.rootView = rootView;
		this.btnNext = btnNext;
		this.btnSkip = btnSkip;
		this.guideline = guideline;
		this.linearLayout = linearLayout;
		this.tvProfile = tvProfile;
		this.tvSkip = tvSkip;
		this.view1 = view1;
		this.view2 = view2;
		this.view3 = view3;
		this.viewPager = viewPager;
	}

	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * No parent and no attaching. Equivalent to inflate(inflater, null, false).
	 */
	public static ActivityAcquaintanceVariantCBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityAcquaintanceVariantCBinding inflate(LayoutInflater inflater, ViewGroup parent,
	                                                          boolean attachToParent) {
		// attachToRoot is fixed at false, so the value passed on is the layout's own root, not the
		// parent.
		Object root = inflater.inflate(R.layout.activity_acquaintance_variant_c, parent, false);
		if (attachToParent) {
			// Adds the root to parent by hand. A null parent here with attachToParent true throws
			// NullPointerException.
			parent.addView((View) root);
		}
		return bind((View) root);
	}

	public static ActivityAcquaintanceVariantCBinding bind(View rootView) {
		// resourceId follows each lookup so that, on a null result, the code after the nesting
		// knows which ID failed. The order is btn_next, btn_skip, guideline, linearLayout,
		// tv_profile, tv_skip, view1, view2, view3, view_pager.
		int resourceId = R.id.btn_next;
		ConstraintLayout btnNext = ViewBindings.findChildViewById(rootView, resourceId);
		if (btnNext != null) {
			resourceId = R.id.btn_skip;
			ConstraintLayout btnSkip = ViewBindings.findChildViewById(rootView, resourceId);
			if (btnSkip != null) {
				resourceId = R.id.guideline;
				Guideline guideline = ViewBindings.findChildViewById(rootView, resourceId);
				if (guideline != null) {
					resourceId = R.id.linearLayout;
					LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, resourceId);
					if (linearLayout != null) {
						resourceId = R.id.tv_profile;
						TextView tvProfile = ViewBindings.findChildViewById(rootView, resourceId);
						if (tvProfile != null) {
							resourceId = R.id.tv_skip;
							TextView tvSkip = ViewBindings.findChildViewById(rootView, resourceId);
							if (tvSkip != null) {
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
												// Every one of the ten views was found. The cast
												// throws ClassCastException if the inflated root is
												// not a ConstraintLayout.
												return new ActivityAcquaintanceVariantCBinding((ConstraintLayout) rootView, btnNext,
													btnSkip, guideline, linearLayout, tvProfile, tvSkip, view1, view2, view3, viewPager);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Example: the first six lookups succeed but view1 returns null, so resourceId is
		// R.id.view1 and the message ends with that ID's full resource name.
		String resourceName = rootView.getResources().getResourceName(resourceId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
