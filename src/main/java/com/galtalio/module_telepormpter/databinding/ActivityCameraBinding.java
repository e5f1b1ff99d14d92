/*
 * Declares the camera layout's binding type: the constructor forwards bindingComponent, root and
 * localFieldCount to ViewDataBinding and stores the four views that ActivityCameraBindingImpl
 * pulls from its bindings array. The activity variable lives in mView, and setView is left to that
 * subclass, which also reads mView when dispatching clicks.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.galtalio.module_teleprompter.activity.TeleprompterVideoCameraActivity;
import com.galtalio.module_teleprompter.widget.ViewAutoPollRecyclerView;

public abstract class ActivityCameraBinding extends ViewDataBinding {
    public final ImageView ivPlayTime;
    public final ViewAutoPollRecyclerView recyclerView;
    public final SurfaceView surfaceView;
    public final TextView tvRecord;
    protected TeleprompterVideoCameraActivity mView;

    protected ActivityCameraBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivPlayTime, ViewAutoPollRecyclerView recyclerView, SurfaceView surfaceView, TextView tvRecord) {
        super(bindingComponent, root, localFieldCount);
        this.ivPlayTime = ivPlayTime;
        this.recyclerView = recyclerView;
        this.surfaceView = surfaceView;
        this.tvRecord = tvRecord;
    }

    public abstract void setView(TeleprompterVideoCameraActivity view);
}
