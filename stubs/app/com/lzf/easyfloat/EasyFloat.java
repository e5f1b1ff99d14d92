// Stand-in for EasyFloat (com.lzf.easyfloat): shows one layout in a system window over the app,
// hidden while a filtered activity is in front; asks for the overlay permission when it is missing.
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnFloatAnimator;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.Arrays;
import java.util.List;

public class EasyFloat {
    private static View sView;
    private static Application.ActivityLifecycleCallbacks sFilter;

    public static Builder with(Context context) {
        return new Builder(context.getApplicationContext());
    }

    public static void dismiss() {
        if (sView == null) return;
        Application app = (Application) sView.getContext().getApplicationContext();
        app.unregisterActivityLifecycleCallbacks(sFilter);
        ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).removeView(sView);
        sView = null;
    }

    public static class Builder {
        private final Context context;
        private int x, y, layout;
        private List<Class<?>> filter = Arrays.asList();
        private OnInvokeView invokeView;

        Builder(Context context) {
            this.context = context;
        }

        /** ALL_TIME is the only pattern: the window stays over every screen and the home screen. */
        public Builder setShowPattern(ShowPattern pattern) {
            return this;
        }

        public Builder setLocation(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder setAnimator(OnFloatAnimator animator) {
            return this;
        }

        public Builder setFilter(Class<?>... activities) {
            filter = Arrays.asList(activities);
            return this;
        }

        public Builder setLayout(int layout, OnInvokeView invokeView) {
            this.layout = layout;
            this.invokeView = invokeView;
            return this;
        }

        /** One window at a time, like the library's default tag. */
        public void show() {
            if (sView != null) return;
            // Without the overlay permission this opens the settings screen and returns, so
            // nothing appears until show is called again; the library instead waits for the grant
            // and then shows the window.
            if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(context)) {
                context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            // like the library, the layout sits in a FrameLayout, so its root has FrameLayout params
            FrameLayout view = new FrameLayout(context);
            LayoutInflater.from(context).inflate(layout, view, true);
            if (invokeView != null) invokeView.invoke(view);
            // The window gets no touch handling, so it cannot be dragged, unlike the library's
            // floats, which are draggable by default.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, Build.VERSION.SDK_INT >= 26
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.x = x;
            lp.y = y;
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(view, lp);
            sView = view;
            sFilter = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity a) {
                    view.setVisibility(filter.contains(a.getClass()) ? View.GONE : View.VISIBLE);
                }

                @Override public void onActivityCreated(Activity a, Bundle b) {}
                @Override public void onActivityStarted(Activity a) {}
                @Override public void onActivityPaused(Activity a) {}
                @Override public void onActivityStopped(Activity a) {}
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
                @Override public void onActivityDestroyed(Activity a) {}
            };
            ((Application) context).registerActivityLifecycleCallbacks(sFilter);
        }
    }
}
