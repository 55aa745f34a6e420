/*
 * Bundles the values for one share as mutable strings, set and read one by one with no validation.
 */
package com.calderia.spupool.bean;

/**
 * What a share carries: link, text, kind (WXShareManager.TRANSACTION_*), title and thumbnail.
 */
public class ShareMsgInfo {

    private String actionUri;
    private String shareContent;
    /**
     * shareType is a free-form string, so any value is accepted; nothing here checks it against
     * the known share kinds.
     */
    private String shareType;
    private String title;
    private String imgPath;

    public String getActionUri() {
        return actionUri;
    }

    public void setActionUri(String actionUri) {
        this.actionUri = actionUri;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * imgPath has no setter, so an instance built with new and the setters always returns null
     * here.
     */
    public String getImgPath() {
        return imgPath;
    }
}
