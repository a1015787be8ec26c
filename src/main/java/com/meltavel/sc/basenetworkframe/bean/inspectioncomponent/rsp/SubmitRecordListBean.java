/*
 * Holds one page of submitted records as a plain data object: paging counters, a few string fields
 * and a list of record entries, each of which may carry one nested recheck entry. The three
 * classes form a fixed tree: the outer bean owns a List of ListDataBean, and each ListDataBean
 * owns at most one RecheckRecordItemResponseBean. No method computes, validates or converts
 * anything; every getter returns the field as stored and every setter overwrites it. Until a
 * setter runs, int and long fields read as zero and object fields read as null.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

/**
 * Adds paging fields and the record list to whatever BaseCommonBean already supplies. The fields
 * are separate, so any consistency between them, such as the list length against pageSize, comes
 * only from whoever calls the setters.
 */
public class SubmitRecordListBean extends BaseCommonBean {

    /**
     * Stored exactly as given. Nothing in this class hashes or checks it against the other fields,
     * so changing listData leaves it untouched.
     */
    private String md5;
    /**
     * A primitive int, so a bean that was never filled in reads 0 here. That cannot be told apart
     * from an explicit page index of 0, and this class does not say whether numbering starts at 0
     * or 1.
     */
    private int pageIndex;
    private int pageSize;
    private String scope;
    /**
     * Kept apart from listData: a page with listData of size 10 may still report totalCount 45,
     * because this class never counts the list.
     */
    private int totalCount;
    /**
     * Stored, never derived. For totalCount 45 and pageSize 10, nothing here works out 5; whatever
     * value was set is what getTotalPage returns, even if it disagrees.
     */
    private int totalPage;
    /**
     * Null until setListData is called, so callers that loop over getListData() must handle null
     * as well as an empty list.
     */
    private List<ListDataBean> listData;

    /**
     * Returns the stored reference itself, not a copy, so adding or removing items through the
     * result changes this bean's contents.
     */
    public List<ListDataBean> getListData() {
        return listData;
    }

