/*
 * Describes one grade within an alarm plan: its own row id, the grade id, the id of the owning
 * plan, and the grade's name, order, level and number of handlers.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;

public class AlarmPlanGradeListBean implements Serializable {
    private int id;
    //告警分级id
    private int grade_id;
    //告警计划id
    private int plan_id;
    //告警分级名称
    private String grade_name;
    //告警执行顺序
    private String grade_order;
    //告警分级级别
    private int grade_level;
    //告警处理人数
    private int process_count;

    /**
     * id is a separate value from grade_id, so a lookup must choose which of the two it matches
     * on.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getGrade_order() {
        return grade_order;
    }

    /**
     * The execution order is held as a string rather than a number, so sorting grades by it
     * compares text: "10" sorts before "2".
     */
    public void setGrade_order(String grade_order) {
        this.grade_order = grade_order;
    }

    public int getGrade_level() {
        return grade_level;
    }

    public void setGrade_level(int grade_level) {
        this.grade_level = grade_level;
    }

    public int getProcess_count() {
        return process_count;
    }

    public void setProcess_count(int process_count) {
        this.process_count = process_count;
    }
}
