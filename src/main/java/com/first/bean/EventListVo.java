/*
 * Holds a contest-list reply of the form rtnCode plus data.list, where each ListBean gives a
 * contest's numeric id, name, advertising text and a sum count.
 */
package com.first.bean;

import java.util.List;

/**
 * Contest list reply {rtnCode, data:{list}}.
 */
public class EventListVo {

    /**
     * Defaults to 0 when never set, so a reply without this key can't be told apart from one
     * carrying 0.
     */
    private int rtnCode;
    private DataBean data;

    public int getRtnCode() {
        return rtnCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int contestId;
            private String contestName;
            private String contestAdvertise;
            /**
             * An int, so a missing value reads as 0 rather than null.
             */
            private int sumCount;

            public int getContestId() {
                return contestId;
            }

            public String getContestName() {
                return contestName;
            }

            public String getContestAdvertise() {
                return contestAdvertise;
            }

            public int getSumCount() {
                return sumCount;
            }
        }
    }
}
