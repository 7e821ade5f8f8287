/*
 * Binds the fragment_error_authorizations layout to an AuthorizationErrorViewModel. It exposes
 * that layout's guideline, toolbar and two text views as final fields, and keeps the current model
 * for subclasses to act on. Every inflate and bind factory ends by handing the layout id to
 * ViewDataBinding, either inflateInternal or bind. The overloads without a component argument pass
 * the default binding component. A concrete subclass supplies setModel and turns model changes
 * into view updates.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.authorization_error.AuthorizationErrorViewModel;

public abstract class FragmentErrorAuthorizationsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glMessage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvMessage;

  /**
   * Written by the concrete subclass's setModel; getModel returns it, so it stays null until a
   * model has been set.
   */
  @Bindable
  protected AuthorizationErrorViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers. The
   * four views arrive already located in the inflated layout and are stored as given.
   */
  protected FragmentErrorAuthorizationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline glMessage, Toolbar toolbar, TextView tvCall,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glMessage = glMessage;
    this.toolbar = toolbar;
    this.tvCall = tvCall;
    this.tvMessage = tvMessage;
  }

  public abstract void setModel(@Nullable AuthorizationErrorViewModel model);

  @Nullable
  public AuthorizationErrorViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentErrorAuthorizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErrorAuthorizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentErrorAuthorizationsBinding>inflateInternal(inflater, R.layout.fragment_error_authorizations, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentErrorAuthorizationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root view gets no layout parameters from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErrorAuthorizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentErrorAuthorizationsBinding>inflateInternal(inflater, R.layout.fragment_error_authorizations, null, false, component);
  }

  public static FragmentErrorAuthorizationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentErrorAuthorizationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed on the fragment_error_authorizations layout id, so the cast holds only
    // when view is the root of that layout.
    return (FragmentErrorAuthorizationsBinding)bind(component, view, R.layout.fragment_error_authorizations);
  }
}
