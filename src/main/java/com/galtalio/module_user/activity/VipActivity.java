/*
 * Shows VIP products in a three-column grid and a fixed four-column privileges grid, lets the user
 * pick one product and a payment method, and places the order. The flow starts with memberLevel()
 * in initView. returnMemberLevel preselects the first product, onItemClick moves that single
 * selection, and onWxPay and onZfbPay set recAccount. onPay checks the user and the installed
 * payment app, addPayOrder builds the order parameters, and returnPayOrder hands the signed order
 * to Alipay or WeChat by payerType. A successful Alipay callback or a PAY_SUCCESS event reloads
 * the user info, which returnUserInfo caches, saves and broadcasts.
 */
package com.galtalio.module_user.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;
import com.jalvivan.lib_paysdk.AliPayUtils;
import com.jalvivan.lib_paysdk.WXPayUtils;
import com.jalvivan.libbasecoreui.constants.AppConfigInfo;
import com.jalvivan.libbasecoreui.ui.PrivacyWebActivity;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.libbasecoreui.utils.ChannelUtils;
import com.jalvivan.libbasecoreui.utils.CommonUtils;
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils;
import com.jalvivan.module_route.UserModuleRoute;
import com.galtalio.module_user.R;
import com.galtalio.module_user.bean.VipPrivilegesBean;
import com.galtalio.module_user.databinding.ActivityVipBinding;
import com.galtalio.module_user.databinding.ItemGoodsBinding;
import com.galtalio.module_user.model.VipModel;
import com.galtalio.module_user.view.VipView;
import com.wellemex.libcore.mvvm.factory.CreateViewModel;
import com.wellemex.libcore.mvvm.view.BaseMVVMActivity;
import com.wellemex.libdatarepository.bean.GoodsBean;
import com.wellemex.libdatarepository.bean.GoodsListBean;
import com.wellemex.libdatarepository.bean.OrderBean;
import com.wellemex.libdatarepository.bean.UserInfoBean;
import com.wellemex.libdatarepository.bean.WxSignBean;
import com.wellemex.librecyclerview.adapter.BaseBindingItemPresenter;
import com.wellemex.librecyclerview.adapter.BaseDataBindingDecorator;
import com.wellemex.librecyclerview.adapter.SingleTypeBindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开通会员
 */
@Route(path = UserModuleRoute.USER_VIP_ACTIVITY)
@CreateViewModel(VipModel.class)
public class VipActivity extends BaseMVVMActivity<VipModel, ActivityVipBinding> implements VipView, BaseBindingItemPresenter<GoodsBean> {

    /**
     * Payment method code. It starts as "230", the value onWxPay sets, so onPay takes the WeChat
     * branch until onZfbPay switches it to "229".
     */
    private String recAccount = "230";
    private SingleTypeBindingAdapter adapter;
    private UserInfoBean userInfo;
    /**
     * Goods last delivered to returnMemberLevel. onItemClick walks this list to keep exactly one
     * item selected, so it must be set before any item is clicked.
     */
    List<GoodsBean> list;
    /**
     * Product the order is placed for. It stays null until a non-empty list arrives, and while it
     * is null onPay does nothing.
     */
    GoodsBean goodsBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initView() {
        super.initView();

        ImmersionBar.with(this)
                .statusBarColor(R.color.color_ffd428)
                .navigationBarColor(R.color.gray_f8)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        mBinding.setView(this);

        userInfo = UserInfoUtils.getInstance().getUserInfo();
        mBinding.setData(userInfo);

        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();

        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(VipActivity.this, 3));
        adapter = new SingleTypeBindingAdapter<GoodsBean>(VipActivity.this, null, R.layout.item_goods);
        adapter.setItemPresenter(this);
        adapter.setItemDecorator(new BaseDataBindingDecorator<GoodsBean, ItemGoodsBinding>() {
            @Override
            public void decorator(ItemGoodsBinding binding, int position, int viewType, GoodsBean goodsBean) {
                // originalPrice is divided by 100 for display and the whole string is struck
                // through. For example, 1990 becomes "19.9" and 2000 becomes "20.0" through
                // String.valueOf.
                Double price = (Double.valueOf(goodsBean.originalPrice)) / 100;
                String value = String.valueOf(price);
                SpannableString spannableString = new SpannableString(value);
                spannableString.setSpan(strikethroughSpan, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvOriginalPrice.setText(spannableString);
            }
        });
        mBinding.recyclerView.setAdapter(adapter);


        mBinding.tqRecyclerView.setLayoutManager(new GridLayoutManager(VipActivity.this, 4));
        // The privileges grid is static: its items come from VipPrivilegesBean and are never
        // refreshed here.
        SingleTypeBindingAdapter privilegesAdapter = new SingleTypeBindingAdapter<VipPrivilegesBean>(VipActivity.this, VipPrivilegesBean.getVipPrivilegesData(), R.layout.item_vip_priviles);
        mBinding.tqRecyclerView.setAdapter(privilegesAdapter);

        // Loads the product list; nothing is selectable or payable until returnMemberLevel
        // receives it.
        mViewModel.memberLevel();
    }

