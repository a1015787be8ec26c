/*
 * Carries a maintenance standard: current, standard and previous target values as text, a
 * first-maintenance flag, a remark and two string lists. Values pass through plain accessors
 * unchanged, and toString renders the whole state on one line.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;
import java.util.List;

public class MaintainStandardBean implements Serializable {
    private String target_value;
    private String standard_target_value;
    private String pre_target_value;
    /**
     * This is a primitive boolean, so it reads false until it is set.
     */
    private boolean first_maintenance;
    private String remark;
    /**
     * Both list setters keep the caller's reference and both getters return it, so the bean and
     * the caller share one list. Nothing checks that the two lists have the same length.
     */
    private List<String> target_name;
    private List<String> target_rate;

    public String getTarget_value() {
        return target_value;
    }

    public void setTarget_value(String target_value) {
        this.target_value = target_value;
    }

    public String getStandard_target_value() {
        return standard_target_value;
    }

    public void setStandard_target_value(String standard_target_value) {
        this.standard_target_value = standard_target_value;
    }

    public String getPre_target_value() {
        return pre_target_value;
    }

    public void setPre_target_value(String pre_target_value) {
        this.pre_target_value = pre_target_value;
    }

    public boolean isFirst_maintenance() {
        return first_maintenance;
    }

    public void setFirst_maintenance(boolean first_maintenance) {
        this.first_maintenance = first_maintenance;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getTarget_name() {
        return target_name;
    }

    public void setTarget_name(List<String> target_name) {
        this.target_name = target_name;
    }

    public List<String> getTarget_rate() {
        return target_rate;
    }

    public void setTarget_rate(List<String> target_rate) {
        this.target_rate = target_rate;
    }

    @Override
    public String toString() {
        // Strings are quoted but the boolean and the lists are not, and a null value prints as
        // null. For example, with only target_value set to 5, the text starts
        // MaintainStandardBean{target_value='5', standard_target_value='null'.
        return "MaintainStandardBean{" +
                "target_value='" + target_value + '\'' +
                ", standard_target_value='" + standard_target_value + '\'' +
                ", pre_target_value='" + pre_target_value + '\'' +
                ", first_maintenance=" + first_maintenance +
                ", remark='" + remark + '\'' +
                ", target_name=" + target_name +
                ", target_rate=" + target_rate +
                '}';
    }
}
