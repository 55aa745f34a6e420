/*
 * Holds a task-history reply as a list of DataBean entries, each giving a task's name, image, step
 * sum, prize, liveness and state code.
 */
package com.first.bean;

import java.util.List;

/**
 * Task history reply {status, data:[...]}.
 */
public class History {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String taskName;
        private String fontImage;
        private String sumStep;
        private String prize;
        private String liveness;
        /**
         * The only numeric field; sumStep, prize and liveness are kept as text.
         */
        private int taskState;

        public String getTaskName() {
            return taskName;
        }

        public String getFontImage() {
            return fontImage;
        }

        public String getSumStep() {
            return sumStep;
        }

        public String getPrize() {
            return prize;
        }

        public String getLiveness() {
            return liveness;
        }

        public int getTaskState() {
            return taskState;
        }
    }
}
