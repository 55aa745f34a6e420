package com.calderia.spupool.bean;

/**
 * Event reporting whether a service recharge succeeded.
 */
public class RechargeInfoEvent {

    private boolean isSuccess;

    public RechargeInfoEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
