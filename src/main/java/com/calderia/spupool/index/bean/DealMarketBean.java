/*
 * Holds one market row as four strings: coin name, change, total and variation. The constructor
 * fills them and getters and setters read or replace them. Nothing is parsed or checked, so each
 * value keeps whatever text the caller passed in.
 */
package com.calderia.spupool.index.bean;

public class DealMarketBean {
    private String coinName;
    private String change;
    private String total;
    private String variation;

    public DealMarketBean(String coinName, String change, String total, String variation) {
        this.coinName = coinName;
        this.change = change;
        this.total = total;
        this.variation = variation;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getVariation() {
        return variation;
    }

    public void setVariation(String variation) {
        this.variation = variation;
    }
}
