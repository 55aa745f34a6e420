/*
 * Holds one page of internal transfers: a page block counting rows and pages, and the records,
 * each with the counterpart's phone and name, a numeric type, coin, amount and time.
 */
package com.calderia.spupool.mine.bean;

import java.util.List;

/**
 * One page of internal transfers: page {rowTotal, pageTotal} and recordTransfer.
 */
public class TransferBean {

    private PageBean page;
    private List<RecordTransferBean> recordTransfer;

    public PageBean getPage() {
        return page;
    }

    public List<RecordTransferBean> getRecordTransfer() {
        return recordTransfer;
    }

    /**
     * Unlike the purchase and recharge pages, this page block carries rowTotal, the count of
     * records, instead of pageSize.
     */
    public static class PageBean {
        private int rowTotal;
        private int pageTotal;

        public int getRowTotal() {
            return rowTotal;
        }

        public int getPageTotal() {
            return pageTotal;
        }
    }

    public static class RecordTransferBean {
        private String phone;
        private String userName;
        /**
         * Kept as an int, while every other record field is a string; an unset value reads as 0.
         */
        private int type;
        private String coin;
        private String value;
        private String time;

        /**
         * Phone and userName describe the other party of the transfer.
         */
        public String getPhone() {
            return phone;
        }

        public String getUserName() {
            return userName;
        }

        public int getType() {
            return type;
        }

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
