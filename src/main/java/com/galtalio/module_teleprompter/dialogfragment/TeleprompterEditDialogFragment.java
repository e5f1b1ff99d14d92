/*
 * Bottom sheet offering delete and move actions for an item and forwarding each to an
 * OnTeleprompterEditListener before closing. setData changes only the wording of the move button:
 * type 1 shows a move-out label and type 2 a rename label, while the same onMove callback fires in
 * every case, so the caller must interpret it by the type it passed.
 */
package com.galtalio.module_teleprompter.dialogfragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.databinding.DialogFragmentTeleprompterEditBinding;
import com.wellemex.libdialogfragment.BaseDialogFragment;

public class TeleprompterEditDialogFragment extends BaseDialogFragment<DialogFragmentTeleprompterEditBinding> {

    OnTeleprompterEditListener listener;
    /**
     * Read in initView, so setData must be called before the view is built; values other than 1
     * and 2 keep the layout's label.
     */
    int type;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fragment_teleprompter_edit;
    }

    @Override
    protected void initView(Context context, View view) {
        mBinding.setView(this);
        if(type == 1){
            mBinding.tvMove.setText("移出");
        }else if(type == 2){
            mBinding.tvMove.setText("修改文件名");
        }
    }

    @Override
    public void initEvent(Context context) {
    }

    @Override
    public void initData(Context context) {

    }

    public void onDelete(){
        if(listener != null){
            listener.onDelete();
        }
        // Closes the dialog even when no listener is set.
        dismiss();
    }

    public void onMove(){
        if(listener != null){
            listener.onMove();
        }
        dismiss();
    }

    public void onCancel(){
       dismiss();
    }

    public void setData(int type){
        this.type = type;
    }
    public void setOnTeleprompterEditListener(OnTeleprompterEditListener listener){
        this.listener = listener;
    }
    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }


    public interface OnTeleprompterEditListener {
        void onDelete();
        void onMove();
    }
}
