/*
 * Drives the profile screen. The on* handlers open the login, VIP, feedback, document,
 * customer-service, about and draft screens. initUserInfo paints the account area from the stored
 * pay flag and the user held by UserInfoUtils. The account area is repainted from the event
 * handler rather than straight from the callbacks: returnToken stores a token and asks the view
 * model for user info, and returnUserInfo stores that user and posts LOGIN_SUCCESS, which this
 * same fragment receives and answers by repainting.
 */
package com.jalvivan.module_home.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvivan.module_route.UserModuleRoute;
import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;
import com.jalvivan.libbasecoreui.ui.AboutUsActivity;
import com.jalvivan.libbasecoreui.ui.FeedBackActivity;
import com.jalvivan.libbasecoreui.ui.PrivacyWebActivity;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.libbasecoreui.utils.AppUtil;
import com.jalvivan.libbasecoreui.utils.MmkvUtils;
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils;
import com.jalvivan.module_home.R;
import com.jalvivan.module_home.activity.DraftListActivity;
import com.jalvivan.module_home.databinding.FragmentMinePageBinding;
import com.jalvivan.module_home.model.MinePageModel;
import com.jalvivan.module_home.view.MinePageView;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMFragment;
import com.wellemex.libdatarepository.bean.UserInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile page. It redraws the name, VIP and level area whenever a login, logout, payment or
 * profile-update event arrives; after a logout it signs the device in again.
 */
@CreateViewModel(MinePageModel.class)
public class MinePageFragment extends BaseMVVMFragment<MinePageModel, FragmentMinePageBinding> implements MinePageView {
    /**
     * The recommend switch's key; ToolFragment reads it too.
     */
    public static final String RECOMMEND_SWITCH = "recommend_switch";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_page;
    }

    @Override
    public void initView() {
        // Gives the layout binding this fragment as its view variable.
        mBinding.setView(this);
        initUserInfo();
        // The switch state is restored before the listener is attached, so this setChecked does
        // not save or post anything.
        boolean showRecommendPage = MmkvUtils.get(RECOMMEND_SWITCH, false);
        mBinding.toggleButtonLingsheng.setChecked(showRecommendPage);
        mBinding.toggleButtonLingsheng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mBinding.toggleButtonLingsheng.setChecked(isChecked);
                MmkvUtils.save(RECOMMEND_SWITCH, isChecked);
                // Code 1010 is what ToolFragment.onEvent listens for to retitle its tool heading
                // from the value just saved.
                EventBus.getDefault().post(new EventEntity(1010));
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onLogin() {
        // Logged-in users go to their profile screen and anyone else goes to phone login; onVip
        // follows the same rule.
        if (UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build(UserModuleRoute.USER_INFO_ACTIVITY).navigation();
        } else {
            ARouter.getInstance().build(UserModuleRoute.USER_PHONE_LOGIN).navigation();
        }
    }

    @Override
    public void onVip() {
        if (UserInfoUtils.getInstance().isLogin()) {
            ARouter.getInstance().build(UserModuleRoute.USER_VIP_ACTIVITY).navigation();
        } else {
            ARouter.getInstance().build(UserModuleRoute.USER_PHONE_LOGIN).navigation();
        }
    }

    @Override
    public void onFeedback() {
        startActivity(new Intent(mActivity, FeedBackActivity.class));
    }

    @Override
    public void onYszc() {
        PrivacyWebActivity.start(getContext(), PrivacyConstantsUtils.ProtocolType.PRIVACY);
    }

    @Override
    public void onYhxy() {
        PrivacyWebActivity.start(getContext(), PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL);
    }

    @Override
    public void onCjwt() {
        PrivacyWebActivity.start(getContext(), PrivacyConstantsUtils.ProtocolType.FAQ_PROTOCOL);
    }

    @Override
    public void onLxkf() {
        AppUtil.INSTANCE.openCustomerService();
    }

    @Override
    public void onAboutUs() {
        startActivity(new Intent(mActivity, AboutUsActivity.class));
    }

    @Override
    public void onDraft() {
        startActivity(new Intent(mActivity, DraftListActivity.class));
    }

    @Override
    public void returnToken(String token) {
        // Stores the token, then asks the view model for the user's details.
        UserInfoUtils.getInstance().setToken(token);
        mViewModel.getUserInfo();
    }

    @Override
    public void returnUserInfo(UserInfoBean userInfoBean) {
        // Keeps the user both in memory and in local storage, then posts LOGIN_SUCCESS; this
        // fragment's own event() receives it and repaints, as does any other subscriber.
        UserInfoUtils.getInstance().setUserInfo(userInfoBean);
        UserInfoUtils.getInstance().saveUserInfoToLocal(userInfoBean);
        EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_SUCCESS));
    }

    private void initUserInfo() {
        // The "key_pay" flag, default false, decides whether the VIP card and level line appear at
        // all; the VIP texts below are set either way.
        if (MmkvUtils.get("key_pay", false)) {
            mBinding.containerVip.setVisibility(View.VISIBLE);
            mBinding.tvLevel.setVisibility(View.VISIBLE);
        } else {
            mBinding.containerVip.setVisibility(View.GONE);
            mBinding.tvLevel.setVisibility(View.GONE);
        }
        // The button and caption switch between renewal wording for VIPs and sign-up wording for
        // everyone else.
        if (UserInfoUtils.getInstance().isVip()) {
            mBinding.tvKtVip.setText("立即续费");
            mBinding.tvVipDesc.setText("会员特权持有中，尊享八大权益");
        } else {
            mBinding.tvKtVip.setText("开通会员");
            mBinding.tvVipDesc.setText("开通会员尊享更多权益，尊享八大权益");
        }
        UserInfoBean userInfoBean = UserInfoUtils.getInstance().getUserInfo();
        // No stored user, or one whose type is "2", shows the login/register prompt instead of a
        // name; otherwise the nickname wins, and the account is the fallback when the nickname is
        // empty.
        if (userInfoBean == null) {
            mBinding.tvName.setText("登录/注册");
        } else {
            if ("2".equals(userInfoBean.type)) {
                mBinding.tvName.setText("登录/注册");
            } else {
                if (TextUtils.isEmpty(userInfoBean.nickName)) {
                    mBinding.tvName.setText(userInfoBean.account);
                } else {
                    mBinding.tvName.setText(userInfoBean.nickName);
                }
            }
            // Level 0 or below reads as an ordinary user and exactly 9 as a permanent member; any
            // other value, such as 3, shows dueTime. With no user, tvLevel keeps its previous
            // text.
            if (userInfoBean.level <= 0) {
                mBinding.tvLevel.setText("普通用户");
            } else if (userInfoBean.level == 9) {
                mBinding.tvLevel.setText("永久会员");
            } else {
                mBinding.tvLevel.setText("会员到期时间: " + userInfoBean.dueTime);
            }
        }

    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /**
     * MAIN thread mode runs this on the UI thread, which the view updates in initUserInfo need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity eventEntity) {
        if (eventEntity.getCode() == EventBusConstants.LOGIN_SUCCESS) {
            initUserInfo();
        }
        // After a logout the screen is repainted first, then login on the view model starts
        // signing in again.
        if (eventEntity.getCode() == EventBusConstants.LOGIN_OUT) {
            initUserInfo();
            mViewModel.login();
        }
        if (eventEntity.getCode() == EventBusConstants.PAY_SUCCESS) {
            initUserInfo();
        }
        if (eventEntity.getCode() == EventBusConstants.UPDATE_USER_INFO) {
            initUserInfo();
        }
    }
}
