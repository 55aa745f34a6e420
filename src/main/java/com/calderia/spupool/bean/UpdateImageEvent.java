package com.calderia.spupool.bean;

/**
 * Event reporting whether an upload or profile change succeeded; type tells which one (1-5).
 */
public class UpdateImageEvent {

    private boolean isSuccess;
    private int type;

    public UpdateImageEvent(boolean isSuccess, int type) {
        this.isSuccess = isSuccess;
        this.type = type;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public int getType() {
        return type;
    }
}
