/*
 * Wraps the create-place layout, whose root is itself a FragmentContainerView, in a binding that
 * holds two handles to that same view. inflate delegates to bind, which searches for no children:
 * it only rejects a null root and casts it.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ua.ixrorex.mbezpeka.R;

public final class ActivityCreatePlaceBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView mainContainer;

  private ActivityCreatePlaceBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView mainContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePlaceBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, and casting null would succeed silently,
    // so this check is what stops a binding from being built around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mainContainer and rootView end up as the same object. A root of any other type throws
    // ClassCastException here.
    FragmentContainerView mainContainer = (FragmentContainerView) rootView;

    return new ActivityCreatePlaceBinding((FragmentContainerView) rootView, mainContainer);
  }
}
