/*
 * Holds one VIP privilege as an icon resource id and a label, and builds the fixed privilege list
 * that VipActivity shows in its four-column grid.
 */
package com.galtalio.module_user.bean;

import com.galtalio.module_user.R;

import java.util.ArrayList;
import java.util.List;

public class VipPrivilegesBean {
    public int res;
    public String name;

    public VipPrivilegesBean(int res, String name) {
        this.res = res;
        this.name = name;
    }

    /**
     * Builds a new list on each call, in display order; with four columns the eight entries fill
     * two rows.
     */
    public static List<VipPrivilegesBean> getVipPrivilegesData() {
        List<VipPrivilegesBean> list = new ArrayList<>();
        list.add(new VipPrivilegesBean(R.mipmap.ic_vip_xfc, "万能悬浮窗"));
        list.add(new VipPrivilegesBean(R.mipmap.ic_vip_my, "拍摄美颜"));
        list.add(new VipPrivilegesBean(R.mipmap.ic_vip_pmqh, "横竖屏切换"));
        list.add(new VipPrivilegesBean(R.mipmap.ic_vip_tcsz, "台词设置"));
        list.add(new VipPrivilegesBean(R.mipmap.ic_vip_yytc, "语音提词"));
        list.add(new VipPrivilegesBean(R.mipmap.ic_vip_kf, "专属客服"));
        list.add(new VipPrivilegesBean(R.mipmap.ic_vip_splz, "超长视频录制"));
        list.add(new VipPrivilegesBean(R.mipmap.ic_vip_wgg, "百分百无广告"));
        return list;
    }
}
