/*
 * Centered dialog offering two choices, a new script or a new folder, and forwarding the tap to an
 * OnAddTeleprompterListener before closing itself. The static show helper wires that listener for
 * callers. The script choice simply runs a Runnable. The folder choice chains into
 * CreateDirectoryDialogFragment on the same FragmentManager, turns the typed name into a folder
 * TeleprompterLinesEntity and passes it to a Consumer; the entity is only built here, and the
 * caller decides what to do with it.
 */
package com.galtalio.module_teleprompter.dialogfragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.databinding.DialogFragmentAddTeleprompterBinding;
import com.galtalio.module_teleprompter.constants.TeleprompterConstants;
import com.galtalio.module_teleprompter.entity.db.TeleprompterLinesEntity;
import com.wellemex.libdialogfragment.BaseDialogFragment;

public class AddTeleprompterDialogFragment extends BaseDialogFragment<DialogFragmentAddTeleprompterBinding> {

    /**
     * Stays null until setOnAddTeleprompterListener is called, so a tap then only closes the
     * dialog.
     */
    OnAddTeleprompterListener listener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fragment_add_teleprompter;
    }

    @Override
    protected void initView(Context context, View view) {
        // Binds this fragment as the layout's view variable so its handler methods are reachable
        // from the binding.
        mBinding.setView(this);
    }

    @Override
    public void initEvent(Context context) {

    }

    @Override
    public void initData(Context context) {

    }

    public void onCreateLines(){
        if(listener != null){
            listener.onCreateLines();
        }
        // Dismisses whether or not a listener was set, so each choice closes the dialog exactly
        // once.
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
     * Shows the dialog in manager: a script runs createLines; a folder asks for its name in
     * CreateDirectoryDialogFragment and hands the new folder row to createDirectory.
     */
    public static void show(FragmentManager manager, Runnable createLines, Consumer<TeleprompterLinesEntity> createDirectory) {
        AddTeleprompterDialogFragment dialog = new AddTeleprompterDialogFragment();
        dialog.setOnAddTeleprompterListener(new OnAddTeleprompterListener() {
            @Override
            public void onCreateLines() {
                createLines.run();
            }

            @Override
            public void onCreateDirectory() {
                // The name dialog is opened from inside the listener callback, before
                // onCreateDirectory dismisses this dialog, and it is shown on the same manager.
                CreateDirectoryDialogFragment create = new CreateDirectoryDialogFragment();
                create.setOnCreateDirectoryListener(name -> {
                    // Only name, creation time and view type are set; any other field keeps
                    // whatever default TeleprompterLinesEntity gives it.
                    TeleprompterLinesEntity entity = new TeleprompterLinesEntity();
                    entity.setName(name);
                    entity.setCreateTime(System.currentTimeMillis());
                    // Marking the row as DIRECTORY is what later lets the folder query in
                    // MoveTeleprompterDialogFragment find it.
                    entity.setViewType(TeleprompterConstants.VIEW_TYPE.DIRECTORY);
                    createDirectory.accept(entity);
                });
                create.show(manager);
            }
        });
        dialog.show(manager);
    }

    public interface OnAddTeleprompterListener {
        void onCreateLines();
        void onCreateDirectory();
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
