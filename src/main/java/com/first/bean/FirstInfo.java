/*
 * Holds home-page statistics: a status plus a data object with candy totals, liveness, head image
 * and today's steps, all read through getters only.
 */
package com.first.bean;

/**
 * 首页统计 (CHAT_FINDINDEX): {status, data:{todayCandy, liveness, headImage, candy, todayStep}}
 */
public class FirstInfo {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Candy amounts are doubles, while liveness and todayStep stay strings, so arithmetic on
         * the step count needs parsing first.
         */
        private double todayCandy;
        private String liveness;
        private String headImage;
        private double candy;
        private String todayStep;

        public double getTodayCandy() {
            return todayCandy;
        }

        public String getLiveness() {
            return liveness;
        }

        public String getHeadImage() {
            return headImage;
        }

        public double getCandy() {
            return candy;
        }

        public String getTodayStep() {
            return todayStep;
        }
    }
}
