/*
 * Declares the data-binding holder for fragment_teleprompter_setting, exposing eighteen views: an
 * ImageView, a LinearLayout, a RecyclerView, a RelativeLayout, three SeekBars, nine TextViews and
 * two plain Views. It also has one bindable TeleprompterSettingFragment variable, and the subclass
 * routes its click callbacks to it. setView is left to the subclass, while getView only reads the
 * stored field. The overloads without a component pass DataBindingUtil's default component to
 * ViewDataBinding's inflateInternal or bind, keyed by this layout's resource id.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galtalio.module_telepormpter.R;
import com.galtalio.module_teleprompter.fragment.TeleprompterSettingFragment;

public abstract class FragmentTeleprompterSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final LinearLayout llSelectBgColor;

  @NonNull
  public final RecyclerView recyclerViewColor;

  @NonNull
  public final RelativeLayout rlColor;

  @NonNull
  public final SeekBar seekbarMargin;

  @NonNull
  public final SeekBar seekbarSpeed;

  @NonNull
  public final SeekBar seekbarTextSize;

  @NonNull
  public final TextView tvBgColor;

  @NonNull
  public final TextView tvMarginTitle;

  @NonNull
  public final TextView tvMarginValue;

  @NonNull
  public final TextView tvResetSetting;

  @NonNull
  public final TextView tvSpeedTitle;

  @NonNull
  public final TextView tvSpeedValue;

  @NonNull
  public final TextView tvTextColor;

  @NonNull
  public final TextView tvTextSizeTitle;

  @NonNull
  public final TextView tvTextSizeValue;

  @NonNull
  public final View viewBgColor;

  @NonNull
  public final View viewTextColor;

  /**
   * Null until setView is called; click callbacks in the subclass read it when each click fires.
   */
  @Bindable
  protected TeleprompterSettingFragment mView;

  /**
   * Parameters follow field-name order rather than layout order; the subclass fills each one from
   * a fixed index of its bindings array.
   */
  protected FragmentTeleprompterSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCloseDialog, LinearLayout llSelectBgColor,
      RecyclerView recyclerViewColor, RelativeLayout rlColor, SeekBar seekbarMargin,
      SeekBar seekbarSpeed, SeekBar seekbarTextSize, TextView tvBgColor, TextView tvMarginTitle,
      TextView tvMarginValue, TextView tvResetSetting, TextView tvSpeedTitle,
      TextView tvSpeedValue, TextView tvTextColor, TextView tvTextSizeTitle,
      TextView tvTextSizeValue, View viewBgColor, View viewTextColor) {
    // The superclass receives the binding component, the root and the count of observed local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseDialog = ivCloseDialog;
    this.llSelectBgColor = llSelectBgColor;
    this.recyclerViewColor = recyclerViewColor;
    this.rlColor = rlColor;
    this.seekbarMargin = seekbarMargin;
    this.seekbarSpeed = seekbarSpeed;
    this.seekbarTextSize = seekbarTextSize;
    this.tvBgColor = tvBgColor;
    this.tvMarginTitle = tvMarginTitle;
    this.tvMarginValue = tvMarginValue;
    this.tvResetSetting = tvResetSetting;
    this.tvSpeedTitle = tvSpeedTitle;
    this.tvSpeedValue = tvSpeedValue;
    this.tvTextColor = tvTextColor;
    this.tvTextSizeTitle = tvTextSizeTitle;
    this.tvTextSizeValue = tvTextSizeValue;
    this.viewBgColor = viewBgColor;
    this.viewTextColor = viewTextColor;
  }

  /**
   * The subclass stores the fragment, sets dirty bit 0x1, notifies the view property and requests
   * a rebind.
   */
  public abstract void setView(@Nullable TeleprompterSettingFragment view);

  /**
   * Returns null if setView has not been called yet.
   */
  @Nullable
  public TeleprompterSettingFragment getView() {
    return mView;
  }

  @NonNull
  public static FragmentTeleprompterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeleprompterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Keys the inflation on fragment_teleprompter_setting, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentTeleprompterSettingBinding>inflateInternal(inflater, R.layout.fragment_teleprompter_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeleprompterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeleprompterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated layout is not attached to any parent.
    return ViewDataBinding.<FragmentTeleprompterSettingBinding>inflateInternal(inflater, R.layout.fragment_teleprompter_setting, null, false, component);
  }

  @NonNull
  public static FragmentTeleprompterSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTeleprompterSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the binding found for this layout id is of
    // this type.
    return (FragmentTeleprompterSettingBinding)bind(component, view, R.layout.fragment_teleprompter_setting);
  }
}
