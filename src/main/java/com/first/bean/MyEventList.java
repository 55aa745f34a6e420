/*
 * Holds a "my contests" reply of the form rtnCode plus data.list, where each ListBean gives a
 * contest's id, name, place and start and end times.
 */
package com.first.bean;

import java.util.List;

/**
 * "My contests" reply {rtnCode, data:{list}}.
 */
public class MyEventList {

    /**
     * Defaults to 0 when the key is absent.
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
            private String contestPlace;
            private String starttime;
            /**
             * Times stay as unparsed strings, the same as in EventDetailVo.
             */
            private String endtime;

            public int getContestId() {
                return contestId;
            }

            public String getContestName() {
                return contestName;
            }

            public String getContestPlace() {
                return contestPlace;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }
        }
    }
}
