/*
 * Declares the data-binding holder for fragment_teleprompter_page, exposing three child views and
 * one bindable TeleprompterView variable that click handlers in the subclass call into. setView is
 * left to the subclass, while getView only reads the stored field. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one.
 * Those delegate to ViewDataBinding's inflateInternal or bind, keyed by this layout's resource id.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_telepormpter.R;
import com.galtalio.module_teleprompter.view.TeleprompterView;
import com.wellemex.librecyclerview.recyclerview.RecyclerRefreshViewLayout;

public abstract class FragmentTeleprompterPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerRefreshViewLayout recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setView is called; the subclass reads it only when a click arrives, not when
   * listeners are attached.
   */
  @Bindable
  protected TeleprompterView mView;

  protected FragmentTeleprompterPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerRefreshViewLayout recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setView(@Nullable TeleprompterView view);

  /**
   * Returns null if setView has not been called yet.
   */
  @Nullable
  public TeleprompterView getView() {
    return mView;
  }

  @NonNull
  public static FragmentTeleprompterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeleprompterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Keys the inflation on fragment_teleprompter_page, so the object returned is the binding
    // registered for that layout.
    return ViewDataBinding.<FragmentTeleprompterPageBinding>inflateInternal(inflater, R.layout.fragment_teleprompter_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeleprompterPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeleprompterPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated layout is not attached to any parent.
    return ViewDataBinding.<FragmentTeleprompterPageBinding>inflateInternal(inflater, R.layout.fragment_teleprompter_page, null, false, component);
  }

  @NonNull
  public static FragmentTeleprompterPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeleprompterPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the binding found for this layout id is of
    // this type.
    return (FragmentTeleprompterPageBinding)bind(component, view, R.layout.fragment_teleprompter_page);
  }
}
