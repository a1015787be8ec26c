/*
 * Carries five string fields of a push message with plain getters and setters and no logic, and
 * implements Serializable so whole instances can go through Java serialization.
 */
package com.meltavel.sc.basenetworkframe.bean.jpush;

import java.io.Serializable;

public class JGMessageBean implements Serializable {
    private String forward_value;
    /**
     * The is_jump and is_pop flags are strings rather than booleans, so callers test them by
     * comparing text, and either may be null if never set.
     */
    private String is_jump;
    private String pop_value;
    private String is_pop;
    private String group_type;


    public String getForward_value() {
        return forward_value;
    }

    public void setForward_value(String forward_value) {
        this.forward_value = forward_value;
    }

    public String getIs_jump() {
        return is_jump;
    }

    public void setIs_jump(String is_jump) {
        this.is_jump = is_jump;
    }

    public String getPop_value() {
        return pop_value;
    }

    public void setPop_value(String pop_value) {
        this.pop_value = pop_value;
    }

    public String getIs_pop() {
        return is_pop;
    }

    public void setIs_pop(String is_pop) {
        this.is_pop = is_pop;
    }

    public String getGroup_type() {
        return group_type;
    }

    public void setGroup_type(String group_type) {
        this.group_type = group_type;
    }
}
