/*
 * Holds one page of service recharge records; each has a user id, device IMEI, days, amount,
 * record and service times, a comment and a package id.
 */
package com.calderia.spupool.bean;

import java.util.List;

/**
 * 服务充值记录 (userDevice/getserviceRecharge): one page of recharges.
 */
public class ServiceRechargeBean {

    private PageBean page;
    private List<ListBean> list;

    public PageBean getPage() {
        return page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class PageBean {
        private int pageTotal;

        public int getPageTotal() {
            return pageTotal;
        }
    }

    public static class ListBean {
        /**
         * userId is an int while every other field is a string, so it reads as 0 when unset rather
         * than null.
         */
        private int userId;
        private String deviceImei;
        private String days;
        private String amount;
        private String time;
        private String serviceTime;
        private String comment;
        /**
         * Held as a string, while ServiceRenewalBean keeps its id as an int, so matching a record
         * to a package needs a conversion, for example "3" to 3.
         */
        private String rechargeMealId;

        public int getUserId() {
            return userId;
        }

        public String getDeviceImei() {
            return deviceImei;
        }

        public String getDays() {
            return days;
        }

        public String getAmount() {
            return amount;
        }

        public String getTime() {
            return time;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getComment() {
            return comment;
        }

        public String getRechargeMealId() {
            return rechargeMealId;
        }
    }
}
