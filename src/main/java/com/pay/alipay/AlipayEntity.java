package com.pay.alipay;

import java.io.Serializable;

/**
 * An Alipay order reply; BodyBean holds the signed order string passed to PayTask.
 */
public class AlipayEntity implements Serializable {

    public static class BodyBean implements Serializable {
        private String orderInfo;

        public String getOrderInfo() {
            return orderInfo;
        }
    }
}
