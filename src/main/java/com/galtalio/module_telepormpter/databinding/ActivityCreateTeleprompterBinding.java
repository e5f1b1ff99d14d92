/*
 * Declares the binding type for the create-teleprompter layout: its constructor forwards the
 * binding arguments to ViewDataBinding and keeps the five views that
 * ActivityCreateTeleprompterBindingImpl picks from its bindings array. mView, marked @Bindable,
 * holds the CreateTeleprompterActivity whose methods the subclass calls on clicks, and setView,
 * which the subclass implements, replaces it.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_teleprompter.activity.CreateTeleprompterActivity;

public abstract class ActivityCreateTeleprompterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout containerRecording;

  @NonNull
  public final android.widget.EditText etMsg;

  @NonNull
  public final android.widget.EditText etTitle;

  @NonNull
  public final android.widget.ImageView ivRecord;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected CreateTeleprompterActivity mView;

  protected ActivityCreateTeleprompterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout containerRecording,
      android.widget.EditText etMsg,
      android.widget.EditText etTitle,
      android.widget.ImageView ivRecord,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerRecording = containerRecording;
    this.etMsg = etMsg;
    this.etTitle = etTitle;
    this.ivRecord = ivRecord;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable CreateTeleprompterActivity view);
}
