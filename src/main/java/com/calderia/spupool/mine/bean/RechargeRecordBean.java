/*
 * Holds one page of recharge records: paging numbers, plus a list of records whose coin, amount
 * and time are strings that RechargeRecordAdapter shows unchanged.
 */
package com.calderia.spupool.mine.bean;

import java.util.List;

/**
 * One page of recharge records: page {pageSize, pageTotal} and recordRecharge.
 */
public class RechargeRecordBean {

    private PageBean page;
    private List<RecordRechargeBean> recordRecharge;

    public PageBean getPage() {
        return page;
    }

    /**
     * The getter returns the list itself, so changes made through it change this bean.
     */
    public List<RecordRechargeBean> getRecordRecharge() {
        return recordRecharge;
    }

    /**
     * Paging numbers: records per page and total page count.
     */
    public static class PageBean {
        private int pageSize;
        private int pageTotal;

        public int getPageSize() {
            return pageSize;
        }

        public int getPageTotal() {
            return pageTotal;
        }
    }

    /**
     * A recharge has no price or counterpart; only coin, amount and time are kept.
     */
    public static class RecordRechargeBean {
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
}
