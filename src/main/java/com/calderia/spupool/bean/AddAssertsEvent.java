package com.calderia.spupool.bean;

/**
 * Event reporting whether adding a coin to the asset list succeeded.
 */
public class AddAssertsEvent {

    private boolean isSuccess;

    public AddAssertsEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
