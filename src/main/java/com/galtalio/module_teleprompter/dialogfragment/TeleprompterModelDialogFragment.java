/*
 * Dialog that opens one of three teleprompter screens for the text given through setContentText.
 * The panel and floating choices navigate straight away through IntentManager. The record choice
 * first requests storage, audio and camera permissions and opens the camera screen from the
 * permission result callback.
 */
package com.galtalio.module_teleprompter.dialogfragment;

import android.Manifest;
import android.content.Context;
import android.view.View;

import com.jalvivan.libbasecoreui.utils.PermissionUtil;
import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.databinding.DialogFragmentModelTeleprompterBinding;
import com.galtalio.module_teleprompter.manager.IntentManager;
import com.permissionx.guolindev.callback.RequestCallback;
import com.wellemex.libdialogfragment.BaseDialogFragment;

import java.util.List;

public class TeleprompterModelDialogFragment extends BaseDialogFragment<DialogFragmentModelTeleprompterBinding> {

    /**
     * Passed as-is to each screen; it stays null if setContentText was not called before a choice
     * is tapped.
     */
    private String contentText;
    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fragment_model_teleprompter;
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

    public void onModelPanel(){
        IntentManager.toTeleprompterPanelActivity(getContext(), contentText);
    }

    public void onModelDialog(){
        IntentManager.toTeleprompterSuspendActivity(getContext(), contentText);
    }

    public void onModelRecord(){
        // The navigation happens inside the callback, so it waits until the permission request has
        // finished.
        PermissionUtil.requestPermissions(getActivity(),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA},
                new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        goActivity();
                    }
                });
    }

    /**
     * Uses getContext at callback time, so it depends on the fragment still being attached when
     * the permission result arrives.
     */
    private void goActivity(){
        IntentManager.toTeleprompterVideoCameraActivity(getContext(), contentText);
    }

    public void setContentText(String text){
        this.contentText = text;
    }

}
