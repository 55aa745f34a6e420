package com.calderia.spupool.bean;

import java.io.Serializable;

/**
 * 公告: one notice from notice/getNotices. naem is the title (the server's field name).
 */
public class NoticeBean implements Serializable {

    private String naem;
    private String publisher;
    private String time;
    private String content;

    public String getNaem() {
        return naem;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
