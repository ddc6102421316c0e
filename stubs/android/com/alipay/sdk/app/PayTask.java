// 替身：支付宝支付 SDK。这里没有支付服务，总是答复未支付（6001 用户中途取消）；只有测试代码可把 service 换成付款的一方。
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class PayTask {
    /** 收到订单信息、答复支付结果的支付服务 */
    public static Function<String, Map<String, String>> service = orderInfo -> {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    };

    public PayTask(Activity activity) {
    }

    /**
     * showPayLoading is ignored and no payment screen opens.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        return service.apply(orderInfo);
    }
}
