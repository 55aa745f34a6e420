// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves.
// Billing stays in force: no payment can be made on this host, so every order ends unpaid
// (resultStatus 6001, cancelled by the user).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Runs the payment for orderInfo and returns "resultStatus={..};result={..};memo={..}". */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (activity == null || orderInfo == null || orderInfo.isEmpty()) {
            return "resultStatus={4001};result={};memo={参数错误}";
        }
        return "resultStatus={6001};result={};memo={用户中途取消}";
    }
}
