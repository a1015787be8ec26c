/*
 * Extends the community selection item with data for picking a site: a site id, an area id, a
 * name, a full address and a flag for showing a local image. Each value sits in a private field
 * behind a plain getter and setter pair.
 */
package com.meltavel.sc.basenetworkframe.bean.homecomponent;

import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.SelectCommunityItem;

/**
 * 管辖站点选择 字段
 */

public class SelectCommunityItemForContent extends SelectCommunityItem {
    //站点id
    private int thirdid;
    //边区id
    private int areaID;
    //显示本地文件图片
    private boolean isShowLocalImage = false;
    private String name;
    private String fullAddress;


    public int getThirdid() {
        return thirdid;
    }

    public void setThirdid(int thirdid) {
        this.thirdid = thirdid;
    }

    public int getAreaID() {
        return areaID;
    }

    public void setAreaID(int areaID) {
        this.areaID = areaID;
    }

    public boolean isShowLocalImage() {
        return isShowLocalImage;
    }

    /**
     * The flag starts false, so a local image is shown only after a caller sets it true here.
     */
    public void setShowLocalImage(boolean showLocalImage) {
        isShowLocalImage = showLocalImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }
}
