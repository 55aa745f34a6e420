/*
 * Wraps a single opMore string, given at construction and replaceable through its setter.
 */
package com.calderia.spupool.bean;

public class OperatingFrequencyBean {

    private String opMore;

    public OperatingFrequencyBean(String opMore) {
        this.opMore = opMore;
    }

    public String getOpMore() {
        return opMore;
    }

    public void setOpMore(String opMore) {
        this.opMore = opMore;
    }
}
