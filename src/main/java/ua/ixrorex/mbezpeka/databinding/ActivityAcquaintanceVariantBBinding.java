/*
 * Binds the activity_acquaintance_variant_b layout to typed fields. inflate creates the tree and
 * always ends in bind, and bind is the only caller of the private constructor. bind looks up
 * thirteen required children by ID, one after another, and builds the holder only when every
 * lookup returns a view. Otherwise it throws a NullPointerException naming the first ID it could
 * not resolve. The root must be a ConstraintLayout, which getRoot returns.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ua.ixrorex.mbezpeka.R;
import ua.ixrorex.mbezpeka.presentation.view.CenterCropVideoView;

public final class ActivityAcquaintanceVariantBBinding implements ViewBinding {
	/**
	 * Not exposed as a field. getRoot is the only way to reach it, and the public fields below all
	 * hang beneath it.
	 */
	private final ConstraintLayout rootView;

	public final ConstraintLayout btnNext;

	public final ConstraintLayout btnSkip;

	public final Guideline guideline;

	public final FrameLayout ivBackground;

	public final LinearLayout linearLayout;

	public final FrameLayout placeholder;

	public final TextView tvProfile;

	public final TextView tvSkip;

	public final CenterCropVideoView videoView;

	public final View view1;

	public final View view2;

	public final View view3;

	public final ViewPager2 viewPager;

	/**
	 * Receives only views that bind has already found, so none of the fourteen fields of a built
	 * instance is null.
	 */
	private ActivityAcquaintanceVariantBBinding(ConstraintLayout rootView, ConstraintLayout btnNext,
	                                            ConstraintLayout btnSkip, Guideline guideline, FrameLayout ivBackground,
	                                            LinearLayout linearLayout, FrameLayout placeholder, TextView tvProfile, TextView tvSkip,
	                                            CenterCropVideoView videoView, View view1, View view2, View view3, ViewPager2 viewPager) {
		this.rootView = rootView;
		this.btnNext = btnNext;
		this.btnSkip = btnSkip;
		this.guideline = guideline;
		this.ivBackground = ivBackground;
		this.linearLayout = linearLayout;
		this.placeholder = placeholder;
		this.tvProfile = tvProfile;
		this.tvSkip = tvSkip;
		this.videoView = videoView;
		this.view1 = view1;
		this.view2 = view2;
		this.view3 = view3;
		this.viewPager = viewPager;
	}

	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Delegates with parent null and attachToParent false, so nothing is attached and no parent
	 * layout params apply.
	 */
	public static ActivityAcquaintanceVariantBBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityAcquaintanceVariantBBinding inflate(LayoutInflater inflater, ViewGroup parent,
	                                                          boolean attachToParent) {
		// The inflater is never asked to attach, so it returns the layout root itself. A non-null
		// parent only provides layout params for that root.
		Object root = inflater.inflate(R.layout.activity_acquaintance_variant_b, parent, false);
		if (attachToParent) {
			// Attaching happens here instead. With attachToParent true and parent null, this line
			// throws NullPointerException.
			parent.addView((View) root);
		}
		return bind((View) root);
	}

	public static ActivityAcquaintanceVariantBBinding bind(View rootView) {
		// resourceId is reassigned before every lookup, so whichever findChildViewById returns
		// null first leaves its ID here for the error path. The order is btn_next, btn_skip,
		// guideline, iv_background, linearLayout, placeholder, tv_profile, tv_skip, videoView,
		// view1, view2, view3, view_pager.
		int resourceId = R.id.btn_next;
		ConstraintLayout btnNext = ViewBindings.findChildViewById(rootView, resourceId);
		if (btnNext != null) {
			resourceId = R.id.btn_skip;
			ConstraintLayout btnSkip = ViewBindings.findChildViewById(rootView, resourceId);
			if (btnSkip != null) {
				resourceId = R.id.guideline;
				// guideline is located through the same descendant lookup as the other views and
				// is required in the same way.
				Guideline guideline = ViewBindings.findChildViewById(rootView, resourceId);
				if (guideline != null) {
					resourceId = R.id.iv_background;
					// Typed as FrameLayout, so the view with ID iv_background in this layout must
					// be a FrameLayout for the returned reference to be usable as one.
					FrameLayout ivBackground = ViewBindings.findChildViewById(rootView, resourceId);
					if (ivBackground != null) {
						resourceId = R.id.linearLayout;
						LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, resourceId);
						if (linearLayout != null) {
							resourceId = R.id.placeholder;
							FrameLayout placeholder = ViewBindings.findChildViewById(rootView, resourceId);
							if (placeholder != null) {
								resourceId = R.id.tv_profile;
								TextView tvProfile = ViewBindings.findChildViewById(rootView, resourceId);
								if (tvProfile != null) {
									resourceId = R.id.tv_skip;
									TextView tvSkip = ViewBindings.findChildViewById(rootView, resourceId);
									if (tvSkip != null) {
										resourceId = R.id.videoView;
										CenterCropVideoView videoView = ViewBindings.findChildViewById(rootView, resourceId);
										if (videoView != null) {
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
															// Runs only after all thirteen lookups returned
															// views. The cast of rootView throws
															// ClassCastException if the root is not a
															// ConstraintLayout.
															return new ActivityAcquaintanceVariantBBinding((ConstraintLayout) rootView,
																btnNext, btnSkip, guideline, ivBackground, linearLayout, placeholder, tvProfile,
																tvSkip, videoView, view1, view2, view3, viewPager);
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
				}
			}
		}
		// Example: btn_next and btn_skip are found but guideline is not, so resourceId is
		// R.id.guideline. The message is "Missing required view with ID: " followed by that ID's
		// full package:type/entry name.
		String resourceName = rootView.getResources().getResourceName(resourceId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
