/*
 * Holds typed references to the views of the floating_teleprompter_suspend layout, whose root is a
 * ShadowLayout. The inflate overloads build the layout from an inflater and pass its root to bind.
 * bind looks up each required child by id and constructs the holder only when every lookup
 * succeeds. If any child is absent, bind throws a NullPointerException naming the resource id that
 * failed. The root is exposed both through getRoot and as the rlContainer field, so both refer to
 * the same ShadowLayout.
 */
package com.galtalio.module_telepormpter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvivan.libbasecoreui.widget.ScaleImage;
import com.jalvivan.libbasecoreui.widget.ShadowLayout;
import com.galtalio.module_telepormpter.R;
import com.galtalio.module_teleprompter.widget.ViewAutoPollRecyclerView;

public final class FloatingTeleprompterSuspendBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final FrameLayout flSuspendClose;

  @NonNull
  public final FrameLayout flSuspendRotate;

  @NonNull
  public final ImageView ivFloatingPlayStatus;

  @NonNull
  public final ImageView ivPlayNextLine;

  @NonNull
  public final ImageView ivPlayPreLine;

  @NonNull
  public final ImageView ivPlayReset;

  @NonNull
  public final ScaleImage ivScale;

  @NonNull
  public final ViewAutoPollRecyclerView recyclerViewContentLoop;

  @NonNull
  public final ShadowLayout rlContainer;

  @NonNull
  public final RelativeLayout rlTopAction;

  private FloatingTeleprompterSuspendBinding(@NonNull ShadowLayout rootView,
      @NonNull FrameLayout flSuspendClose, @NonNull FrameLayout flSuspendRotate,
      @NonNull ImageView ivFloatingPlayStatus, @NonNull ImageView ivPlayNextLine,
      @NonNull ImageView ivPlayPreLine, @NonNull ImageView ivPlayReset,
      @NonNull ScaleImage ivScale, @NonNull ViewAutoPollRecyclerView recyclerViewContentLoop,
      @NonNull ShadowLayout rlContainer, @NonNull RelativeLayout rlTopAction) {
    this.rootView = rootView;
    this.flSuspendClose = flSuspendClose;
    this.flSuspendRotate = flSuspendRotate;
    this.ivFloatingPlayStatus = ivFloatingPlayStatus;
    this.ivPlayNextLine = ivPlayNextLine;
    this.ivPlayPreLine = ivPlayPreLine;
    this.ivPlayReset = ivPlayReset;
    this.ivScale = ivScale;
    this.recyclerViewContentLoop = recyclerViewContentLoop;
    this.rlContainer = rlContainer;
    this.rlTopAction = rlTopAction;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingTeleprompterSuspendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has nothing to build the root's layout parameters from,
    // and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingTeleprompterSuspendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false and adds the root afterwards, so bind always receives
    // the layout's own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.floating_teleprompter_suspend, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingTeleprompterSuspendBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break out of the labelled block it
    // still names the view that was not found.
    int id;
    missingId: {
      id = R.id.fl_suspend_close;
      FrameLayout flSuspendClose = rootView.findViewById(id);
      if (flSuspendClose == null) {
        break missingId;
      }

      id = R.id.fl_suspend_rotate;
      FrameLayout flSuspendRotate = rootView.findViewById(id);
      if (flSuspendRotate == null) {
        break missingId;
      }

      id = R.id.iv_floating_play_status;
      ImageView ivFloatingPlayStatus = rootView.findViewById(id);
      if (ivFloatingPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_play_next_line;
      ImageView ivPlayNextLine = rootView.findViewById(id);
      if (ivPlayNextLine == null) {
        break missingId;
      }

      id = R.id.iv_play_pre_line;
      ImageView ivPlayPreLine = rootView.findViewById(id);
      if (ivPlayPreLine == null) {
        break missingId;
      }

      id = R.id.iv_play_reset;
      ImageView ivPlayReset = rootView.findViewById(id);
      if (ivPlayReset == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      ScaleImage ivScale = rootView.findViewById(id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.recyclerView_content_loop;
      ViewAutoPollRecyclerView recyclerViewContentLoop = rootView.findViewById(id);
      if (recyclerViewContentLoop == null) {
        break missingId;
      }

      // The container is the root itself rather than a child found by id, so it needs no null
      // check; the cast requires the layout root to be a ShadowLayout.
      ShadowLayout rlContainer = (ShadowLayout) rootView;

      id = R.id.rl_top_action;
      RelativeLayout rlTopAction = rootView.findViewById(id);
      if (rlTopAction == null) {
        break missingId;
      }

      return new FloatingTeleprompterSuspendBinding((ShadowLayout) rootView, flSuspendClose,
          flSuspendRotate, ivFloatingPlayStatus, ivPlayNextLine, ivPlayPreLine, ivPlayReset, ivScale,
          recyclerViewContentLoop, rlContainer, rlTopAction);
    }
    // Reached only by a break; for example, if iv_scale is absent, id still equals R.id.iv_scale
    // and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
