/*
 * Holds one record-detail payload as plain mutable objects in three tiers: this wrapper with a
 * data object and an md5 string, a DataBean with the record's area, check target, quality,
 * question, rectification, report and recheck fields, and a RecheckRecordItemResponseBean nested
 * inside DataBean. Data flows only through getters and setters, each of which reads or assigns a
 * single field, so no call order is required and nothing is validated, copied, derived or
 * defaulted here. Unset ints and longs read as 0 and unset references read as null.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

/**
 * Declares only data and md5 itself. A freshly constructed instance has both fields null, so
 * anyone reading getData() must handle null before touching DataBean accessors.
 */
public class SubmitRecordDetailsBean extends BaseCommonBean {
    /**
     * A single payload object, not a list. It is null until setData is called.
     */
    private DataBean data;
    /**
     * Kept as an opaque string. Nothing in this class computes it or compares it with data, so the
     * two can disagree without any error here.
     */
    private String md5;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference itself. Later changes made through that DataBean's setters are
     * therefore visible through getData(), and the reverse also holds.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMd5() {
        return md5;
    }

    /**
     * Stores the string unchanged. Passing null is accepted and simply clears the value.
     */
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * A static nested class, so instances hold no link to an enclosing SubmitRecordDetailsBean and
     * can be built and passed around on their own. The wrapper's data field is the only tie
     * between the two.
     */
    public static class DataBean {
        /**
         * Numeric ids are primitive int, so an id that was never set reads as 0. A real 0 cannot
         * be told apart from an absent value.
         */
        private int areaId;
        private String areaLocation;
        private String areaName;
        private int checkTargetId;
        private String checkTargetName;
        private String checkTargetType;
        /**
         * Time values are kept as raw long numbers with no conversion applied in this class. Like
         * the ints, a time that was never set reads as 0.
         */
        private long endTime;
        private int id;
        /**
         * Held independently of recheckRecordItemResponse.rectificationId. Nothing here keeps the
         * two ids in step.
         */
        private int nextRectificationId;
        private String position;
        private int qualityItemId;
        private String qualityItemName;
        /**
         * The status and type fields are free strings with no enum or allowed-value check. Any
         * value, including null or an empty string, passes through the setters unchanged.
         */
        private String qualityStatus;
        private String qualityType;
        private String questionDes;
        private String questionIdsDes;
        /**
         * The only route to the nested recheck data. It is null when never set, so chained calls
         * such as getRecheckRecordItemResponse().getRecheckDes() need a null check first.
         */
        private RecheckRecordItemResponseBean recheckRecordItemResponse;
        /**
         * Stored as a plain long of its own. The nested recheck object carries separate
         * createdTime and updatedTime values, and no accessor derives one from the other.
         */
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
        private int sourceId;
        private String sourceType;
        private long startTime;
        private String status;
        private int taskRecordId;
        private String tenantId;
        /**
         * List fields default to null, not an empty list. An absent image list and an empty one
         * are therefore different states for callers.
         */
        private List<String> questionImages;
        private List<String> rectificationImages;

        public int getAreaId() {
            return areaId;
        }

        /**
         * DataBean setters perform no range or null checks. A negative id or a null string is
         * stored exactly as given.
         */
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
         * Returns the stored list itself, not a copy. Adding to or clearing the returned list
         * changes this bean's state.
         */
        public List<String> getQuestionImages() {
            return questionImages;
        }

        /**
         * Keeps the caller's list reference, so mutating that list afterwards is reflected here.
         */
        public void setQuestionImages(List<String> questionImages) {
            this.questionImages = questionImages;
        }

        public RecheckRecordItemResponseBean getRecheckRecordItemResponse() {
            return recheckRecordItemResponse;
        }

        /**
         * Replaces the nested object wholesale. No fields are merged from the previous instance.
         */
        public void setRecheckRecordItemResponse(RecheckRecordItemResponseBean recheckRecordItemResponse) {
            this.recheckRecordItemResponse = recheckRecordItemResponse;
        }

