/*
 * Searches copywriting entries by a keyword and lists them with a copy button on each row.
 * initView binds the activity as the layout's view and calls toSearch, which sets up the adapter,
 * the row decorator and the network config, then starts the first load. toGenerate stores the
 * typed keyword in mkeyWords and refreshes the list. The network config reads mkeyWords on every
 * load, so each request uses the latest accepted keyword.
 */
package com.jalvivan.module_home.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.databinding.ActivityAudoCopywritingBinding;
import com.jalvivan.module_home.databinding.ItemToGenerateCopywritingBinding;
import com.jalvivan.module_home.model.AutoCopyWritingModel;
import com.jalvivan.module_home.view.AutoCopyWritingView;
import com.jalvivan.module_route.HomeModuleRoute;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMActivity;
import com.wellemex.libdatarepository.bean.ResExtBean;
import com.wellemex.librecyclerview.adapter.BaseDataBindingDecorator;
import com.wellemex.librecyclerview.adapter.SingleTypeBindingAdapter;
import com.wellemex.librecyclerview.builder.RecyclerLoadParamsBuilder;
import com.wellemex.librecyclerview.listener.RecyclerViewLoadNetConfig;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = HomeModuleRoute.AUTO_COPYWRITING_ACTIVITY)
@CreateViewModel(AutoCopyWritingModel.class)
public class AutoCopyWritingActivity extends BaseMVVMActivity<AutoCopyWritingModel, ActivityAudoCopywritingBinding> implements AutoCopyWritingView {


    private SingleTypeBindingAdapter adapter;
    /**
     * Keyword sent as nameLike. It stays null until toGenerate accepts one, so the first load
     * started in toSearch goes out with a null nameLike.
     */
    private String mkeyWords;

    @Override
    public int getLayoutId() {
        return R.layout.activity_audo_copywriting;
    }

    @Override
    public void initView() {
        super.initView();

        ImmersionBar.with(this).statusBarColor(R.color.black_22)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
        mBinding.setView(this);
        toSearch();
    }

    private void toSearch() {
        adapter = new SingleTypeBindingAdapter<>(this, null,
                R.layout.item_to_generate_copywriting);
        mBinding.recyclerViewLayout.setRefreshRecyclerNetConfig(new RecyclerViewLoadNetConfig<List<ResExtBean>>() {
            @Override
            public Observable<List<ResExtBean>> getNetObservable(Map<String, Object> params, int pageIndex) {
                // Rebuilds the filter on every load, including refreshes, and nests it under
                // "param" in the paging params. contentType is always 5.
                Map map = new HashMap();
                map.put("nameLike", mkeyWords);
                map.put("contentType", 5);
                params.put("param", map);
                return mViewModel.getResExtList(params);
            }
        });

        adapter.setItemDecorator(new BaseDataBindingDecorator<ResExtBean, ItemToGenerateCopywritingBinding>() {
            @Override
            public void decorator(ItemToGenerateCopywritingBinding binding, int position, int viewType, ResExtBean data) {
                // A row shows name, falling back to stDesc when name is null or empty. toCopy
                // applies the same rule, so the copied text matches what the row displays.
                if (!StringUtils.isEmpty(data.name)) {
                    binding.tvContent.setText(data.name);
                } else {
                    binding.tvContent.setText(data.stDesc);
                }
                binding.tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toCopy(data);
                    }
                });
            }
        });
        mBinding.recyclerViewLayout.setRootViewBackgroundRes(R.color.white);
        mBinding.recyclerViewLayout.setRecyclerViewBackgroundRes(R.color.white);
        // Attaches the adapter and runs the initial load with whatever mkeyWords holds at this
        // point.
        mBinding.recyclerViewLayout.firstLoad(new RecyclerLoadParamsBuilder()
                .adapter(adapter).build());
    }

    public void toFinish() {
        finish();
    }

    public void toGenerate() {
        String keyWords = mBinding.editCopyWriting.getText().toString().trim();
        if (StringUtils.isEmpty(keyWords)) {
            ToastUtils.showShort("关键词不能为空!");
            return;
        }
        // Assigned before refresh so that getNetObservable picks up the new keyword. Input that is
        // blank after trimming returns earlier and leaves the old keyword and list in place.
        mkeyWords = keyWords;
        mBinding.recyclerViewLayout.refresh();
    }

    public void toCopy(ResExtBean resExtBean) {
        if (!StringUtils.isEmpty(resExtBean.name)) {
            ClipboardUtils.copyText(resExtBean.name);
        } else {
            ClipboardUtils.copyText(resExtBean.stDesc);
        }
        ToastUtils.showShort("复制成功");
    }

    @Override
    public void returnContent(String content) {

    }
}
