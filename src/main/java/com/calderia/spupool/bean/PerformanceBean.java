/*
 * Holds one page of performance records, each a phone, amount and time string, with only the total
 * page count for paging.
 */
package com.calderia.spupool.bean;

import java.util.List;

/**
 * One page of performance records: page {pageTotal} and data.
 */
public class PerformanceBean {

    private PageBean page;
    private List<DataBean> data;

    public PageBean getPage() {
        return page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class PageBean {
        private int pageTotal;

        public int getPageTotal() {
            return pageTotal;
        }
    }

    /**
     * A record has no id field, so entries can only be told apart by their phone, amount and time.
     */
    public static class DataBean {
        private String phone;
        private String amount;
        private String time;

        public String getPhone() {
            return phone;
        }

        public String getAmount() {
            return amount;
        }

        public String getTime() {
            return time;
        }
    }
}
