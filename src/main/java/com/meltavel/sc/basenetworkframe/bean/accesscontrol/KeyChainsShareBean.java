/*
 * Holds the text and links for sharing a key: a title and description, a mini program name and
 * page path, a cover, the community name, an expiry time and a QR code URL, together with the
 * share key id. Every field is a String with a plain getter and setter and no checks, so empty or
 * null values pass through unchanged.
 */
package com.meltavel.sc.basenetworkframe.bean.accesscontrol;

import java.io.Serializable;

public class KeyChainsShareBean implements Serializable {

    /**
     * Kept as a String, the same type as share_key_id in VisitorlistNewBean.ItemsBean, so the two
     * values can be compared with equals.
     */
    private String share_key_id;
    private String share_title;
    private String share_content_description;
    private String mini_program_name;
    private String mini_program_page_path;
    private String share_cover;
    private String community_name;
    /**
     * A timestamp in text form; nothing parses it or compares it with the current time.
     */
    private String expired_time;
    private String qrcode_url;

    public String getShare_key_id() {
        return share_key_id;
    }

    public void setShare_key_id(String share_key_id) {
        this.share_key_id = share_key_id;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_content_description() {
        return share_content_description;
    }

    public void setShare_content_description(String share_content_description) {
        this.share_content_description = share_content_description;
    }

    public String getMini_program_name() {
        return mini_program_name;
    }

    public void setMini_program_name(String mini_program_name) {
        this.mini_program_name = mini_program_name;
    }

    public String getMini_program_page_path() {
        return mini_program_page_path;
    }

    public void setMini_program_page_path(String mini_program_page_path) {
        this.mini_program_page_path = mini_program_page_path;
    }

    public String getShare_cover() {
        return share_cover;
    }

    public void setShare_cover(String share_cover) {
        this.share_cover = share_cover;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getExpired_time() {
        return expired_time;
    }

    public void setExpired_time(String expired_time) {
        this.expired_time = expired_time;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }
}
