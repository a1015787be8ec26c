/*
 * Holds the state of one check selection as mutable fields: target type, id and name, item id,
 * status, position, question ids and text, a rectification flag, a nested rectification request,
 * lists of check items and positions, two image lists and a completion flag. It stores objects
 * whose types are nested in CheckTaskReq and QualityCheckItemsRsp as passed, without copying, so
 * they stay shared with the code that supplied them. Unlike the patrol beans in this package, it
 * does not implement Serializable.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.req.CheckTaskReq;
import com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp.QualityCheckItemsRsp;

import java.util.List;

public class QualityChooseBean {

    /**
     * totleNum and isScore start as "" while every other String field starts as null. A fresh bean
     * therefore returns "" from getTotleNum and getIsScore but null from getQuestionIds, so a null
     * check alone does not treat them alike.
     */
    private String totleNum = "";
    /**
     * False until setComplete(true); nothing here derives it from qualityStatus, the check items
     * or any other field.
     */
    private boolean complete;
    private String checkTargetType;
    private String checkTargetId;
    private String checkTargetName;
    private String qualityItemId;
    private String qualityStatus;
    private String position;
    /**
     * Held as one String rather than a list; this class neither splits nor validates it.
     */
    private String questionIds;
    private String questionDes;
    /**
     * Independent of rectificationRecordRequest: nothing requires that request to be present when
     * this flag is set, or clears it when the flag changes.
     */
    private String isNeedRectification;
    private CheckTaskReq.ItemDetailRequestsBean.RectificationRecordRequestBean rectificationRecordRequest;
    private List<CheckTaskReq.ItemDetailRequestsBean.CheckItemListBean> checkItemList;
    /**
     * netImages and localImages are separate lists that are null until set; nothing here merges
     * them, removes duplicates or moves entries from one to the other.
     */
    private List<String> netImages;
    private List<String> localImages;
    private String isScore = "";
    public String getIsScore() {
        return isScore;
    }

    public void setIsScore(String isScore) {
        this.isScore = isScore;
    }

    /**
     * Has no access modifier, so code in the same package can read and write it directly without
     * the setter; every other field here is private.
     */
    List<QualityCheckItemsRsp.DataBean> checkPositionList;

    public List<QualityCheckItemsRsp.DataBean> getCheckPositionList() {
        return checkPositionList;
    }

    public void setCheckPositionList(List<QualityCheckItemsRsp.DataBean> checkPositionList) {
        this.checkPositionList = checkPositionList;
    }

    public List<String> getNetImages() {
        return netImages;
    }

    public void setNetImages(List<String> netImages) {
        this.netImages = netImages;
    }

    public List<String> getLocalImages() {
        return localImages;
    }

    public void setLocalImages(List<String> localImages) {
        this.localImages = localImages;
    }

    public String getTotleNum() {
        return totleNum;
    }

    public void setTotleNum(String totleNum) {
        this.totleNum = totleNum;
    }

    public String getCheckTargetType() {
        return checkTargetType;
    }

    public void setCheckTargetType(String checkTargetType) {
        this.checkTargetType = checkTargetType;
    }

    public String getCheckTargetId() {
        return checkTargetId;
    }

    public void setCheckTargetId(String checkTargetId) {
        this.checkTargetId = checkTargetId;
    }

    public String getCheckTargetName() {
        return checkTargetName;
    }

    public void setCheckTargetName(String checkTargetName) {
        this.checkTargetName = checkTargetName;
    }

    public String getQualityItemId() {
        return qualityItemId;
    }

    public void setQualityItemId(String qualityItemId) {
        this.qualityItemId = qualityItemId;
    }

    public String getQualityStatus() {
        return qualityStatus;
    }

    public void setQualityStatus(String qualityStatus) {
        this.qualityStatus = qualityStatus;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(String questionIds) {
        this.questionIds = questionIds;
    }

    public String getQuestionDes() {
        return questionDes;
    }

    public void setQuestionDes(String questionDes) {
        this.questionDes = questionDes;
    }

    public String getIsNeedRectification() {
        return isNeedRectification;
    }

    public void setIsNeedRectification(String isNeedRectification) {
        this.isNeedRectification = isNeedRectification;
    }

    public CheckTaskReq.ItemDetailRequestsBean.RectificationRecordRequestBean getRectificationRecordRequest() {
        return rectificationRecordRequest;
    }

    public void setRectificationRecordRequest(CheckTaskReq.ItemDetailRequestsBean.RectificationRecordRequestBean rectificationRecordRequest) {
        this.rectificationRecordRequest = rectificationRecordRequest;
    }

    public List<CheckTaskReq.ItemDetailRequestsBean.CheckItemListBean> getCheckItemList() {
        return checkItemList;
    }

    public void setCheckItemList(List<CheckTaskReq.ItemDetailRequestsBean.CheckItemListBean> checkItemList) {
        this.checkItemList = checkItemList;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
