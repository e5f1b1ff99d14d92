/*
 * Shows the teleprompter scripts in one directory as a refreshable list and routes item actions.
 * The directory id and name come from the launching intent, and the list loads through the view
 * model's getTeleprompter for that id, with no paging. Tapping a row opens
 * CreateTeleprompterActivity to edit it. The edit dialog deletes or moves the script, and the
 * model dialog previews its content. When the view model reports database changes through
 * returnDbData, the list reloads and UPDATE_LINES is broadcast to other screens.
 */
package com.galtalio.module_teleprompter.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;
import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.databinding.ActivityTeleprompterDirectoryBinding;
import com.galtalio.module_teleprompter.dialogfragment.TeleprompterEditDialogFragment;
import com.galtalio.module_teleprompter.dialogfragment.TeleprompterModelDialogFragment;
import com.galtalio.module_teleprompter.entity.db.TeleprompterLinesEntity;
import com.galtalio.module_teleprompter.model.TeleprompterDirectoryModel;
import com.galtalio.module_teleprompter.view.TeleprompterDirectoryView;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMActivity;
import com.wellemex.librecyclerview.adapter.BaseBindingItemPresenter;
import com.wellemex.librecyclerview.adapter.MultiTypeBindingAdapter;
import com.wellemex.librecyclerview.builder.RecyclerLoadParamsBuilder;
import com.wellemex.librecyclerview.listener.RecyclerViewLoadNetConfig;

import io.reactivex.Observable;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@CreateViewModel(value = TeleprompterDirectoryModel.class)
public class TeleprompterDirectoryActivity extends BaseMVVMActivity<TeleprompterDirectoryModel, ActivityTeleprompterDirectoryBinding>
        implements BaseBindingItemPresenter<TeleprompterLinesEntity>, TeleprompterDirectoryView {

    /**
     * Read once in initView and used by the list loader and by the delete and move calls; 0 when
     * the intent carries no directory_id.
     */
    private Long directoryId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teleprompter_directory;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_22)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mBinding.setView(this);

        directoryId = getIntent().getLongExtra("directory_id", 0);
        String title = getIntent().getStringExtra("name");
        mBinding.tvTitle.setText(title);

        // 设置 网络数据加载
        mBinding.recyclerView.setRefreshRecyclerNetConfig(new RecyclerViewLoadNetConfig() {
            @Override
            public Observable getNetObservable(Map params, int direction) {
                return mViewModel.getTeleprompter(directoryId);
            }

        });
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 16dp top gap above every row except the one at adapter position 0. On a
                // display density of 3 this is 48px above rows 1, 2 and so on, and none above row
                // 0.
                int dp16 = ConvertUtils.dp2px(16);

                int childAdapterPosition = parent.getChildAdapterPosition(view);

                outRect.set(0, childAdapterPosition == 0 ? 0 : dp16, 0, 0);
            }
        });

        // Starts with no data, and every row uses the item_directory layout. This activity is the
        // presenter for row clicks and for the edit and model buttons.
        MultiTypeBindingAdapter multiTypeBindingAdapter = new MultiTypeBindingAdapter<>(this, null, R.layout.item_directory);
        multiTypeBindingAdapter.setItemPresenter(this);

        mBinding.recyclerView.setRootViewBackgroundRes(R.color.white);
        mBinding.recyclerView.setRecyclerViewBackgroundRes(R.color.white);
        mBinding.recyclerView.firstLoad(
                new RecyclerLoadParamsBuilder()
                        .adapter(multiTypeBindingAdapter)
                        .isLoadMore(false)
                        .build());
    }

    public void onBack() {
        finish();
    }

    /**
     * Passes the row's title, content and id, so the editor opens in edit mode and replaces this
     * row when saved.
     */
    @Override
    public void onItemClick(int position, TeleprompterLinesEntity itemData) {
        Intent intent = new Intent(this, CreateTeleprompterActivity.class);
        intent.putExtra("title", itemData.getTitle());
        intent.putExtra("content", itemData.getContent());
        intent.putExtra("id", itemData.getId());
        startActivity(intent);
    }

    /**
     * Both dialog callbacks use the directory id together with the tapped row's id; the view model
     * is expected to answer through returnDbData.
     */
    public void onTeleprompterLinesEdit(int position, TeleprompterLinesEntity itemData) {
        TeleprompterEditDialogFragment teleprompterEditDialogFragment = new TeleprompterEditDialogFragment();
        teleprompterEditDialogFragment.setData(1);
        teleprompterEditDialogFragment.setOnTeleprompterEditListener(new TeleprompterEditDialogFragment.OnTeleprompterEditListener() {

            @Override
            public void onDelete() {
                mViewModel.deleteLines(directoryId, itemData.getId());
            }

            @Override
            public void onMove() {
                mViewModel.moveLines(directoryId, itemData.getId());
            }

        });
        teleprompterEditDialogFragment.show(getSupportFragmentManager());
    }

    public void onTeleprompterLinesModel(int position, TeleprompterLinesEntity itemData) {
        TeleprompterModelDialogFragment teleprompterModelDialogFragment = new TeleprompterModelDialogFragment();
        teleprompterModelDialogFragment.setContentText(itemData.getContent());
        teleprompterModelDialogFragment.show(getSupportFragmentManager());
    }

    @Override
    public void returnDbData() {
        mBinding.recyclerView.refresh();
        EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_LINES));
    }
}
