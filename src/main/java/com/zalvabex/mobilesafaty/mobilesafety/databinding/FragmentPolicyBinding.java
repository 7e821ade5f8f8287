package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of fragment_policy, which has no variables.
 */
public abstract class FragmentPolicyBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView wvDocument;

  protected FragmentPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, WebView wvDocument) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.wvDocument = wvDocument;
  }
}
