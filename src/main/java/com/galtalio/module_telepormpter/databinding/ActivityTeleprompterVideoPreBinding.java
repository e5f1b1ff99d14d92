/*
 * Declares the contract for a binding over a video preview layout. The concrete binding supplies
 * the JzvdStd player and the MyActionBar found in the layout, and keeps the
 * TeleprompterVideoPreActivity that a click is sent to.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import cn.jzvd.JzvdStd;
import com.galtalio.module_teleprompter.activity.TeleprompterVideoPreActivity;
import com.jalvivan.libbasecoreui.widget.MyActionBar;

public abstract class ActivityTeleprompterVideoPreBinding extends ViewDataBinding {
    public final JzvdStd jzVideo;
    public final MyActionBar myActionBar;
    /**
     * Read by the subclass at click time; when it is null, the click is ignored.
     */
    protected TeleprompterVideoPreActivity mView;

    protected ActivityTeleprompterVideoPreBinding(Object bindingComponent, View root, int localFieldCount, JzvdStd jzVideo, MyActionBar myActionBar) {
        super(bindingComponent, root, localFieldCount);
        this.jzVideo = jzVideo;
        this.myActionBar = myActionBar;
    }

    public abstract void setView(TeleprompterVideoPreActivity view);
}
