/*
 * Bundles a photographed-issue report as a mutable Serializable bean. It holds the image list,
 * area, quality type, description, position, a time window and the open ids of the rectifying,
 * rechecking and reporting users. Every setter stores its argument as given, including the list
 * reference, and no field is derived from or checked against another.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.req;

import java.io.Serializable;
import java.util.List;

public class PhotographReq implements Serializable {

    /**
     * The time window is two free-form Strings, with no ordering or format enforced.
     */
    private String startTime;
    private String endTime;
    private List<String> imageList;
    private String areaId;
    private String qualityType;
    private String questionDes;
    /**
     * Only open ids are carried for the three user roles, with no display names, unlike the nested
     * rectification bean in CheckTaskReq.
     */
    private String rectificationUserOpenId;
    private String recheckUserOpenId;
    private String reportUserOpenId;
    /**
     * A free String code, so any value is accepted.
     */
    private String rectificationType;
    private String position;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<String> getImageList() {
        return imageList;
    }

    /**
     * The list reference is kept, so later changes the caller makes to the list remain visible
     * here.
     */
    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getQualityType() {
        return qualityType;
    }

    public void setQualityType(String qualityType) {
        this.qualityType = qualityType;
    }

    public String getQuestionDes() {
        return questionDes;
    }

    public void setQuestionDes(String questionDes) {
        this.questionDes = questionDes;
    }

    public String getRectificationUserOpenId() {
        return rectificationUserOpenId;
    }

    public void setRectificationUserOpenId(String rectificationUserOpenId) {
        this.rectificationUserOpenId = rectificationUserOpenId;
    }

    public String getRecheckUserOpenId() {
        return recheckUserOpenId;
    }

    public void setRecheckUserOpenId(String recheckUserOpenId) {
        this.recheckUserOpenId = recheckUserOpenId;
    }

    public String getReportUserOpenId() {
        return reportUserOpenId;
    }

    public void setReportUserOpenId(String reportUserOpenId) {
        this.reportUserOpenId = reportUserOpenId;
    }

    public String getRectificationType() {
        return rectificationType;
    }

    public void setRectificationType(String rectificationType) {
        this.rectificationType = rectificationType;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
