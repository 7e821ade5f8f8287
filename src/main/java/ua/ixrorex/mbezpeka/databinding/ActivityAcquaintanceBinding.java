/*
 * Wraps the activity_acquaintance layout in a typed holder. Both inflate overloads build the view
 * tree and pass its root to bind. bind resolves nine required children by ID into public final
 * fields and stops with an exception at the first one it cannot find. The constructor is private
 * and only bind calls it, so every instance has passed that full check, and getRoot returns the
 * layout's ConstraintLayout root.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ua.ixrorex.mbezpeka.R;
import ua.ixrorex.mbezpeka.presentation.view.CenterCropVideoView;

public final class ActivityAcquaintanceBinding implements ViewBinding {
	/**
	 * Kept private and reachable only through getRoot, while the child views below are public
	 * fields set once in the constructor.
	 */
	private final ConstraintLayout rootView;

	public final ConstraintLayout btnNext;

	public final LinearLayout linearLayout;

	public final FrameLayout placeholder;

	public final TextView tvProfile;

	public final CenterCropVideoView videoView;

	public final View view1;

	public final View view2;

	public final View view3;

	public final ViewPager2 viewPager;

	/**
	 * Only bind calls this, and only after every argument has been checked non-null, so no field
	 * of an instance is ever null.
	 */
	private ActivityAcquaintanceBinding(ConstraintLayout rootView, ConstraintLayout btnNext, LinearLayout linearLayout,
	                                    FrameLayout placeholder, TextView tvProfile, CenterCropVideoView videoView, View view1, View view2,
	                                    View view3, ViewPager2 viewPager) {
		this.rootView = rootView;
		this.btnNext = btnNext;
		this.linearLayout = linearLayout;
		this.placeholder = placeholder;
		this.tvProfile = tvProfile;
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
	 * Uses no parent and no attaching, so the root gets no layout params from a container.
	 */
	public static ActivityAcquaintanceBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityAcquaintanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false here, so inflate returns the layout's own root and not the
		// parent. A non-null parent still supplies layout params.
		Object root = inflater.inflate(R.layout.activity_acquaintance, parent, false);
		if (attachToParent) {
			// Attaching is done by hand after inflating. parent must be non-null when
			// attachToParent is true, or this call throws NullPointerException.
			parent.addView((View) root);
		}
		return bind((View) root);
	}

	public static ActivityAcquaintanceBinding bind(View rootView) {
		// resourceId always holds the ID of the lookup in progress, so a null result falls out of
		// the nesting with the first absent view's ID. The order is btn_next, linearLayout,
		// placeholder, tv_profile, videoView, view1, view2, view3, view_pager.
		int resourceId = R.id.btn_next;
		ConstraintLayout btnNext = ViewBindings.findChildViewById(rootView, resourceId);
		if (btnNext != null) {
			resourceId = R.id.linearLayout;
			LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, resourceId);
			if (linearLayout != null) {
				resourceId = R.id.placeholder;
				FrameLayout placeholder = ViewBindings.findChildViewById(rootView, resourceId);
				if (placeholder != null) {
					resourceId = R.id.tv_profile;
					TextView tvProfile = ViewBindings.findChildViewById(rootView, resourceId);
					if (tvProfile != null) {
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
											// Reached only when all nine lookups succeeded. The
											// cast throws ClassCastException if the layout root is
											// not a ConstraintLayout.
											return new ActivityAcquaintanceBinding((ConstraintLayout) rootView, btnNext,
												linearLayout, placeholder, tvProfile, videoView, view1, view2, view3, viewPager);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Example: btn_next and linearLayout are found but placeholder is not, so resourceId is
		// R.id.placeholder. The message then ends with that ID's full name in package:type/entry
		// form.
		String resourceName = rootView.getResources().getResourceName(resourceId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
