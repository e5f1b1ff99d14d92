/*
 * Dialog shell that embeds a TeleprompterSettingFragment and passes it the scrolling list and
 * settings listener it was given. The type, list and listener must all be set through the setters
 * before initView runs, because initView reads them once to create and configure the child
 * fragment. initEvent then lets the child's close action dismiss this dialog.
 */
package com.galtalio.module_teleprompter.dialogfragment;

import android.content.Context;
import android.view.View;

import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.databinding.DialogFragmentSettingTeleprompterBinding;
import com.galtalio.module_teleprompter.fragment.TeleprompterSettingFragment;
import com.galtalio.module_teleprompter.manager.FragmentManager;
import com.galtalio.module_teleprompter.widget.ViewAutoPollRecyclerView;
import com.wellemex.libdialogfragment.BaseDialogFragment;

public class TeleprompterSettingDialogFragment extends BaseDialogFragment<DialogFragmentSettingTeleprompterBinding> {

    /**
     * Not used by this dialog itself; it is only forwarded to the embedded settings fragment.
     */
    private ViewAutoPollRecyclerView recyclerViewContentLoop;

    private TeleprompterSettingFragment.TeleprompterSettingListener teleprompterSettingListener;

    /**
     * Defaults to 1 when setType is never called, and selects which settings fragment the module's
     * FragmentManager returns.
     */
    private int type = 1;

    private TeleprompterSettingFragment teleprompterSettingFragment;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fragment_setting_teleprompter;
    }

    @Override
    protected void initView(Context context, View view) {

        // FragmentManager here is the module's own class, not the androidx one used for the
        // transaction below.
        teleprompterSettingFragment = FragmentManager.getTeleprompterSettingFragment(type);
        teleprompterSettingFragment.setViewAutoPollRecyclerView(recyclerViewContentLoop);
        // Uses the child fragment manager so the settings fragment lives inside this dialog and is
        // placed in the fl_content container.
        getChildFragmentManager().beginTransaction().add(R.id.fl_content, teleprompterSettingFragment).commit();
        teleprompterSettingFragment.setTeleprompterSettingListener(teleprompterSettingListener);
    }

    @Override
    public void initEvent(Context context) {

        // Relies on initView having already created teleprompterSettingFragment; otherwise this
        // call would hit a null field.
        teleprompterSettingFragment.setTeleprompterSettingCloseListener(() -> {
            dismiss();
        });

    }

    @Override
    public void initData(Context context) {

    }

    public void setType(int type) {
        this.type = type;
    }

    public void setViewAutoPollRecyclerView(ViewAutoPollRecyclerView recyclerViewContentLoop) {
        this.recyclerViewContentLoop = recyclerViewContentLoop;
    }

    public void setTeleprompterSettingListener(TeleprompterSettingFragment.TeleprompterSettingListener teleprompterSettingListener) {
        this.teleprompterSettingListener = teleprompterSettingListener;
    }

}
