/*
 * Describes one alarm plan for a community: its id, name, type and alarm level, whether it is an
 * ordinary or a custom plan, and how many custom alarm grades it owns. The fields keep underscore
 * names and are exposed through plain getters and setters. The class is Serializable, so a plan
 * can be passed or stored whole.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;

public class AlarmPlanDetailBean implements Serializable {
    //告警计划id
    private int alarm_plan_id;
    //cummunity_id
    private int community_id;
    //拥有的自定义告警分级数量
    private int count;
    //计划等级   0：普通得计划    1：自定义的计划
    private int grade_level;
    //告警级别   NEW,CRITICAL,MAJOR,MINOR,WARNING,TEST,INDETERMINATE,FAILED
    private String alarm_level;
    //告警计划名称
    private String plan_name;
    //计划类型  alert：告警事件,fault：故障事件
    private int plan_type;

    public int getAlarm_plan_id() {
        return alarm_plan_id;
    }

    public void setAlarm_plan_id(int alarm_plan_id) {
        this.alarm_plan_id = alarm_plan_id;
    }

    public int getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public int getPlan_type() {
        return plan_type;
    }

    public void setPlan_type(int plan_type) {
        this.plan_type = plan_type;
    }

    /**
     * The alarm level is a string from the listed set, so any comparison must match the exact
     * upper-case text, such as CRITICAL.
     */
    public String getAlarm_level() {
        return alarm_level;
    }

    public void setAlarm_level(String alarm_level) {
        this.alarm_level = alarm_level;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getGrade_level() {
        return grade_level;
    }

    public void setGrade_level(int grade_level) {
        this.grade_level = grade_level;
    }
}
