/*
 * Lists the video editor's saved drafts in a three-column grid. Tapping a draft opens it, and a
 * long press offers a popup menu with delete. The list lives in draftInfos; it is reloaded from
 * MediaApplication in onResume and after each delete, then pushed into the same DraftAdapter. A
 * long press records the row in position, which onMenuItemClick later reads to find the draft id,
 * so these two callbacks share that field.
 */
package com.jalvivan.module_home.activity;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.GridLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.videoeditor.ui.api.DraftInfo;
import com.huawei.hms.videoeditor.ui.api.MediaApplication;
import com.huawei.hms.videoeditor.ui.api.VideoEditorLaunchOption;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.adapter.DraftAdapter;
import com.jalvivan.module_home.databinding.ActivityDraftListBinding;
import com.wellemex.libcore.base.BaseCommonActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿箱
 */
public class DraftListActivity extends BaseCommonActivity<ActivityDraftListBinding> implements PopupMenu.OnMenuItemClickListener {

    private List<DraftInfo> draftInfos;

    private DraftAdapter draftAdapter;

    /**
     * Row of the last long-pressed draft. It is set before the popup shows and read when a menu
     * item is chosen.
     */
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_draft_list;
    }

    @Override
    public void initView() {
        super.initView();

        ImmersionBar.with(this).statusBarColor(R.color.white)
                .navigationBarColor(R.color.gray_f8)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();

        initDraftData();
    }

    private void initDraftData() {
        draftAdapter = new DraftAdapter(this);
        // draftInfos has not been assigned yet at this point, so the adapter starts with null. The
        // list is filled in onResume.
        draftAdapter.setData(draftInfos);
        draftAdapter.notifyDataSetChanged();

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mBinding.recyclerView.setAdapter(draftAdapter);
        draftAdapter.setSelectedListener(new DraftAdapter.OnDraftClickListener() {
            @Override
            public void onDraftClick(int position) {
                String draftId = draftInfos.get(position).getDraftId();
                // start mode 2 opens the editor on an existing draft
                MediaApplication.getInstance().launchEditorActivity(DraftListActivity.this,
                        new VideoEditorLaunchOption.Builder().setStartMode(2).setDraftId(draftId).build());
            }
        });

        draftAdapter.setLongSelectedListener(new DraftAdapter.OnDraftLongClickListener() {
            @Override
            public void onDraftLongClick(View view, int position) {
                DraftListActivity.this.position = position;
                PopupMenu popupMenu = new PopupMenu(DraftListActivity.this, view);
                popupMenu.getMenuInflater().inflate(R.menu.menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(DraftListActivity.this);
                popupMenu.show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume means drafts changed while the screen was away, such as in the
        // editor launched on tap, show on return. draftAdapter must already have been created by
        // initDraftData before this runs.
        draftInfos = MediaApplication.getInstance().getDraftList();
        draftAdapter.setData(draftInfos);
        draftAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            // The id comes from the list the adapter currently shows, at the position saved on
            // long press. The list is then re-read so the deleted draft disappears from the grid.
            String draftId = draftInfos.get(position).getDraftId();
            List<String> draftIdList = new ArrayList<>();
            draftIdList.add(draftId);
            MediaApplication.getInstance().deleteDrafts(draftIdList);

            draftInfos = MediaApplication.getInstance().getDraftList();
            draftAdapter.setData(draftInfos);
            draftAdapter.notifyDataSetChanged();
        }
        // Returning false tells PopupMenu the click was not consumed.
        return false;
    }
}
