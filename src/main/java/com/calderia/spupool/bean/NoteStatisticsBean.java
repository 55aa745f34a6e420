/*
 * Holds two totals as strings, today's and the overall one, with plain getters and setters and no
 * parsing.
 */
package com.calderia.spupool.bean;

public class NoteStatisticsBean {

    private String todayTotal;
    private String total;

    public String getTodayTotal() {
        return todayTotal;
    }

    public void setTodayTotal(String todayTotal) {
        this.todayTotal = todayTotal;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
