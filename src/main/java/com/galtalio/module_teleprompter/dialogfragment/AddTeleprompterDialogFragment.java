package com.galtalio.module_teleprompter.dialogfragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.databinding.DialogFragmentAddTeleprompterBinding;
import com.wellemex.libdialogfragment.BaseDialogFragment;

public class AddTeleprompterDialogFragment extends BaseDialogFragment<DialogFragmentAddTeleprompterBinding> {

    OnAddTeleprompterListener listener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fragment_add_teleprompter;
    }

    @Override
    protected void initView(Context context, View view) {
        mBinding.setView(this);
    }

    @Override
    public void initEvent(Context context) {

    }

    @Override
    public void initData(Context context) {

    }

    /**
     * Notifies the listener, if one is set, and then closes. With no listener the tap only closes
     * the dialog.
     */
    public void onCreateLines(){
        if(listener != null){
            listener.onCreateLines();
        }
        dismiss();
    }

    public void onCreateDirectory(){
        if(listener != null){
            listener.onCreateDirectory();
        }
        dismiss();
    }
    public void setOnAddTeleprompterListener(OnAddTeleprompterListener listener){
        this.listener = listener;
    }

    /**
     * Callback for the two choices. The dialog dismisses itself after either call, so implementers
     * do not need to close it.
     */
    public interface OnAddTeleprompterListener {
        void onCreateLines();
        void onCreateDirectory();
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
