/*
 * Builds the home screen as three tabs over a ViewPager, pairing titles and pages by index. The
 * first page comes from a route lookup and the other two are created directly. Tabs use an
 * inflated custom view so their colour and indicator can be set by hand in updateTabTextView.
 * initView builds the tabs and the adapter and paints tab 0 as selected. initEvent then links the
 * two widgets both ways, so tapping a tab moves the pager and swiping the pager selects the
 * matching tab.
 */
package com.jalvivan.module_home.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvivan.module_route.TeleprompterModuleRoute;
import com.jalvivan.libbasecoreui.widget.tablayout.TabLayout;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.databinding.FragmentHomePageBinding;
import com.jalvivan.module_home.model.HomePageModel;
import com.jalvivan.module_home.view.HomePageView;
import com.wellemex.libcore.base.BaseFragmentAdapter;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMFragment;

import java.util.ArrayList;
import java.util.List;

@CreateViewModel(HomePageModel.class)
public class HomePageFragment extends BaseMVVMFragment<HomePageModel, FragmentHomePageBinding> implements HomePageView {
    private List<String> titleList;
    String name;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void initView() {
        // Titles drive both the loop below and the adapter's tab titles, so this list and
        // fragmentList must keep the same length and order; index 0 here pairs with bookFragment.
        titleList = new ArrayList<>();
        titleList.add("台本");
        titleList.add("工具");
        titleList.add("教程");

        List<Fragment> fragmentList = new ArrayList<>();
        Fragment bookFragment = (Fragment) ARouter.getInstance().build(TeleprompterModuleRoute.TELEPROMPTER_PAGE).navigation();
        ToolFragment toolFragment = new ToolFragment();
        TeleprompterHelpFragment teleprompterHelpFragment = new TeleprompterHelpFragment();
        fragmentList.add(bookFragment);
        fragmentList.add(toolFragment);
        fragmentList.add(teleprompterHelpFragment);

        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = mBinding.tabLayout.newTab();
            tab.setCustomView(getTabView(i));

            ((View) tab.getCustomView().getParent()).setTag(i);
            mBinding.tabLayout.addTab(tab);
        }

        BaseFragmentAdapter mainPageAdapter = new BaseFragmentAdapter(getChildFragmentManager(), titleList, fragmentList,
                1);
        mBinding.viewPager.setAdapter(mainPageAdapter);
        // Tabs are restyled only here and by the selection listener, and that listener is added
        // later in initEvent, so tab 0 is painted as selected directly.
        updateTabTextView(mBinding.tabLayout.getTabAt(0), true);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
                mBinding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes; selecting the tab fires onTabSelected,
                // which restyles it and sets the pager to the position it already shows.
                mBinding.tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private View getTabView(int position) {
        // Inflating with a null parent ignores the layout root's own layout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_home, null);
        TextView tvTab = view.findViewById(R.id.tvTab);
        tvTab.setText(titleList.get(position));

        return view;
    }


    public void updateTabTextView(TabLayout.Tab tab, boolean select) {

        TextView tvTab = tab.getCustomView().findViewById(R.id.tvTab);
        ImageView ivTab = tab.getCustomView().findViewById(R.id.ivTab);
        // Selected tabs get opaque white text; unselected ones get #99FFFFFF, white at alpha 0x99
        // = 153 of 255, about 60% opacity.
        tvTab.setTextColor(Color.parseColor(select ? "#FFFFFF" : "#99FFFFFF"));
        // INVISIBLE rather than GONE keeps the indicator's space, so tab contents do not shift
        // when the selection moves.
        ivTab.setVisibility(select ? View.VISIBLE : View.INVISIBLE);
    }

}
