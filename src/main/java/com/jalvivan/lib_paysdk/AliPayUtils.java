package com.jalvivan.lib_paysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay checkout: PayTask.payV2 blocks until the cashier closes, so it runs on its own thread and
 * the result is handed back on the main thread.
 */
public class AliPayUtils {
    private static final AliPayUtils INSTANCE = new AliPayUtils();

    public static AliPayUtils getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, String orderInfo, boolean showLoading, AlipayCallBack callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, showLoading);
            main.post(() -> callBack.callBack(new PayResult(result)));
        }).start();
    }

    public interface AlipayCallBack {
        void callBack(PayResult result);
    }

    /** resultStatus: "9000" paid, "6001" cancelled by the user, others failed. */
    public static class PayResult {
        private final String resultStatus;

        PayResult(Map<String, String> raw) {
            resultStatus = raw.get("resultStatus");
        }

        public String getResultStatus() {
            return resultStatus;
        }
    }
}
