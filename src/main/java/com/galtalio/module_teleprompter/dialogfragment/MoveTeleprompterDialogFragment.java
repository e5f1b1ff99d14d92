/*
 * Centered dialog that lists every folder row and reports the id of the chosen one. initView sets
 * up the list and starts getDbData, which runs the folder query on an IO thread and stores the
 * result in the shared list field on the main thread. Item taps update position and the isSelect
 * flags; the confirm handler then reads list and position to call OnMoveListener.onMove with the
 * selected folder's id. Both handlers check list for null because the query may not have returned
 * yet.
 */
package com.galtalio.module_teleprompter.dialogfragment;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.galtalio.module_telepormpter.R;
import com.galtalio.module_telepormpter.databinding.DialogFragmentMoveTeleprompterBinding;
import com.galtalio.module_teleprompter.constants.TeleprompterConstants;
import com.galtalio.module_teleprompter.entity.db.TeleprompterLinesEntity;
import com.galtalio.module_teleprompter.manager.TeleprompterDbManager;
import com.wellemex.libdialogfragment.BaseDialogFragment;
import com.wellemex.librecyclerview.adapter.BaseBindingItemPresenter;
import com.wellemex.librecyclerview.adapter.SingleTypeBindingAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MoveTeleprompterDialogFragment extends BaseDialogFragment<DialogFragmentMoveTeleprompterBinding> implements BaseBindingItemPresenter<TeleprompterLinesEntity> {
    private SingleTypeBindingAdapter adapter;
    /**
     * Null until the folder query delivers; the same list instance is passed to the adapter, so
     * changing isSelect here changes what the adapter draws.
     */
    List<TeleprompterLinesEntity> list;
    OnMoveListener listener;
    /**
     * Defaults to 0, so confirming without tapping an item picks the first folder when the list is
     * non-empty.
     */
    int position;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fragment_move_teleprompter;
    }

    @Override
    protected void initView(Context context, View view) {
        mBinding.setView(this);
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 16dp gap above every row except the first, for example 0, 16, 16 for
                // three rows, so spacing never appears above the list.
                int top = ConvertUtils.dp2px(16);
                if (parent.getChildAdapterPosition(view) == 0) {
                    top = 0;
                }
                outRect.set(0, top, 0, 0);
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; rows arrive later through refresh in getDbData.
        adapter = new SingleTypeBindingAdapter(context,null,R.layout.item_directory_list);
        adapter.setItemPresenter(this);
        mBinding.recyclerView.setAdapter(adapter);

        // The query is started from initView, so loading begins as soon as the view exists.
        getDbData();
    }

    @Override
    public void initEvent(Context context) {

    }

    @Override
    public void initData(Context context) {

    }
    private void getDbData(){
        Observable.create(new ObservableOnSubscribe<List<TeleprompterLinesEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TeleprompterLinesEntity>> aEmit) throws Exception {
                // Filters rows by the DIRECTORY view type, so script rows never appear as move
                // targets.
                aEmit.onNext(TeleprompterDbManager.getInstance().getTeleprompterDirectoryData(TeleprompterConstants.VIEW_TYPE.DIRECTORY));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TeleprompterLinesEntity>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(List<TeleprompterLinesEntity> list) {
                        // Stores the loaded rows on the main thread, where onItemClick and onQd
                        // also read them, so no extra locking is used.
                        MoveTeleprompterDialogFragment.this.list = list;
                        adapter.refresh(list);
                    }

                    // An error is dropped, leaving list null; confirm then only dismisses the
                    // dialog.
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    public void onCancel(){
        dismiss();
    }

    public void onQd(){
        // The directory list may not be loaded yet or may be empty
        if(listener != null && list != null && position < list.size()){
            // Sends the folder's database id, not the list position.
            listener.onMove(list.get(position).getId());
        }
        dismiss();
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onItemClick(int position, TeleprompterLinesEntity item) {
        if(list != null){
            this.position = position;
            // Clears every flag first so that exactly one row is marked selected after the tap.
            for (TeleprompterLinesEntity item2 : list){
                item2.isSelect = false;
            }
            list.get(position).isSelect = true;
            // Refreshes with no argument so the adapter redraws the list it already holds, picking
            // up the new flags.
            adapter.refresh();
        }
    }

    public void setOnMoveListener(OnMoveListener listener){
        this.listener = listener;
    }


    public interface OnMoveListener {
        void onMove(long id);
    }
}
