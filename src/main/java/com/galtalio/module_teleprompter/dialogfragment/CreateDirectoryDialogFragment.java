/*
 * Centered dialog that asks for a folder name and hands the trimmed text to an
 * OnCreateDirectoryListener. setData chooses its mode: with type 1 the title is replaced with a
 * rename prompt, while any other value keeps the layout's own title. An empty entry shows a short
 * toast and keeps the dialog open.
 */
package com.galtalio.module_teleprompter.dialogfragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.databinding.DialogFragmentCreareDirectoryBinding;
import com.wellemex.libdialogfragment.BaseDialogFragment;

public class CreateDirectoryDialogFragment extends BaseDialogFragment<DialogFragmentCreareDirectoryBinding> {

    /**
     * Read once in initView, so setData must be called before the dialog's view is built for the
     * title change to appear.
     */
    int type;
    OnCreateDirectoryListener listener;
    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fragment_creare_directory;
    }

    @Override
    protected void initView(Context context, View view) {
        mBinding.setView(this);
        if(type == 1){
           mBinding.tvTitle.setText("修改文件名");
        }
    }

    @Override
    public void initEvent(Context context) {

    }

    @Override
    public void initData(Context context) {

    }

    public void onCancel(){
        dismiss();
    }
    public void onQd(){
        // Trimming first means input made only of spaces, such as "   ", becomes "" and is
        // rejected below.
        String name = mBinding.etName.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            ToastUtils.showShort("请输入文件名");
            // Returning here skips dismiss, so the user can correct the name without reopening the
            // dialog.
            return;
        }
        if(listener != null){
            // The listener receives the trimmed name, for example "Intro" for " Intro ".
            listener.onCreate(name);
        }
        dismiss();
    }
    public void setData(int type){
        this.type = type;
    }
    public void setOnCreateDirectoryListener(OnCreateDirectoryListener listener){
        this.listener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }


    public interface OnCreateDirectoryListener {
        void onCreate(String name);
    }
}
