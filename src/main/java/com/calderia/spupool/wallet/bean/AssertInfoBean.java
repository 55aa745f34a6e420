/*
 * Holds the user's asset snapshot: a pass flag, a title block with level, discount, type and
 * total, and the list of per-coin rows that WalletAdapter shows. The outer class and both nested
 * classes are Serializable, so the whole tree can be put into a Bundle or Intent.
 */
package com.calderia.spupool.wallet.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户资产 (getUserAssets), 存于 WALLET
 */
public class AssertInfoBean implements Serializable {

    private int is_pass;
    private TitleBean title;
    private List<ListBean> list;

    public int getIs_pass() {
        return is_pass;
    }

    public TitleBean getTitle() {
        return title;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * level can be set but has no getter in this class.
     */
    public static class TitleBean implements Serializable {
        private int level;
        private String discount;
        private String type;
        private String totalAssets;

        public void setLevel(int level) {
            this.level = level;
        }

        public String getDiscount() {
            return discount;
        }

        public String getType() {
            return type;
        }

        public String getTotalAssets() {
            return totalAssets;
        }
    }

    /**
     * One coin row; num and totalPrice go straight into TextViews, so they stay strings.
     */
    public static class ListBean implements Serializable {
        private String coin;
        private String num;
        private String price;
        private String totalPrice;

        public String getCoin() {
            return coin;
        }

        public String getNum() {
            return num;
        }

        public String getPrice() {
            return price;
        }

        public String getTotalPrice() {
            return totalPrice;
        }
    }
}
