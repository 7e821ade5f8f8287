/*
 * Declares the typed view handles and three bindable variables of the profile form layout, plus
 * factory methods that inflate a new view tree or bind an existing one. The constructor only
 * stores views that a subclass passes in. That subclass also implements the three abstract
 * setters, and the getters return the protected fields those setters fill, or null before any
 * call. Every factory resolves R.layout.fragment_profile through ViewDataBinding, using
 * DataBindingUtil's default component when none is given.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.ProfileAllowError;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileViewModel;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontMaskedEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * Each handle below is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView button;

  @NonNull
  public final FontMaskedEditText etAdditioaonalPhone;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FontMaskedEditText etPhone;

  @NonNull
  public final EditText etSername;

  @NonNull
  public final Guideline gLeft;

  @NonNull
  public final Guideline gRight;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected UserProfile mData;

  @Bindable
  protected ProfileAllowError mAllower;

  @Bindable
  protected ProfileViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass will register;
   * the remaining arguments are the views the subclass has already located.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, ImageView button, FontMaskedEditText etAdditioaonalPhone,
      EditText etEmail, EditText etName, FontMaskedEditText etPhone, EditText etSername,
      Guideline gLeft, Guideline gRight, CircleImageView ivAvatar, ScrollView scroll,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.button = button;
    this.etAdditioaonalPhone = etAdditioaonalPhone;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etSername = etSername;
    this.gLeft = gLeft;
    this.gRight = gRight;
    this.ivAvatar = ivAvatar;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the implementation can register the profile for change tracking and schedule a
   * rebind, not just store it.
   */
  public abstract void setData(@Nullable UserProfile data);

  @Nullable
  public UserProfile getData() {
    return mData;
  }

  public abstract void setAllower(@Nullable ProfileAllowError allower);

  @Nullable
  public ProfileAllowError getAllower() {
    return mAllower;
  }

  public abstract void setModel(@Nullable ProfileViewModel model);

  @Nullable
  public ProfileViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overload below that takes an explicit component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns its binding cast to this type.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated; the cast assumes the view was inflated from
    // fragment_profile.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
