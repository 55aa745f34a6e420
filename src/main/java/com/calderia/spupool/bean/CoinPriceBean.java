/*
 * Holds a coin's name and icon as read-only strings, plus a check flag that only setCheck can
 * change after construction.
 */
package com.calderia.spupool.bean;

/**
 * 币种 (getCoins); check 只在本地用
 */
public class CoinPriceBean {

    private String coinName;
    private String icon;
    private boolean check;

    public String getCoinName() {
        return coinName;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
