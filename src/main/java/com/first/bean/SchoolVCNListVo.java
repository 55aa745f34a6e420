/*
 * Holds a business-school reply of the form status plus data.list, where each ListBean is one
 * lesson with an id, type code, title, description, cover image, URL, text content, creation time
 * and duration. Only ListBean is Serializable, so a single lesson can be passed in a Bundle or
 * Intent extra, but the outer reply objects cannot.
 */
package com.first.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Business school reply {status, data:{list}}; type 0 video, 1 audio, 2 newbie guide.
 */
public class SchoolVCNListVo {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Its fields are all int or String, so Java serialization of a lesson succeeds with
         * nothing extra. It declares no serialVersionUID, so changing the fields alters the
         * default one.
         */
        public static class ListBean implements Serializable {
            private int id;
            /**
             * A single int decides the lesson kind, so code branching on it must handle values
             * outside the known codes.
             */
            private int type;
            private String title;
            private String describe;
            private String coverImg;
            private String url;
            private String context;
            private String createTime;
            /**
             * An int, so a missing value reads as 0.
             */
            private int duration;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getDescribe() {
                return describe;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getUrl() {
                return url;
            }

            public String getContext() {
                return context;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getDuration() {
                return duration;
            }
        }
    }
}
