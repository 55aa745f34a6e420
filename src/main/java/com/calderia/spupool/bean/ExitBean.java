/*
 * Immutable message that holds one exit flag, set only through the constructor.
 */
package com.calderia.spupool.bean;

public class ExitBean {

    /**
     * 退出告知
     */
    private boolean isExit;

    public boolean isExit() {
        return isExit;
    }

    public ExitBean(boolean isExit) {
        this.isExit = isExit;
    }
}
