/*
 * Holds one node's totals and one page of its referrals; the node-level achievement and level
 * share their names with each referral's own achievement and level, so the two levels must not be
 * confused when reading them.
 */
package com.calderia.spupool.bean;

import java.util.List;

/**
 * A node and one page of its direct referrals: achievement, branchNode, numberNodes and level of
 * the node, page {pageSize, pageTotal} and data.
 */
public class RefereeUserBean {

    private PageBean page;
    /**
     * Node figures are strings, so comparisons or sums need parsing first; as text, "12" sorts
     * before "9".
     */
    private String achievement;
    private String branchNode;
    private String numberNodes;
    private String level;
    private List<DataBean> data;

    public PageBean getPage() {
        return page;
    }

    public String getAchievement() {
        return achievement;
    }

    public String getBranchNode() {
        return branchNode;
    }

    public String getNumberNodes() {
        return numberNodes;
    }

    public String getLevel() {
        return level;
    }

    public List<DataBean> getData() {
        return data;
    }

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
     * Each referral carries its own userId, phone and idcardName besides its achievement and
     * level, and none of them are null-checked here.
     */
    public static class DataBean {
        private String userId;
        private String phone;
        private String idcardName;
        private String achievement;
        private String level;

        public String getUserId() {
            return userId;
        }

        public String getPhone() {
            return phone;
        }

        public String getIdcardName() {
            return idcardName;
        }

        public String getAchievement() {
            return achievement;
        }

        public String getLevel() {
            return level;
        }
    }
}
