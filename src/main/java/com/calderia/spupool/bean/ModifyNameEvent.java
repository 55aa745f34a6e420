/*
 * Carries whether a name change succeeded; the flag is set in the constructor and can be changed
 * later.
 */
package com.calderia.spupool.bean;

public class ModifyNameEvent {


    private boolean isSuccess;


    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public ModifyNameEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
