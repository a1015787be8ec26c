/*
 * Carries a check-task submission as a tree of mutable beans. The outer object holds a record id
 * and a list of item details, and each item detail may hold one rectification request and a list
 * of per-check-item results. Every level implements Serializable, so the tree serializes as a
 * whole as long as each list placed into it is itself serializable. Setters store references as
 * given, and nothing checks required fields, status codes or agreement between an item and its
 * check items. The caller must fill the tree completely before it is sent.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.req;

import java.io.Serializable;
import java.util.List;

public class CheckTaskReq implements Serializable {

    private String recordId;
    /**
     * Stays null until set; this bean treats an empty list and a null list as separate states and
     * never replaces one with the other.
     */
    private List<ItemDetailRequestsBean> itemDetailRequests;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public List<ItemDetailRequestsBean> getItemDetailRequests() {
        return itemDetailRequests;
    }

    public void setItemDetailRequests(List<ItemDetailRequestsBean> itemDetailRequests) {
        this.itemDetailRequests = itemDetailRequests;
    }

    /**
     * A static nested class, so instances need no enclosing CheckTaskReq and can be built on their
     * own, then added to itemDetailRequests.
     */
    public static class ItemDetailRequestsBean implements Serializable {

        /**
         * The caller's list reference is kept as is, so edits the caller makes after setImages are
         * visible in this item.
         */
        private List<String> images;
        private String qualityItemId;
        /**
         * Held as a single String, so this bean does no splitting or joining of several ids.
         */
        private String questionIds;
        private String questionDes;
        /**
         * A String flag rather than a boolean, so any text, including null, passes through
         * unchecked.
         */
        private String isNeedRectification;
        private String position;
        private String checkTargetType;
        private String checkTargetId;//    检查对象上级id
        private String checkTargetName;//    检查对象名称
        /**
         * This item-level status is set independently of the statuses in checkItemList; nothing
         * here derives one from the others.
         */
        private String qualityStatus;//       检查项状态 0缺陷 1正常
        /**
         * Holds at most one rectification request per item, and it stays null unless set.
         */
        private RectificationRecordRequestBean rectificationRecordRequest;
        private List<CheckItemListBean> checkItemList;

        public String getQualityItemId() {
            return qualityItemId;
        }

        public void setQualityItemId(String qualityItemId) {
            this.qualityItemId = qualityItemId;
        }
        public String getCheckTargetType(){return checkTargetType;}

        public void setCheckTargetType(String checkTargetType){this.checkTargetType=checkTargetType;}

        public String getCheckTargetId(){return checkTargetId;}

        public void setCheckTargetId(String checkTargetId){this.checkTargetId=checkTargetId;}

        public String getCheckTargetName(){return checkTargetName;}

        public void setCheckTargetName(String checkTargetName){this.checkTargetName=checkTargetName;}

        public String getQualityStatus(){return qualityStatus;}

        public void setQualityStatus(String qualityStatus){this.qualityStatus=qualityStatus;}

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

        public RectificationRecordRequestBean getRectificationRecordRequest() {
            return rectificationRecordRequest;
        }

        public void setRectificationRecordRequest(RectificationRecordRequestBean rectificationRecordRequest) {
            this.rectificationRecordRequest = rectificationRecordRequest;
        }

        public List<CheckItemListBean> getCheckItemList() {
            return checkItemList;
        }

        public void setCheckItemList(List<CheckItemListBean> checkItemList) {
            this.checkItemList = checkItemList;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        /**
         * Stores open ids for the rectifying, reporting and rechecking users, and display names
         * for only the rectifying and rechecking ones. No name is kept in step with its id.
         */
        public static class RectificationRecordRequestBean implements Serializable {

            private String rectificationUserOpenId;
            private String reportUserOpenId;
            private String recheckUserOpenId;
            private String rectificationType;
            /**
             * The start and end times are free Strings with no ordering check, so an end time
             * earlier than the start time is accepted.
             */
            private String startTime;
            private String endTime;
            private String rectificationUserName;
            private String recheckUserName;

            public String getRectificationUserName() {
                return rectificationUserName;
            }

            public void setRectificationUserName(String rectificationUserName) {
                this.rectificationUserName = rectificationUserName;
            }

            public String getRecheckUserName() {
                return recheckUserName;
            }

            public void setRecheckUserName(String recheckUserName) {
                this.recheckUserName = recheckUserName;
            }

            public String getRectificationUserOpenId() {
                return rectificationUserOpenId;
            }

            public void setRectificationUserOpenId(String rectificationUserOpenId) {
                this.rectificationUserOpenId = rectificationUserOpenId;
            }

            public String getReportUserOpenId() {
                return reportUserOpenId;
            }

            public void setReportUserOpenId(String reportUserOpenId) {
                this.reportUserOpenId = reportUserOpenId;
            }

            public String getRecheckUserOpenId() {
                return recheckUserOpenId;
            }

            public void setRecheckUserOpenId(String recheckUserOpenId) {
                this.recheckUserOpenId = recheckUserOpenId;
            }

            public String getRectificationType() {
                return rectificationType;
            }

            public void setRectificationType(String rectificationType) {
                this.rectificationType = rectificationType;
            }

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
        }

        /**
         * Holds one result per check item inside an item detail. It is a separate object from the
         * item, so setting a status here never changes the item's own qualityStatus.
         */
        public static class CheckItemListBean implements Serializable {

            private String qualityItemCheckItemId;
            private String checkName;
            /**
             * The coding of this per-check-item status is not enforced; any String is stored.
             */
            private String qualityStatus;
            /**
             * Points are held as a String, so totalling scores means parsing each value and
             * handling null or non-numeric text outside this bean.
             */
            private String points;

            public String getQualityItemCheckItemId() {
                return qualityItemCheckItemId;
            }

            public void setQualityItemCheckItemId(String qualityItemCheckItemId) {
                this.qualityItemCheckItemId = qualityItemCheckItemId;
            }
            public String getCheckName(){return checkName;}
            public void setCheckName(String checkName){ this.checkName = checkName;}

            public String getQualityStatus() {
                return qualityStatus;
            }

            public void setQualityStatus(String qualityStatus) {
                this.qualityStatus = qualityStatus;
            }

            public String getPoints() {
                return points;
            }

            public void setPoints(String points) {
                this.points = points;
            }
        }
    }
}
