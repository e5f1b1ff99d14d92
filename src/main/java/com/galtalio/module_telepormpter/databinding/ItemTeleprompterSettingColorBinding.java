/*
 * Abstract binding for a color swatch item in a settings list. It exposes the swatch view and
 * holds the color string, position and fragment that the subclass's setters store.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.galtalio.module_teleprompter.fragment.TeleprompterSettingFragment;

public abstract class ItemTeleprompterSettingColorBinding extends ViewDataBinding {
    public final View viewColor;
    /**
     * Read by the subclass at click time and passed to the fragment.
     */
    protected String mItemData;
    protected Integer mItemPosition;
    protected TeleprompterSettingFragment mPresenter;

    protected ItemTeleprompterSettingColorBinding(Object bindingComponent, View root, int localFieldCount, View viewColor) {
        super(bindingComponent, root, localFieldCount);
        this.viewColor = viewColor;
    }

    public abstract void setItemData(String itemData);

    public abstract void setItemPosition(Integer itemPosition);

    public abstract void setPresenter(TeleprompterSettingFragment presenter);
}
