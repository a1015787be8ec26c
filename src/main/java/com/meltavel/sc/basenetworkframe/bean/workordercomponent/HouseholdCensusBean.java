/*
 * Holds household counts for a census work order plus a list of grade entries, each with a name
 * and a count; every count is a string and none is checked against the others.
 */
package com.meltavel.sc.basenetworkframe.bean.workordercomponent;

import java.io.Serializable;
import java.util.List;

/**
 * 住户工单
 */

public class HouseholdCensusBean implements Serializable {

    /**
     * Counts are strings, so summing or comparing them needs parsing, and the caller must handle a
     * null or non-numeric value.
     */
    private String holdsCount;
    private String liveHoldsCount;
    private String noLiveHoldsCount;
    private String otherCount;
    private String ownerCount;
    private String relativeCount;
    private String tenantCount;
    /**
     * otherTags is null, not empty, when never set, so check for null before iterating.
     */
    private List<GradeBean> otherTags;

    public String getHoldsCount() {
        return holdsCount;
    }

    public void setHoldsCount(String holdsCount) {
        this.holdsCount = holdsCount;
    }

    public String getLiveHoldsCount() {
        return liveHoldsCount;
    }

    public void setLiveHoldsCount(String liveHoldsCount) {
        this.liveHoldsCount = liveHoldsCount;
    }

    public String getNoLiveHoldsCount() {
        return noLiveHoldsCount;
    }

    public void setNoLiveHoldsCount(String noLiveHoldsCount) {
        this.noLiveHoldsCount = noLiveHoldsCount;
    }

    public String getOtherCount() {
        return otherCount;
    }

    public void setOtherCount(String otherCount) {
        this.otherCount = otherCount;
    }

    public String getOwnerCount() {
        return ownerCount;
    }

    public void setOwnerCount(String ownerCount) {
        this.ownerCount = ownerCount;
    }

    public String getRelativeCount() {
        return relativeCount;
    }

    public void setRelativeCount(String relativeCount) {
        this.relativeCount = relativeCount;
    }

    public String getTenantCount() {
        return tenantCount;
    }

    public void setTenantCount(String tenantCount) {
        this.tenantCount = tenantCount;
    }

    public List<GradeBean> getOtherTags() {
        return otherTags;
    }

    public void setOtherTags(List<GradeBean> otherTags) {
        this.otherTags = otherTags;
    }

    /**
     * One entry of otherTags: a grade name and its processCount, both strings; Serializable so the
     * list survives Java serialization with its parent.
     */
    public static class GradeBean implements Serializable {

        private String gradeName;
        private String processCount;

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getProcessCount() {
            return processCount;
        }

        public void setProcessCount(String processCount) {
            this.processCount = processCount;
        }
    }
}
