/*
 * Collects the mode and counts, then listener() registers a one-shot result callback, launches the
 * picker, copies each returned content Uri into the cache dir and reports the copies. The only
 * static state is the key counter.
 */
package com.jalvivan.lib_pictureselect;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.jalvivan.lib_pictureselect.config.PhotoConfig;
import com.jalvivan.lib_pictureselect.entity.SelectMediaEntity;
import com.jalvivan.lib_pictureselect.interfaces.OnSelectResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system picker (ACTION_GET_CONTENT) from the activity and answers with local copies of
 * the picked items; fewer than minCount (or a cancel) answers an empty list.
 */
public class PhotoSelectorBuilder {
    /**
     * Incremented on each listener() call, so every registration gets a distinct registry key.
     */
    private static int seq;
    private final FragmentActivity activity;
    private PhotoConfig.Mode mode = PhotoConfig.Mode.PHOTO;
    /**
     * maxCount defaults to 1 (a single pick), minCount to 0 (no lower bound).
     */
    private int maxCount = 1, minCount;

    private PhotoSelectorBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PhotoSelectorBuilder builder(FragmentActivity activity) {
        return new PhotoSelectorBuilder(activity);
    }

    public PhotoSelectorBuilder mode(PhotoConfig.Mode mode) {
        this.mode = mode;
        return this;
    }

    public PhotoSelectorBuilder maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PhotoSelectorBuilder minCount(int minCount) {
        this.minCount = minCount;
        return this;
    }

    public void listener(OnSelectResultListener<List<SelectMediaEntity>> listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mode == PhotoConfig.Mode.VIDEO ? "video/*" : "image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        // Held in a list so the callback, which is created before register returns, can still
        // reach its own launcher.
        List<ActivityResultLauncher<Intent>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register("photo_selector_" + seq++,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // Unregistered on the first result, so each listener() call answers once.
                    launcher.get(0).unregister();
                    Intent data = result.getData();
                    List<Uri> uris = new ArrayList<>();
                    if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                        ClipData clip = data.getClipData();
                        // Multiple picks come as ClipData; a single pick may come only as getData.
                        if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                        else if (data.getData() != null) uris.add(data.getData());
                    }
                    List<SelectMediaEntity> list = new ArrayList<>();
                    // Caps the count at maxCount: with five items picked and maxCount 3, only the
                    // first three are copied.
                    for (Uri uri : uris.subList(0, Math.min(maxCount, uris.size()))) {
                        String path = copy(uri);
                        if (path != null) list.add(new SelectMediaEntity(path));
                    }
                    // minCount is checked after copying: with minCount 2, two items picked and one
                    // failing copy, the listener gets an empty list.
                    listener.onResult(list.size() < minCount ? new ArrayList<>() : list);
                }));
        launcher.get(0).launch(intent);
    }

    private String copy(Uri uri) {
        // Characters other than letters, digits, _, . and - become _, e.g. "a b.jpg" becomes
        // "a_b.jpg". The nanoTime prefix keeps repeated names apart.
        String name = uri.getLastPathSegment() == null ? "media" : uri.getLastPathSegment().replaceAll("[^\\w.-]", "_");
        File target = new File(activity.getCacheDir(), System.nanoTime() + "_" + name);
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return target.getAbsolutePath();
        } catch (Exception e) {
            // Any failure to open or copy returns null, and that item is left out.
            return null;
        }
    }
}
