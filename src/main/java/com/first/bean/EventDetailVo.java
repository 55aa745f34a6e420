/*
 * Holds a contest-detail reply whose data object gives the contest's name, cover and detail image
 * URLs, start and end times, entry requirement and prize time. Every value is a string and read
 * through getters only.
 */
package com.first.bean;

/**
 * Contest detail reply {rtnCode, data}.
 */
public class EventDetailVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String contestImageUrl;
        /**
         * The field and its getter both use this spelling, so any code that looks the value up by
         * name must use it exactly.
         */
        private String detailIamgeUrl;
        private String contestName;
        /**
         * Start and end times stay as raw text; nothing here parses them or checks that the start
         * comes before the end.
         */
        private String starttime;
        private String endtime;
        private String applyRequirement;
        private String prizeTime;

        public String getContestImageUrl() {
            return contestImageUrl;
        }

        public String getDetailIamgeUrl() {
            return detailIamgeUrl;
        }

        public String getContestName() {
            return contestName;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getApplyRequirement() {
            return applyRequirement;
        }

        public String getPrizeTime() {
            return prizeTime;
        }
    }
}
