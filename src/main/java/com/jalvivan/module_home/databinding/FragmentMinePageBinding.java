/*
 * Abstract binding for the mine page layout. It exposes the VIP container, a switch and four text
 * views as final fields, and keeps one bindable variable: the MinePageView that receives clicks.
 * Subclasses fill the fields from the mapped views and implement setView.
 */
package com.jalvivan.module_home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.jalvivan.module_home.view.MinePageView;

public abstract class FragmentMinePageBinding extends ViewDataBinding {
    public final LinearLayout containerVip;
    public final Switch toggleButtonLingsheng;
    public final TextView tvKtVip;
    public final TextView tvLevel;
    public final TextView tvName;
    public final TextView tvVipDesc;
    /**
     * The subclass's click listeners read this at click time, so it can be set or replaced after
     * inflation.
     */
    @Bindable
    protected MinePageView mView;

    protected FragmentMinePageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerVip, Switch toggleButtonLingsheng, TextView tvKtVip, TextView tvLevel, TextView tvName, TextView tvVipDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerVip = containerVip;
        this.toggleButtonLingsheng = toggleButtonLingsheng;
        this.tvKtVip = tvKtVip;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
        this.tvVipDesc = tvVipDesc;
    }

    public abstract void setView(MinePageView view);
}
