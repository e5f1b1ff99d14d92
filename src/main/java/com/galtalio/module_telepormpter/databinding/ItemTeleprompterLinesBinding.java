/*
 * Abstract binding for a lines list row. It exposes the row container and holds the fragment,
 * entity and position the row is bound to, with abstract setters that the concrete subclass
 * implements to mark changes and rebind.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galtalio.module_teleprompter.entity.db.TeleprompterLinesEntity;
import com.galtalio.module_teleprompter.fragment.TeleprompterPageFragment;

public abstract class ItemTeleprompterLinesBinding extends ViewDataBinding {

  /**
   * The row container, taken from mapping slot 0 by the subclass, which gives it a click listener.
   */
  public final LinearLayout llItemContent;

  @Bindable
  protected TeleprompterPageFragment mPresenter;

  @Bindable
  protected TeleprompterLinesEntity mItemData;

  @Bindable
  protected Integer mItemPosition;

  protected ItemTeleprompterLinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItemContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemContent = llItemContent;
  }

  public abstract void setPresenter(@Nullable TeleprompterPageFragment presenter);

  public abstract void setItemData(@Nullable TeleprompterLinesEntity itemData);

  public abstract void setItemPosition(@Nullable Integer itemPosition);
}
