/*
 * Holds one page of lock-up log entries: page gives only the total page count, and logs lists the
 * entries, each a read-only set of string fields.
 */
package com.calderia.spupool.bean;

import java.util.List;

/**
 * 锁仓记录 (userDevice/getLockLog, cloudMineDevice/getCloundLockLog): one page of logs.
 */
public class LockRecordBean {

    private PageBean page;
    private List<LogsBean> logs;

    public PageBean getPage() {
        return page;
    }

    public List<LogsBean> getLogs() {
        return logs;
    }

    public static class PageBean {
        /**
         * Total number of pages; it is the only paging value kept, with no page size or row count.
         */
        private int pageTotal;

        public int getPageTotal() {
            return pageTotal;
        }
    }

    public static class LogsBean {
        private String id;
        private String userId;
        private String coin;
        /**
         * The amount moved is a string, not a number, so any arithmetic on it needs a parse first.
         */
        private String change;
        private String time;
        private String type;
        private String note;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getCoin() {
            return coin;
        }

        public String getChange() {
            return change;
        }

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public String getNote() {
            return note;
        }
    }
}