    public void onPaymentAgreement() {
        PrivacyWebActivity.start(this, PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity eventEntity) {
        // Only PAY_SUCCESS is handled. It reloads the user info so the membership state shown here
        // is refreshed, and it is this class's only refresh path after a WeChat payment.
        if (eventEntity.getCode() == EventBusConstants.PAY_SUCCESS) {
            mViewModel.getUserInfo();
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }


    @Override
    public void returnMemberLevel(List<GoodsBean> list) {
        // An empty list leaves the grid and goodsBean untouched. Otherwise the first product is
        // preselected, so onPay has a target without a tap.
        if (list.size() > 0) {
            list.get(0).isSelect = true;
            this.list = list;
            goodsBean = list.get(0);
            adapter.refresh(list);
        }
    }

    @Override
    public void returnPayOrder(OrderBean orderBean) {
        // Dispatch uses the payerType in the returned order, not recAccount; any other value
        // starts no payment.
        if ("ALI".equals(orderBean.payerType)) {
            zfbPay(orderBean);
        } else if ("WX".equals(orderBean.payerType)) {
            wxPay(orderBean);
        }
    }

    @Override
    public void returnUserInfo(UserInfoBean bean) {
        mBinding.setData(bean);
        UserInfoUtils.getInstance().setUserInfo(bean);
        UserInfoUtils.getInstance().saveUserInfoToLocal(bean);

        // After the user is cached and saved locally, other listeners are told to reload via
        // UPDATE_USER_INFO. A user with no phone is then sent to BindPhoneActivity.
        EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_USER_INFO));

        if (TextUtils.isEmpty(bean.phone)) {
            startActivity(new Intent(VipActivity.this, BindPhoneActivity.class));
        }
    }


    @Override
    public void onItemClick(int position, GoodsBean goodsBean) {
        // Every flag is cleared before the tapped one is set, which keeps a single selection.
        // refresh() without arguments redraws the same list.
        Iterator<GoodsBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().isSelect = false;
        }

