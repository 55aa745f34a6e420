package com.calderia.spupool.event;

/**
 * Event reporting whether binding a mining machine succeeded.
 */
public class AddMachineEvent {

    private boolean isSuccess;

    public AddMachineEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
