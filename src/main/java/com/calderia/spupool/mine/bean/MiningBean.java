package com.calderia.spupool.mine.bean;

/**
 * One mining record of getMining / getMiningTime: coin, amount mined and when.
 */
public class MiningBean {

    private String coin;
    private String value;
    private String time;

    public String getCoin() {
        return coin;
    }

    public String getValue() {
        return value;
    }

    public String getTime() {
        return time;
    }
}
