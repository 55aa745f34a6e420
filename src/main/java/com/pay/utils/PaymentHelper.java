/*
 * Starts payments through two SDKs. WeChat Pay gets a PayReq built from a prepay entity and a
 * saved payment record. Alipay runs PayTask on a new thread. The Alipay result comes back as an
 * SDK_PAY_FLAG message to mHandler, which belongs to the looper of the thread that built this
 * helper. The handler uses the activity stored by startAliPay, so startAliPay must have run before
 * such a message is handled.
 */
package com.pay.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.calderia.spupool.bean.RePayBean;
import com.calderia.spupool.utils.ToolToast;
import com.calderia.spupool.wxapi.WxChatPayEntity;
import com.pay.alipay.AlipayEntity;
import com.pay.alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PaymentHelper {

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Holds the activity from the latest startAliPay call. The handler reads it when a result
     * arrives, so a second call made before the first result comes in sends that first result to
     * the newer activity.
     */
    private Activity instance;

    /** 开始微信支付*/
    public void startWeChatPay(Activity activity, WxChatPayEntity info, RePayBean.DataBean lastPay) {
        if (activity == null) {
            return;
        }
        if (info == null) {
            return;
        }
        String APP_ID = "YOUR_WECHAT_APP_ID";
        // Goes on only when the saved record's app id equals this constant. Otherwise it returns
        // without contacting WeChat.
        if (!APP_ID.equals(lastPay.getAppId())){
            return;
        }


        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        // 将该appId注册到微信
        msgApi.registerApp(APP_ID);


        // The fields come from two objects: the app id, nonce, timestamp and signature from
        // lastPay, and the merchant and prepay ids from info.
        PayReq request = new PayReq();
        request.appId = lastPay.getAppId();

        request.nonceStr=lastPay.getNonce_str();//随机串
        request.packageValue = "Sign=WXPay";//固定值Sign=WXPay
        request.partnerId = info.getMch_id();//微信支付分配的商户号
        request.prepayId = info.getPrepay_id();
        request.timeStamp = lastPay.getTimeStamp();//时间戳
        request.sign= lastPay.getPaySign();//签名
        msgApi.sendReq(request);
    }

    /** 开始支付宝支付 */
    public void startAliPay(final Activity activity, final AlipayEntity.BodyBean alipayEntity) {
        if (activity == null) {
            return;
        }
        if (alipayEntity == null) {
            return;
        }
        instance = activity;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs on the thread started below rather than the caller's. The result string
                // goes into a Message, so the outcome is handled on mHandler's thread.
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(alipayEntity.getOrderInfo(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Status 9000 broadcasts the result info under the action alipay for a
                    // receiver to pick up. 8000 shows a toast that the result is being confirmed,
                    // 6001 a toast that payment was cancelled, and any other status, null
                    // included, a payment-failed toast.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent();
                        intent.putExtra("resultInfo", resultInfo);
                        intent.setAction("alipay");
                        instance.sendBroadcast(intent);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToolToast.showToast(instance, "支付结果确认中");
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToolToast.showToast(instance, "取消支付");
                        }else{
                            ToolToast.showToast(instance, "支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
