/*
 * Groups one page of a coin's data: paging numbers, a summary of the coin's holdings and the
 * transfer records, each held in a nested getter-only class. All amounts and times are kept as
 * strings, so they can be shown unchanged but must be parsed before any arithmetic or comparison.
 */
package com.calderia.spupool.wallet.bean;

import java.util.List;

/**
 * 代币的资产与转账记录 (getListByPage)
 */
public class AllRecordBean {

    private PageBean page;
    private CoinAssetsBean coinAssets;
    private List<RecordTransferBean> recordTransfer;

    public PageBean getPage() {
        return page;
    }

    public CoinAssetsBean getCoinAssets() {
        return coinAssets;
    }

    public List<RecordTransferBean> getRecordTransfer() {
        return recordTransfer;
    }

    /**
     * Both counts are ints and read as 0 if never set.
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
     * Summary of the coin's holdings; every value is a string, including the counts.
     */
    public static class CoinAssetsBean {
        private String totalPrice;
        private String coinNum;
        private String httOriginal;
        private String httOriginalReleased;
        private String onvertibleNumber;

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getCoinNum() {
            return coinNum;
        }

        public String getHttOriginal() {
            return httOriginal;
        }

        public String getHttOriginalReleased() {
            return httOriginalReleased;
        }

        public String getOnvertibleNumber() {
            return onvertibleNumber;
        }
    }

    /**
     * One transfer row; type is the only int field and reads as 0 if never set, while every other
     * field is a string.
     */
    public static class RecordTransferBean {
        private String dealId;
        private String phone;
        private String userName;
        private int type;
        private String coin;
        private String value;
        private String time;

        public String getDealId() {
            return dealId;
        }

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
