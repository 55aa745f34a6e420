/*
 * Holds one page of transfers sent to addresses, each with coin, amount, fee, time and an integer
 * status code, plus row and page totals.
 */
package com.calderia.spupool.bean;

import java.util.List;

/**
 * One page of external transfers (to an address): page {rowTotal, pageTotal} and list.
 */
public class OutTransferBean {

    private PageBean page;
    private List<ListBean> list;

    public PageBean getPage() {
        return page;
    }

    public List<ListBean> getList() {
        return list;
    }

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

    public static class ListBean {
        private String toAddress;
        private String coinName;
        /**
         * Amount and fee are separate strings, so a total cost needs both parsed and added; for
         * example "1.5" and "0.01" give 1.51.
         */
        private String amount;
        private String fee;
        /**
         * 0 waiting, 1 done, 2 failed.
         */
        private int status;
        private String time;

        public String getToAddress() {
            return toAddress;
        }

        public String getCoinName() {
            return coinName;
        }

        public String getAmount() {
            return amount;
        }

        public String getFee() {
            return fee;
        }

        /**
         * Returns the raw code; a value other than 0, 1 or 2 passes through unchanged, and an
         * unset status reads as 0.
         */
        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }
    }
}
