/*
 * Holds an amount string and the select and showInfo flags; all three are read-only here, as the
 * class has no setters.
 */
package com.calderia.spupool.bean;

/**
 * 云矿机激活配置 (cloudMineDevice/getClounDeviceConfig): an amount to transfer in.
 */
public class NewClounDeviceConfigBean {

    private String amout;
    private boolean select;
    private boolean showInfo;

    public String getAmout() {
        return amout;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isShowInfo() {
        return showInfo;
    }
}
