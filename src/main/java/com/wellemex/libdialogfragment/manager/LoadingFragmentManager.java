/*
 * Process-wide holder of the loading dialog, which is built in code as a centered progress spinner
 * with an optional caption from the "text" argument. showLoadingDialog first dismisses any tracked
 * dialog, then adds a new one under the tag "loading" unless the activity is finishing or its
 * state is saved. dismissLoadingDialog removes the tracked dialog and forgets it.
 */
package com.wellemex.libdialogfragment.manager;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Shows one loading dialog at a time; showing a new one closes the previous one.
 */
public class LoadingFragmentManager {
    private static final LoadingFragmentManager INSTANCE = new LoadingFragmentManager();
    /**
     * The dialog shown last, or null when none is tracked. The holder outlives activities, so this
     * can point to a fragment of whichever activity showed it last.
     */
    private LoadingDialogFragment dialog;

    public static LoadingFragmentManager getInstance() {
        return INSTANCE;
    }

    public void showLoadingDialog(FragmentActivity activity, String text) {
        // Dismissing comes before the early return below, so a refused show still closes the
        // previous dialog.
        dismissLoadingDialog();
        FragmentManager manager = activity.getSupportFragmentManager();
        // show commits a fragment transaction, and a commit after the state is saved throws. In
        // that case the method returns with nothing shown and dialog left null.
        if (activity.isFinishing() || manager.isStateSaved()) {
            return;
        }
        dialog = new LoadingDialogFragment();
        Bundle args = new Bundle();
        args.putString("text", text);
        dialog.setArguments(args);
        dialog.show(manager, "loading");
    }

    public void dismissLoadingDialog() {
        if (dialog != null) {
            // dismissAllowingStateLoss avoids that same exception when the dialog is hidden during
            // teardown.
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    public static class LoadingDialogFragment extends DialogFragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout layout = new LinearLayout(inflater.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // 24 dp converted to pixels, e.g. 72 px at density 3.0.
            int padding = (int) (24 * getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(inflater.getContext()));
            // The text is passed as an argument rather than a field, so it survives the fragment
            // being recreated from saved state. A null or empty text leaves only the spinner.
            String text = requireArguments().getString("text");
            if (text != null && !text.isEmpty()) {
                TextView textView = new TextView(inflater.getContext());
                textView.setText(text);
                textView.setTextColor(Color.DKGRAY);
                layout.addView(textView);
            }
            return layout;
        }
    }
}
