/*
 * Holds one page of mining log entries, each a coin, value, note and time kept as strings, with
 * the page size and total page count alongside.
 */
package com.calderia.spupool.bean;

import java.util.List;

/**
 * One page of the mining log: page {pageSize, pageTotal} and list.
 */
public class MiningPageBean {

    private PageBean page;
    private List<ListBean> list;

    public PageBean getPage() {
        return page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class PageBean {
        /**
         * Both paging values are plain ints that stay 0 until set, so an unset page reads as size
         * 0 with 0 pages.
         */
        private int pageSize;
        private int pageTotal;

        public int getPageSize() {
            return pageSize;
        }

        public int getPageTotal() {
            return pageTotal;
        }
    }

    public static class ListBean {
        private String coin;
        private String value;
        private String note;
        private String time;

        public String getCoin() {
            return coin;
        }

        public String getValue() {
            return value;
        }

        public String getNote() {
            return note;
        }

        public String getTime() {
            return time;
        }
    }
}