    /**
     * Keeps the caller's list by reference and accepts null. Later changes the caller makes to
     * that list show up through getListData.
     */
    public void setListData(List<ListDataBean> listData) {
        this.listData = listData;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Static, so it can be created without an outer SubmitRecordListBean. It is one record entry:
     * ids, names, status strings, user details, times and image lists, all held as given.
     */
    public static class ListDataBean {

        private int areaId;
        private String areaLocation;
        private String areaName;
        /**
         * Primitive int: an entry with no target set reads 0, not null.
         */
        private int checkTargetId;
        private String checkTargetName;
        private String checkTargetType;
        /**
         * A primitive long, so an unset end time reads 0. The same holds for startTime,
         * reportTime, rectificationTime and recheckTime; no unit or time zone is defined or
         * converted here.
         */
        private long endTime;
        private int id;
        /**
         * Held as a plain int. Nothing in this class links it to the rectificationId field of the
         * nested recheck bean; the two are set independently.
         */
        private int nextRectificationId;
        private String position;
        private int qualityItemId;
        private String qualityItemName;
        private String qualityStatus;
        private String qualityType;
        private String questionDes;
        private String questionIdsDes;
        /**
         * The only nested object field in an entry. It is null when no recheck entry was set, so
         * guard getRecheckRecordItemResponse() before reading its fields.
         */
        private RecheckRecordItemResponseBean recheckRecordItemResponse;
        private long recheckTime;
        private String recheckUserName;
        private String recheckUserOpenId;
        private String recheckUserPhone;
        private String recordNo;
        private String rectificationDes;
        private long rectificationTime;
        private String rectificationType;
        private String rectificationUserName;
        private String rectificationUserOpenId;
        private String rectificationUserPhone;
        private long reportTime;
        private String reportUserName;
        private String reportUserOpenId;
        private String reportUserPhone;
        /**
         * sourceId and sourceType are stored independently; this class does not check that one
         * matches the other.
         */
        private int sourceId;
        private String sourceType;
        private long startTime;
        /**
         * Kept as a free-form String alongside qualityStatus; no enum or fixed set of allowed
         * values is enforced here.
         */
        private String status;
        private int taskRecordId;
        private String tenantId;

        /**
         * Declared with a wildcard, so code can read elements only as Object. Only null can be
         * added through this reference, though the list object itself may be changed elsewhere.
         */
        private List<?> questionImages;

        /**
         * Same wildcard typing as questionImages. The two lists are separate fields and are never
         * merged or compared.
         */
        private List<?> rectificationImages;

        /**
         * The getters and setters below keep the same pass-through behaviour: no defaults are
         * substituted, and no null checks or copies are made.
         */
        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getAreaLocation() {
            return areaLocation;
        }

        public void setAreaLocation(String areaLocation) {
            this.areaLocation = areaLocation;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public int getCheckTargetId() {
            return checkTargetId;
        }

        public void setCheckTargetId(int checkTargetId) {
            this.checkTargetId = checkTargetId;
        }

        public String getCheckTargetName() {
            return checkTargetName;
        }

        public void setCheckTargetName(String checkTargetName) {
            this.checkTargetName = checkTargetName;
        }

        public String getCheckTargetType() {
            return checkTargetType;
        }

        public void setCheckTargetType(String checkTargetType) {
            this.checkTargetType = checkTargetType;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNextRectificationId() {
            return nextRectificationId;
        }

        public void setNextRectificationId(int nextRectificationId) {
            this.nextRectificationId = nextRectificationId;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public int getQualityItemId() {
            return qualityItemId;
        }

        public void setQualityItemId(int qualityItemId) {
            this.qualityItemId = qualityItemId;
        }

        public String getQualityItemName() {
            return qualityItemName;
        }

        public void setQualityItemName(String qualityItemName) {
            this.qualityItemName = qualityItemName;
        }

        public String getQualityStatus() {
            return qualityStatus;
        }

        public void setQualityStatus(String qualityStatus) {
            this.qualityStatus = qualityStatus;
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

        public String getQuestionIdsDes() {
            return questionIdsDes;
        }

        public void setQuestionIdsDes(String questionIdsDes) {
            this.questionIdsDes = questionIdsDes;
        }

        /**
         * Returns the stored wildcard list, or null if never set. Callers must cast each element
         * to the type they expect, and a wrong cast fails only when that element is used.
         */
        public List<?> getQuestionImages() {
            return questionImages;
        }

        /**
         * Accepts a list of any element type and null, so the compiler cannot stop a list of the
         * wrong element type from being stored.
         */
        public void setQuestionImages(List<?> questionImages) {
            this.questionImages = questionImages;
        }

        public String getRecheckUserName() {
            return recheckUserName;
        }

        public void setRecheckUserName(String recheckUserName) {
            this.recheckUserName = recheckUserName;
        }

        public String getRecheckUserOpenId() {
            return recheckUserOpenId;
        }

        public void setRecheckUserOpenId(String recheckUserOpenId) {
            this.recheckUserOpenId = recheckUserOpenId;
        }

        public String getRecheckUserPhone() {
            return recheckUserPhone;
        }

        public void setRecheckUserPhone(String recheckUserPhone) {
            this.recheckUserPhone = recheckUserPhone;
        }

        public String getRecordNo() {
            return recordNo;
        }

        public void setRecordNo(String recordNo) {
            this.recordNo = recordNo;
        }

        public String getRectificationDes() {
            return rectificationDes;
        }

        public void setRectificationDes(String rectificationDes) {
            this.rectificationDes = rectificationDes;
        }

        /**
         * Same shape as getQuestionImages: the stored reference or null, elements readable only as
         * Object.
         */
        public List<?> getRectificationImages() {
            return rectificationImages;
        }

        public void setRectificationImages(List<?> rectificationImages) {
            this.rectificationImages = rectificationImages;
        }

        public String getRectificationType() {
            return rectificationType;
        }

        public void setRectificationType(String rectificationType) {
            this.rectificationType = rectificationType;
        }

        public String getRectificationUserName() {
            return rectificationUserName;
        }

        public void setRectificationUserName(String rectificationUserName) {
            this.rectificationUserName = rectificationUserName;
        }

        public String getRectificationUserOpenId() {
            return rectificationUserOpenId;
        }

        public void setRectificationUserOpenId(String rectificationUserOpenId) {
            this.rectificationUserOpenId = rectificationUserOpenId;
        }

        public String getRectificationUserPhone() {
            return rectificationUserPhone;
        }

        public void setRectificationUserPhone(String rectificationUserPhone) {
            this.rectificationUserPhone = rectificationUserPhone;
        }

        public long getReportTime() {
            return reportTime;
        }

        public void setReportTime(long reportTime) {
            this.reportTime = reportTime;
        }

        public String getReportUserName() {
            return reportUserName;
        }

        public void setReportUserName(String reportUserName) {
            this.reportUserName = reportUserName;
        }

        public String getReportUserOpenId() {
            return reportUserOpenId;
        }

        public void setReportUserOpenId(String reportUserOpenId) {
            this.reportUserOpenId = reportUserOpenId;
        }

        public String getReportUserPhone() {
            return reportUserPhone;
        }

        public void setReportUserPhone(String reportUserPhone) {
            this.reportUserPhone = reportUserPhone;
        }

        public int getSourceId() {
            return sourceId;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getTaskRecordId() {
            return taskRecordId;
        }

        public void setTaskRecordId(int taskRecordId) {
            this.taskRecordId = taskRecordId;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        /**
         * Gives back the nested recheck bean by reference. Changes made through it affect this
         * entry directly.
         */
        public RecheckRecordItemResponseBean getRecheckRecordItemResponse() {
            return recheckRecordItemResponse;
        }

        /**
         * Replaces the whole nested entry at once. Passing null removes it, and nothing here
         * copies fields from the old value into the new one.
         */
        public void setRecheckRecordItemResponse(RecheckRecordItemResponseBean recheckRecordItemResponse) {
            this.recheckRecordItemResponse = recheckRecordItemResponse;
        }

        /**
         * Sits after the getters and setters in alphabetical order and behaves the same way: a
         * direct read of the long field, 0 if unset.
         */
        public long getRectificationTime() {
            return rectificationTime;
        }

        public void setRectificationTime(long rectificationTime) {
            this.rectificationTime = rectificationTime;
        }

        /**
         * As with rectificationTime, 0 means never set or an explicit 0; this class keeps no
         * separate flag to tell them apart.
         */
        public long getRecheckTime() {
            return recheckTime;
        }

        public void setRecheckTime(long recheckTime) {
            this.recheckTime = recheckTime;
        }

        /**
         * Nested inside ListDataBean and static, so outside code refers to it as
         * SubmitRecordListBean.ListDataBean.RecheckRecordItemResponseBean. It repeats many of the
         * parent entry's field names, such as areaId, recordNo and status, but the two objects
         * share no storage. Setting one never updates the other.
         */
        public static class RecheckRecordItemResponseBean {

            private int areaId;
            private String areaLocation;
            private String areaName;
            private int checkTargetId;
            private String checkTargetName;
            private String checkTargetType;
            /**
             * createdTime and updatedTime exist only on this nested bean. The parent entry has its
             * own start, end, report, rectification and recheck times instead; no value is copied
             * between them.
             */
            private long createdTime;
            private int id;
            private String position;
            private int qualityItemId;
            private String qualityItemName;
            private String qualityStatus;
            private String qualityType;
            private String questionDes;
            private String questionIdsDes;
            /**
             * recheckDes and recheckImages are the fields the parent entry lacks; the rest overlap
             * by name only.
             */
            private String recheckDes;
            private String recheckUserName;
            private String recheckUserOpenId;
            private String recordNo;
            private String rectificationDes;
            /**
             * Plain int, 0 when unset. Any match with the parent's id or nextRectificationId is up
             * to whoever fills these beans; no code here checks it.
             */
            private int rectificationId;
            private String rectificationUserName;
            private String rectificationUserOpenId;
            private String reportUserName;
            private String reportUserOpenId;
            private int sourceId;
            private String status;
            private int taskRecordId;
            private String tenantId;
            private long updatedTime;

            /**
             * Like the parent's lists, the three wildcard lists here are read as Object and can be
             * null independently of each other.
             */
            private List<?> questionImages;

            /**
             * Has no counterpart in ListDataBean; it is reachable only through
             * getRecheckRecordItemResponse().getRecheckImages(), after a null check on the first
             * call.
             */
            private List<?> recheckImages;

            private List<?> rectificationImages;

            public int getAreaId() {
                return areaId;
            }

            public void setAreaId(int areaId) {
                this.areaId = areaId;
            }

            public String getAreaLocation() {
                return areaLocation;
            }

            public void setAreaLocation(String areaLocation) {
                this.areaLocation = areaLocation;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public int getCheckTargetId() {
                return checkTargetId;
            }

            public void setCheckTargetId(int checkTargetId) {
                this.checkTargetId = checkTargetId;
            }

            public String getCheckTargetName() {
                return checkTargetName;
            }

            public void setCheckTargetName(String checkTargetName) {
                this.checkTargetName = checkTargetName;
            }

            public String getCheckTargetType() {
                return checkTargetType;
            }

            public void setCheckTargetType(String checkTargetType) {
                this.checkTargetType = checkTargetType;
            }

            public long getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(long createdTime) {
                this.createdTime = createdTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public int getQualityItemId() {
                return qualityItemId;
            }

            public void setQualityItemId(int qualityItemId) {
                this.qualityItemId = qualityItemId;
            }

            public String getQualityItemName() {
                return qualityItemName;
            }

            public void setQualityItemName(String qualityItemName) {
                this.qualityItemName = qualityItemName;
            }

            public String getQualityStatus() {
                return qualityStatus;
            }

            public void setQualityStatus(String qualityStatus) {
                this.qualityStatus = qualityStatus;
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

            public String getQuestionIdsDes() {
                return questionIdsDes;
            }

            public void setQuestionIdsDes(String questionIdsDes) {
                this.questionIdsDes = questionIdsDes;
            }

            /**
             * Returns the same stored reference. Editing it changes this nested bean only, not the
             * parent entry's questionImages.
             */
            public List<?> getQuestionImages() {
                return questionImages;
            }

            public void setQuestionImages(List<?> questionImages) {
                this.questionImages = questionImages;
            }

            public String getRecheckDes() {
                return recheckDes;
            }

            public void setRecheckDes(String recheckDes) {
                this.recheckDes = recheckDes;
            }

            /**
             * Null when never set, as with every object field in this class tree.
             */
            public List<?> getRecheckImages() {
                return recheckImages;
            }

            public void setRecheckImages(List<?> recheckImages) {
                this.recheckImages = recheckImages;
            }

            public String getRecheckUserName() {
                return recheckUserName;
            }

            public void setRecheckUserName(String recheckUserName) {
                this.recheckUserName = recheckUserName;
            }

            public String getRecheckUserOpenId() {
                return recheckUserOpenId;
            }

            public void setRecheckUserOpenId(String recheckUserOpenId) {
                this.recheckUserOpenId = recheckUserOpenId;
            }

            public String getRecordNo() {
                return recordNo;
            }

            public void setRecordNo(String recordNo) {
                this.recordNo = recordNo;
            }

            public String getRectificationDes() {
                return rectificationDes;
            }

            public void setRectificationDes(String rectificationDes) {
                this.rectificationDes = rectificationDes;
            }

            /**
             * Returns whatever int was last set, 0 by default.
             */
            public int getRectificationId() {
                return rectificationId;
            }

            public void setRectificationId(int rectificationId) {
                this.rectificationId = rectificationId;
            }

            public List<?> getRectificationImages() {
                return rectificationImages;
            }

            public void setRectificationImages(List<?> rectificationImages) {
                this.rectificationImages = rectificationImages;
            }

            public String getRectificationUserName() {
                return rectificationUserName;
            }

            public void setRectificationUserName(String rectificationUserName) {
                this.rectificationUserName = rectificationUserName;
            }

            public String getRectificationUserOpenId() {
                return rectificationUserOpenId;
            }

            public void setRectificationUserOpenId(String rectificationUserOpenId) {
                this.rectificationUserOpenId = rectificationUserOpenId;
            }

            public String getReportUserName() {
                return reportUserName;
            }

            public void setReportUserName(String reportUserName) {
                this.reportUserName = reportUserName;
            }

            public String getReportUserOpenId() {
                return reportUserOpenId;
            }

            public void setReportUserOpenId(String reportUserOpenId) {
                this.reportUserOpenId = reportUserOpenId;
            }

            public int getSourceId() {
                return sourceId;
            }

            public void setSourceId(int sourceId) {
                this.sourceId = sourceId;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getTaskRecordId() {
                return taskRecordId;
            }

            public void setTaskRecordId(int taskRecordId) {
                this.taskRecordId = taskRecordId;
            }

            public String getTenantId() {
                return tenantId;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            /**
             * Last of the plain accessors: a direct long read, with 0 for a bean where the setter
             * was never called.
             */
            public long getUpdatedTime() {
                return updatedTime;
            }

            public void setUpdatedTime(long updatedTime) {
                this.updatedTime = updatedTime;
            }
        }
    }
}
