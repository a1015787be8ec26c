/*
 * Carries the four text fields of a WeChat page share as plain nullable strings; link, title and
 * description can be set and read, while the thumbnail URL can only be read.
 */
package com.meltavel.sc.basenetworkframe.bean.chargecomponent;

/**
 * A web page to share to WeChat: link, title, description and an optional thumbnail URL.
 */
public class ShareWxBean {
    private String shareLinkUrl;
    private String shareTitle;
    private String shareContent;
    /**
     * Starts null, and this class offers no way to assign it.
     */
    private String sharePicUrl;

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        this.shareLinkUrl = shareLinkUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getSharePicUrl() {
        return sharePicUrl;
    }
}
