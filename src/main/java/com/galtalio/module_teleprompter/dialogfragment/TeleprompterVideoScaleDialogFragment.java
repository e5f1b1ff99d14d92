/*
 * Dialog with no behaviour of its own: it inflates its layout and binds itself to it, and it
 * defines no callbacks or state.
 */
package com.galtalio.module_teleprompter.dialogfragment;

import android.content.Context;
import android.view.View;

import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.databinding.DialogFragmentTeleprompterVideoScaleBinding;
import com.wellemex.libdialogfragment.BaseDialogFragment;

public class TeleprompterVideoScaleDialogFragment extends BaseDialogFragment<DialogFragmentTeleprompterVideoScaleBinding> {


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fragment_teleprompter_video_scale;
    }

    @Override
    protected void initView(Context context, View view) {
        // Binds this fragment as the layout's view variable, the only setup it performs.
        mBinding.setView(this);
    }

    @Override
    public void initEvent(Context context) {

    }

    @Override
    public void initData(Context context) {

    }

}