        list.get(position).isSelect = true;
        this.goodsBean = goodsBean;
        adapter.refresh();
    }


    /**
     * 支付宝支付
     */
    private void zfbPay(OrderBean orderInfo) {
        AliPayUtils.getInstance().pay(this, orderInfo.signOrder, true, new AliPayUtils.AlipayCallBack() {
            @Override
            public void callBack(AliPayUtils.PayResult result) {
                // Status "9000" is treated as success and reloads the user info, and "6001" as a
                // user cancel; every other status shows a failure toast.
                if (result.getResultStatus().equals("9000")) {
                    ToastUtils.showShort("开通成功！");
                    mViewModel.getUserInfo();
                } else if (result.getResultStatus().equals("6001")) {
                    ToastUtils.showShort("支付取消");
                } else {
                    ToastUtils.showShort("支付失败");
                }
            }
        });
    }

    private void wxPay(OrderBean orderInfo) {
        // newWxSignOrder is a JSON string parsed into WxSignBean. Its fields go to the builder
        // unchanged, except timestamp, which is turned into a string.
        WxSignBean wxSignBean = GsonUtils.fromJson(orderInfo.newWxSignOrder, WxSignBean.class);
        new WXPayUtils.WXPayBuilder()
                .setAppId(wxSignBean.appid)
                .setNonceStr(wxSignBean.noncestr)
                .setPackageValue(wxSignBean.wxPackage)
                .setPartnerId(wxSignBean.partnerid)
                .setPrepayId(wxSignBean.prepayid)
                .setSign(wxSignBean.sign)
                .setTimeStamp(String.valueOf(wxSignBean.timestamp))
                .build()
                .toWXPayNotSign(this);
    }

    public void onWxPay() {
        //微信支付
        mBinding.ivSelWx.setImageResource(R.mipmap.ic_vip_check_sel);
        mBinding.ivSelZfb.setImageResource(R.mipmap.ic_vip_check_nor);
        recAccount = "230";
    }

    public void onZfbPay() {
        //支付宝支付
        mBinding.ivSelZfb.setImageResource(R.mipmap.ic_vip_check_sel);
        mBinding.ivSelWx.setImageResource(R.mipmap.ic_vip_check_nor);
        recAccount = "229";
    }

    public void onPay() {
        // Checks run in order: a product must be selected, a permanent member may not buy again,
        // and then the app for the chosen method must be installed. A recAccount other than "230"
        // or "229" does nothing.
        if (goodsBean == null) return;

        //是否是永久会员
        if (UserInfoUtils.getInstance().isForeverVip()) {
            ToastUtils.showShort("您已经是永久会员了,无需继续购买");
            return;
        }

        if ("230".equals(recAccount)) {
            if (!CommonUtils.isWeixinAvilible(this)) {
                ToastUtils.showShort("请先安装微信客户端！");
                return;
            }
            addPayOrder();
        } else {
            if ("229".equals(recAccount)) {
                if (!CommonUtils.checkAliPayInstalled(this)) {
                    ToastUtils.showShort("请先安装支付宝客户端！");
                    return;
                }
                addPayOrder();
            }
        }
    }

    private void addPayOrder() {
        // A product with zero or negative price is rejected before any request is built.
        if (goodsBean.price <= 0) {
            ToastUtils.showShort("参数异常");
            return;
        }
        if (TextUtils.isEmpty(recAccount)) {
            ToastUtils.showShort("recAccount不能为空");
            return;
        }
        // amount and the single goodsList entry both carry goodsBean.price, and body and subject
        // share the same "APP_NAME-name" text.
        Map<String, Object> params = new HashMap<>();
        params.put("amount", goodsBean.price);
        params.put("channel", ChannelUtils.getLoginChannel());
        params.put("currencyType", "CNY");
        params.put("recAccount", recAccount);
        params.put("body", AppConfigInfo.APP_NAME + "-" + goodsBean.name);
        params.put("subject", AppConfigInfo.APP_NAME + "-" + goodsBean.name);

        List<GoodsListBean> goodsListBeanList = new ArrayList<>();
        GoodsListBean bean = new GoodsListBean();
        bean.id = goodsBean.goodId;
        bean.price = goodsBean.price;
        goodsListBeanList.add(bean);

        params.put("goodsList", goodsListBeanList);

        mViewModel.addPayOrder(params);
    }


    private String channel() {
        // Maps AppConfigInfo.CHANNEL to a short code; any unmatched value, null included, falls
        // back to "HW".
        if ("huawei".equals(AppConfigInfo.CHANNEL)) {
            return "HW";
        } else if ("xiami".equals(AppConfigInfo.CHANNEL)) {
            return "XM";
        } else if ("oppo".equals(AppConfigInfo.CHANNEL)) {
            return "OPPO";
        } else if ("vivo".equals(AppConfigInfo.CHANNEL)) {
            return "VIVO";
        } else if ("meizu".equals(AppConfigInfo.CHANNEL)) {
            return "MZ";
        } else if ("sanxing".equals(AppConfigInfo.CHANNEL)) {
            return "SX";
        } else if ("yingyongbao".equals(AppConfigInfo.CHANNEL)) {
            return "YYB";
        } else {
            return "HW";
        }
    }


}