        public long getRecheckTime() {
            return recheckTime;
        }

        public void setRecheckTime(long recheckTime) {
            this.recheckTime = recheckTime;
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
         * The same sharing rule as for questionImages applies: the list returned is the one held
         * by the bean.
         */
        public List<String> getRectificationImages() {
            return rectificationImages;
        }

        public void setRectificationImages(List<String> rectificationImages) {
            this.rectificationImages = rectificationImages;
        }

        public long getRectificationTime() {
            return rectificationTime;
        }

        public void setRectificationTime(long rectificationTime) {
            this.rectificationTime = rectificationTime;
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

        /**
         * status and qualityStatus are unrelated in code. Each is set and read on its own, and
         * neither updates the other.
         */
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
         * Reuses many of DataBean's field names (areaId, status, recordNo, tenantId and others)
         * but keeps its own storage, so setting areaName on DataBean leaves this object's areaName
         * untouched. It adds recheckDes, recheckImages, rectificationId, createdTime and
         * updatedTime. It lacks the phone fields, the start, end, report, rectification and
         * recheck times, nextRectificationId, rectificationType and sourceType.
         */
        public static class RecheckRecordItemResponseBean {
            private int areaId;
            private String areaLocation;
            private String areaName;
            private int checkTargetId;
            private String checkTargetName;
            private String checkTargetType;
            /**
             * createdTime and updatedTime are independent longs. Nothing enforces any ordering
             * between them, and both read 0 if never set.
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
            private String recheckDes;
            private String recheckUserName;
            private String recheckUserOpenId;
            private String recordNo;
            private String rectificationDes;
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
             * The element type is left open here, while DataBean declares the same-named field as
             * List<String>. Readers get Object elements and must check or cast them before use. A
             * DataBean list can be passed straight to this setter, but going the other way needs
             * an unchecked cast.
             */
            private List<?> questionImages;
            /**
             * Unlike the two wildcard lists beside it, this one is typed as strings, so its getter
             * hands back List<String> directly.
             */
            private List<String> recheckImages;
            /**
             * A wildcard list like questionImages, so the same Object-element handling applies to
             * it.
             */
            private List<?> rectificationImages;

            public int getAreaId() {
                return areaId;
            }

            /**
             * Accessors in this class mirror DataBean's: each is a plain read or assignment with
             * no validation.
             */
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

            public String getRecheckDes() {
                return recheckDes;
            }

            public void setRecheckDes(String recheckDes) {
                this.recheckDes = recheckDes;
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

            public int getRectificationId() {
                return rectificationId;
            }

            public void setRectificationId(int rectificationId) {
                this.rectificationId = rectificationId;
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

            public long getUpdatedTime() {
                return updatedTime;
            }

            public void setUpdatedTime(long updatedTime) {
                this.updatedTime = updatedTime;
            }

            /**
             * Because of the wildcard, callers can read elements only as Object. They cannot add
             * anything except null to the returned list.
             */
            public List<?> getQuestionImages() {
                return questionImages;
            }

            /**
             * Accepts a list of any element type, for example a List<String> from
             * DataBean.getQuestionImages() or a List<Integer>. The reference is stored without
             * copying.
             */
            public void setQuestionImages(List<?> questionImages) {
                this.questionImages = questionImages;
            }

            /**
             * Returns the stored list by reference, so changes made through it alter this object's
             * recheck images.
             */
            public List<String> getRecheckImages() {
                return recheckImages;
            }

            public void setRecheckImages(List<String> recheckImages) {
                this.recheckImages = recheckImages;
            }

            public List<?> getRectificationImages() {
                return rectificationImages;
            }

            /**
             * Has the same acceptance rule as setQuestionImages: any element type, stored by
             * reference.
             */
            public void setRectificationImages(List<?> rectificationImages) {
                this.rectificationImages = rectificationImages;
            }
        }
    }
}
