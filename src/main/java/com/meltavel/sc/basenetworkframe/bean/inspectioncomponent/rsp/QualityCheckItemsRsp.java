/*
 * Models a list of quality-check records, an md5 string and DataBean entries that each hold text
 * fields, image names and CheckItemListBean items, and lets all three levels pass through an
 * Android Parcel. Each class writes its fields in a fixed order in writeToParcel and reads them
 * back in the same order in its Parcel constructor, reached through its static CREATOR. The outer
 * list goes through writeTypedList and DataBean.CREATOR, while the item list inside each DataBean
 * goes through writeList and readList, which tag each entry with its class name. Only md5 and data
 * cross the Parcel at the top level; fields of BaseCommonBean are neither written nor read here.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent.rsp;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.ArrayList;
import java.util.List;

public class QualityCheckItemsRsp extends BaseCommonBean implements Parcelable {

    /**
     * data : [{"checkTargetId":"203800006871805952","checkTargetName":"安全员","checkTargetType":"1","createdTime":1593591612000,"endTime":0,"id":"223496839854473216","isNeedRectification":"1","position":"112.23,23.343,-1","qualityStatus":"0","questionDes":"","questionIds":"","recheckUserName":"","recheckUserOpenId":"","rectNum":"","rectificationId":"","rectificationType":"0","rectificationUserName":"","rectificationUserOpenId":"","startTime":0,"totalScore":"100","updatedTime":0,"images":["1600737883031HCDA-k-v.png"],"checkItemList":[{"checkName":"安全心理写","createdTime":1593591612000,"points":"98","qualityItemCheckItemId":"223496839867056128","qualityStatus":"1"},{"checkName":"测试检查项","createdTime":1593509737000,"points":"99","qualityItemCheckItemId":"223154902452977856","qualityStatus":"1"}]},{"checkTargetId":"203800006871805952","checkTargetName":"安全员","checkTargetType":"0","createdTime":1593434561000,"endTime":1593510120000,"id":"222842734302355456","isNeedRectification":"0","position":"112.231220,-1,-1","qualityStatus":"1","questionDes":"","questionIds":"","recheckUserName":"","recheckUserOpenId":"","rectNum":"","rectificationId":"","rectificationType":"0","rectificationUserName":"","rectificationUserOpenId":"","startTime":1593435320000,"totalScore":"0","updatedTime":0,"images":[],"checkItemList":[]}]
     * md5 : cb8df27c0bd4aa4e71c78126cdff84c2
     */

    private String md5;
    /**
     * Element order survives the Parcel; a null list is written as a null marker and
     * createTypedArrayList reads it back as null.
     */
    private List<DataBean> data;

    /**
     * Reads md5 first and then data, the order writeToParcel uses; if the two sides ever differ,
     * every value from the first difference on is read into the wrong field.
     */
    protected QualityCheckItemsRsp(Parcel in) {
        md5 = in.readString();
        data = in.createTypedArrayList(DataBean.CREATOR);
    }

    /**
     * Android finds this public static field by its exact name to rebuild instances, so its name
     * and type must stay as they are.
     */
    public static final Creator<QualityCheckItemsRsp> CREATOR = new Creator<QualityCheckItemsRsp>() {
        @Override
        public QualityCheckItemsRsp createFromParcel(Parcel in) {
            return new QualityCheckItemsRsp(in);
        }

        @Override
        public QualityCheckItemsRsp[] newArray(int size) {
            // Returns an array of the requested size in which every slot is null.
            return new QualityCheckItemsRsp[size];
        }
    };

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * Returns the stored list directly, not a copy; it is null when nothing has been set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor: md5 first, then the typed list.
        dest.writeString(md5);
        // Writes each element's fields with no class name, which is why the reading side must pass
        // DataBean.CREATOR.
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        // Zero because only strings and lists are written and no file descriptors are involved.
        return 0;
    }

    /**
     * One check record. Every scalar field is a String, so values that look numeric in the sample,
     * such as the times and totalScore, are held as text and must be parsed by callers before any
     * arithmetic.
     */
    public static class DataBean implements Parcelable {
        /**
         * checkTargetId : 203800006871805952
         * checkTargetName : 安全员
         * checkTargetType : 1
         * createdTime : 1593591612000
         * endTime : 0
         * id : 223496839854473216
         * isNeedRectification : 1
         * position : 112.23,23.343,-1
         * qualityStatus : 0
         * questionDes :
         * questionIds :
         * recheckUserName :
         * recheckUserOpenId :
         * rectNum :
         * rectificationId :
         * rectificationType : 0
         * rectificationUserName :
         * rectificationUserOpenId :
         * startTime : 0
         * totalScore : 100
         * updatedTime : 0
         * images : ["1600737883031HCDA-k-v.png"]
         * checkItemList : [{"checkName":"安全心理写","createdTime":1593591612000,"points":"98","qualityItemCheckItemId":"223496839867056128","qualityStatus":"1"},{"checkName":"测试检查项","createdTime":1593509737000,"points":"99","qualityItemCheckItemId":"223154902452977856","qualityStatus":"1"}]
         */

        private String checkTargetId;
        private String checkTargetName;
        private String checkTargetType;
        /**
         * The sample sends the four time fields as numbers, and some records carry 0; this class
         * gives 0 no special handling.
         */
        private String createdTime;
        private String endTime;
        private String id;
        /**
         * The sample shows the values 0 and 1; no code here compares them, so whatever they mean
         * is decided by callers.
         */
        private String isNeedRectification;
        /**
         * One comma-separated string, as in 112.23,23.343,-1; nothing here splits or parses it.
         */
        private String position;
        private String qualityStatus;
        private String questionDes;
        private String questionIds;
        private String recheckUserName;
        private String recheckUserOpenId;
        private String rectNum;
        private String rectificationId;
        private String rectificationType;
        private String rectificationUserName;
        private String rectificationUserOpenId;
        private String startTime;
        /**
         * Text such as 100 or 0; it is never checked against the points of the check items.
         */
        private String totalScore;
        private String updatedTime;
        /**
         * Starts empty rather than null, but the Parcel constructor replaces it with a newly built
         * list, which is null when a null list was written.
         */
        private List<String> images = new ArrayList<>();
        /**
         * Must start non-null: the Parcel constructor's readList appends into this very list, and
         * field initializers run before the constructor body.
         */
        private List<CheckItemListBean> checkItemList = new ArrayList<>();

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

        public String getCheckTargetType() {
            return checkTargetType;
        }

        public void setCheckTargetType(String checkTargetType) {
            this.checkTargetType = checkTargetType;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsNeedRectification() {
            return isNeedRectification;
        }

        public void setIsNeedRectification(String isNeedRectification) {
            this.isNeedRectification = isNeedRectification;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getQualityStatus() {
            return qualityStatus;
        }

        public void setQualityStatus(String qualityStatus) {
            this.qualityStatus = qualityStatus;
        }

        public String getQuestionDes() {
            return questionDes;
        }

        public void setQuestionDes(String questionDes) {
            this.questionDes = questionDes;
        }

        public String getQuestionIds() {
            return questionIds;
        }

        public void setQuestionIds(String questionIds) {
            this.questionIds = questionIds;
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

        public String getRectNum() {
            return rectNum;
        }

        public void setRectNum(String rectNum) {
            this.rectNum = rectNum;
        }

        public String getRectificationId() {
            return rectificationId;
        }

        public void setRectificationId(String rectificationId) {
            this.rectificationId = rectificationId;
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

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        /**
         * Returns the live list, so anything added through it is also sent by writeToParcel.
         */
        public List<CheckItemListBean> getCheckItemList() {
            return checkItemList;
        }

        /**
         * Accepts null; writeList then writes a negative count, readList adds nothing, and the
         * rebuilt copy ends up with an empty list rather than null.
         */
        public void setCheckItemList(List<CheckItemListBean> checkItemList) {
            this.checkItemList = checkItemList;
        }

        public List<String> getImages() {
            return images;
        }

        /**
         * A null list set here is written as null by writeStringList and comes back as null,
         * unlike checkItemList.
         */
        public void setImages(List<String> images) {
            this.images = images;
        }

        /**
         * Reads the 21 strings in exactly the order writeToParcel writes them, then images, then
         * the check items. A new field must be added at the same spot on both sides, or every
         * later value lands in the wrong field.
         */
        protected DataBean(Parcel in) {
            checkTargetId = in.readString();
            checkTargetName = in.readString();
            checkTargetType = in.readString();
            createdTime = in.readString();
            endTime = in.readString();
            id = in.readString();
            isNeedRectification = in.readString();
            position = in.readString();
            qualityStatus = in.readString();
            questionDes = in.readString();
            questionIds = in.readString();
            recheckUserName = in.readString();
            recheckUserOpenId = in.readString();
            rectNum = in.readString();
            rectificationId = in.readString();
            rectificationType = in.readString();
            rectificationUserName = in.readString();
            rectificationUserOpenId = in.readString();
            startTime = in.readString();
            totalScore = in.readString();
            updatedTime = in.readString();
            // createStringArrayList builds a new list, so the empty list from the field
            // initializer is dropped here.
            images = in.createStringArrayList();
            // Passes CheckItemListBean's class loader so readList can resolve the class name that
            // writeList stored with each entry and rebuild it through that class's CREATOR.
            in.readList(checkItemList, CheckItemListBean.class.getClassLoader());
        }

        /**
         * Used by the outer class's createTypedArrayList to rebuild each record; the framework
         * finds it by the name CREATOR.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // Field order here must match the Parcel constructor one for one, with the 21 strings
            // first.
            dest.writeString(checkTargetId);
            dest.writeString(checkTargetName);
            dest.writeString(checkTargetType);
            dest.writeString(createdTime);
            dest.writeString(endTime);
            dest.writeString(id);
            dest.writeString(isNeedRectification);
            dest.writeString(position);
            dest.writeString(qualityStatus);
            dest.writeString(questionDes);
            dest.writeString(questionIds);
            dest.writeString(recheckUserName);
            dest.writeString(recheckUserOpenId);
            dest.writeString(rectNum);
            dest.writeString(rectificationId);
            dest.writeString(rectificationType);
            dest.writeString(rectificationUserName);
            dest.writeString(rectificationUserOpenId);
            dest.writeString(startTime);
            dest.writeString(totalScore);
            dest.writeString(updatedTime);
            // writeStringList writes a count followed by each string, or a negative count for a
            // null list.
            dest.writeStringList(images);
            // writeList stores each item through writeValue, which for a Parcelable records the
            // class name before the item's own fields; that name is what the class loader in the
            // Parcel constructor resolves.
            dest.writeList(checkItemList);
        }

        @Override
        public int describeContents() {
            // Zero because no file descriptors are written.
            return 0;
        }

        /**
         * One scored check item inside a record. Its five String fields pass through the Parcel in
         * declaration order.
         */
        public static class CheckItemListBean implements Parcelable {
            /**
             * checkName : 安全心理写
             * createdTime : 1593591612000
             * points : 98
             * qualityItemCheckItemId : 223496839867056128
             * qualityStatus : 1
             */

            private String checkName;
            private String createdTime;
            /**
             * Held as text such as 98; adding points together needs parsing, which nothing here
             * does.
             */
            private String points;
            private String qualityItemCheckItemId;
            private String qualityStatus;

            public String getCheckName() {
                return checkName;
            }

            public void setCheckName(String checkName) {
                this.checkName = checkName;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public String getPoints() {
                return points;
            }

            public void setPoints(String points) {
                this.points = points;
            }

            public String getQualityItemCheckItemId() {
                return qualityItemCheckItemId;
            }

            public void setQualityItemCheckItemId(String qualityItemCheckItemId) {
                this.qualityItemCheckItemId = qualityItemCheckItemId;
            }

            public String getQualityStatus() {
                return qualityStatus;
            }

            public void setQualityStatus(String qualityStatus) {
                this.qualityStatus = qualityStatus;
            }

            /**
             * Reads the five strings in the order writeToParcel writes them.
             */
            protected CheckItemListBean(Parcel in) {
                checkName = in.readString();
                createdTime = in.readString();
                points = in.readString();
                qualityItemCheckItemId = in.readString();
                qualityStatus = in.readString();
            }

            /**
             * Found by name when readList in DataBean rebuilds entries that writeList tagged with
             * this class.
             */
            public static final Creator<CheckItemListBean> CREATOR = new Creator<CheckItemListBean>() {
                @Override
                public CheckItemListBean createFromParcel(Parcel in) {
                    return new CheckItemListBean(in);
                }

                @Override
                public CheckItemListBean[] newArray(int size) {
                    return new CheckItemListBean[size];
                }
            };

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order checkName, createdTime, points, qualityItemCheckItemId, qualityStatus
                // must match the Parcel constructor.
                dest.writeString(checkName);
                dest.writeString(createdTime);
                dest.writeString(points);
                dest.writeString(qualityItemCheckItemId);
                dest.writeString(qualityStatus);
            }

            @Override
            public int describeContents() {
                // Zero because only strings are written here.
                return 0;
            }
        }
    }
}
