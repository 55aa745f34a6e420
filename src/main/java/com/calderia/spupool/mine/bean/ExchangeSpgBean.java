/*
 * Holds one page of purchase records: paging numbers and the records themselves. There are only
 * getters, so the rest of the code can read a page but not change its fields.
 */
package com.calderia.spupool.mine.bean;

import java.util.List;

/**
 * One page of purchase (coin exchange) records: page {pageSize, pageTotal} and recordPurchase.
 */
public class ExchangeSpgBean {

    private PageBean page;
    private List<RecordPurchaseBean> recordPurchase;

    public PageBean getPage() {
        return page;
    }

    /**
     * The getter returns the list itself, so changes made through it change this bean.
     */
    public List<RecordPurchaseBean> getRecordPurchase() {
        return recordPurchase;
    }

    /**
     * Paging numbers: how many records a page holds and how many pages there are in all.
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
     * One purchase with coin, amount, price and time all kept as strings, which ExchangeHttAdapter
     * shows without formatting.
     */
    public static class RecordPurchaseBean {
        private String coin;
        private String value;
        private String price;
        private String time;

        public String getCoin() {
            return coin;
        }

        public String getValue() {
            return value;
        }

        public String getPrice() {
            return price;
        }

        public String getTime() {
            return time;
        }
    }
}
