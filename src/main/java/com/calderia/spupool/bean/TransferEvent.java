package com.calderia.spupool.bean;

/**
 * Event reporting whether a transfer succeeded.
 */
public class TransferEvent {

    private boolean isSuccess;

    public TransferEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
