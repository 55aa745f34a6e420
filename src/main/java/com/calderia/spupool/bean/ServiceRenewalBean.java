/*
 * Holds one renewal package: an int id, days and amount as strings that need parsing before
 * arithmetic, and a select flag that is the only mutable field.
 */
package com.calderia.spupool.bean;

/**
 * 服务续费套餐 (userDevice/getRechargeMeal): days of service for an amount of SPG.
 */
public class ServiceRenewalBean {

    private int id;
    private String days;
    private String amount;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getDays() {
        return days;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
