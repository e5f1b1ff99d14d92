/*
 * The list loads through mViewModel.getTeleprompter, and both a returnDbData callback and an
 * UPDATE_LINES event re-run that load by refreshing the recycler. Row taps reach onItemClick
 * through the adapter's presenter and open a folder screen or the editor. The row edit and
 * play-mode handlers open dialogs whose choices end in the view model's delete, rename, move and
 * create calls. After such a call, the list is expected to come back through returnDbData.
 */
package com.galtalio.module_teleprompter.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.databinding.FragmentTeleprompterPageBinding;
import com.galtalio.module_teleprompter.activity.CreateTeleprompterActivity;
import com.galtalio.module_teleprompter.activity.TeleprompterDirectoryActivity;
import com.galtalio.module_teleprompter.activity.TutorialActivity;
import com.galtalio.module_teleprompter.constants.TeleprompterConstants;
import com.galtalio.module_teleprompter.dialogfragment.AddTeleprompterDialogFragment;
import com.galtalio.module_teleprompter.dialogfragment.CreateDirectoryDialogFragment;
import com.galtalio.module_teleprompter.dialogfragment.MoveTeleprompterDialogFragment;
import com.galtalio.module_teleprompter.dialogfragment.TeleprompterEditDialogFragment;
import com.galtalio.module_teleprompter.dialogfragment.TeleprompterModelDialogFragment;
import com.galtalio.module_teleprompter.entity.db.TeleprompterLinesEntity;
import com.galtalio.module_teleprompter.model.TeleprompterModel;
import com.galtalio.module_teleprompter.view.TeleprompterView;
import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;
import com.jalvivan.module_route.TeleprompterModuleRoute;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMFragment;
import com.wellemex.librecyclerview.adapter.BaseBindingItemPresenter;
import com.wellemex.librecyclerview.adapter.MultiTypeBindingAdapter;
import com.wellemex.librecyclerview.builder.RecyclerLoadParamsBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 台本页: scripts and folders from the database, refreshed on UPDATE_LINES.
 */
@Route(path = TeleprompterModuleRoute.TELEPROMPTER_PAGE)
@CreateViewModel(TeleprompterModel.class)
public class TeleprompterPageFragment extends BaseMVVMFragment<TeleprompterModel, FragmentTeleprompterPageBinding>
        implements TeleprompterView, BaseBindingItemPresenter<TeleprompterLinesEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_teleprompter_page;
    }

    @Override
    public void initView() {
        mBinding.setView(this);
        // params and pageIndex are ignored, since the whole list comes from one call and load-more
        // is turned off below.
        mBinding.recyclerView.setRefreshRecyclerNetConfig((params, pageIndex) -> mViewModel.getTeleprompter());
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row except the first gets a 16dp top gap. Position 0 gives 0, position 3
                // gives dp2px(16). A view with no adapter position (-1) also gets the gap.
                outRect.set(0, parent.getChildAdapterPosition(view) == 0 ? 0 : ConvertUtils.dp2px(16), 0, 0);
            }
        });
        // Starts with no data; item_teleprompter_lines is the layout for any view type not
        // registered afterwards.
        MultiTypeBindingAdapter<TeleprompterLinesEntity> adapter = new MultiTypeBindingAdapter<>(mActivity, null, R.layout.item_teleprompter_lines);
        adapter.addItemViewType(TeleprompterConstants.VIEW_TYPE.DIRECTORY, R.layout.item_teleprompter_directory);
        // Makes this fragment the presenter the rows call, which is how onItemClick receives taps.
        adapter.setItemPresenter(this);
        mBinding.recyclerView.firstLoad(new RecyclerLoadParamsBuilder().adapter(adapter).isLoadMore(false).build());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    protected boolean isRegisterEvent() {
        // Opts this fragment into the base class's event registration, which onEvent relies on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEntity event) {
        // Other event codes are ignored. The main thread is required because refresh works on the
        // view.
        if (event.getCode() == EventBusConstants.UPDATE_LINES) {
            mBinding.recyclerView.refresh();
        }
    }

    @Override
    public void onTutorial() {
        startActivity(new Intent(mActivity, TutorialActivity.class));
    }

    @Override
    public void onCreateTeleprompter() {
        // The first callback opens the editor with no extras, unlike onItemClick, so it starts a
        // new script. The second passes the folder request to createDirectory.
        AddTeleprompterDialogFragment.show(getChildFragmentManager(),
                () -> startActivity(new Intent(mActivity, CreateTeleprompterActivity.class)),
                mViewModel::createDirectory);
    }

    @Override
    public void returnDbData() {
        mBinding.recyclerView.refresh();
    }

    /**
     * A folder opens the folder screen; a script opens the editor with its title, content and id.
     */
    @Override
    public void onItemClick(int position, TeleprompterLinesEntity itemData) {
        Intent intent;
        // Only DIRECTORY rows open the folder screen; every other view type opens the editor.
        if (itemData.getViewType() == TeleprompterConstants.VIEW_TYPE.DIRECTORY) {
            intent = new Intent(mActivity, TeleprompterDirectoryActivity.class);
            intent.putExtra("directory_id", itemData.getId());
            intent.putExtra("name", itemData.getName());
        } else {
            intent = new Intent(mActivity, CreateTeleprompterActivity.class);
            intent.putExtra("title", itemData.getTitle());
            intent.putExtra("content", itemData.getContent());
            intent.putExtra("id", itemData.getId());
        }
        startActivity(intent);
    }

    /**
     * Delete for both; the second action renames a folder or moves a script into a folder.
     */
    public void onTeleprompterLinesEdit(int position, TeleprompterLinesEntity itemData) {
        // This flag picks both the dialog's mode and what onMove does below, so the two stay in
        // step.
        boolean directory = itemData.getViewType() == TeleprompterConstants.VIEW_TYPE.DIRECTORY;
        TeleprompterEditDialogFragment dialog = new TeleprompterEditDialogFragment();
        dialog.setData(directory ? 2 : 0);
        dialog.setOnTeleprompterEditListener(new TeleprompterEditDialogFragment.OnTeleprompterEditListener() {
            @Override
            public void onDelete() {
                // Deletes by id, which works for scripts and folders alike.
                mViewModel.deleteLines(itemData.getId());
            }

            @Override
            public void onMove() {
                if (directory) {
                    CreateDirectoryDialogFragment rename = new CreateDirectoryDialogFragment();
                    rename.setData(1);
                    // The name entered in the dialog goes to updateDirectoryName together with
                    // this folder's id.
                    rename.setOnCreateDirectoryListener(name -> mViewModel.updateDirectoryName(name, itemData.getId()));
                    rename.show(getChildFragmentManager());
                } else {
                    MoveTeleprompterDialogFragment move = new MoveTeleprompterDialogFragment();
                    // The whole entity and the target folder id chosen in the dialog go to
                    // moveLines.
                    move.setOnMoveListener(id -> mViewModel.moveLines(itemData, id));
                    move.show(getChildFragmentManager());
                }
            }
        });
        dialog.show(getChildFragmentManager());
    }

    public void onTeleprompterLinesModel(int position, TeleprompterLinesEntity itemData) {
        TeleprompterModelDialogFragment dialog = new TeleprompterModelDialogFragment();
        // The play-mode dialog receives only the script text, not its id or title.
        dialog.setContentText(itemData.getContent());
        dialog.show(getChildFragmentManager());
    }
}
