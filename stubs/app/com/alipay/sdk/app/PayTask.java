// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app; no registry serves the SDK). There is no
// cashier to take money here, so no order is ever paid: a complete signed order is left by the payer
// ("6001"), anything else fails ("4000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : (orderInfo == null ? "" : orderInfo).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        boolean complete = fields.containsKey("out_trade_no") && fields.containsKey("sign") && amount(fields.get("total_amount")) > 0;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", complete ? "6001" : "4000");
        result.put("memo", complete ? "用户中途取消" : "订单信息有误");
        result.put("result", "");
        return result;
    }

    private static double amount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
