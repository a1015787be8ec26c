/*
 * Holds an alarm's two progress flags, received and resolved; both stay false until set.
 */
package com.meltavel.sc.basenetworkframe.bean.inspectioncomponent;

import java.io.Serializable;

public class AlarmStateBean implements Serializable {
    //布尔值	is_received       是否已受理
    private boolean is_received;
    //布尔值	is_resolved	    是否已解决
    private boolean is_resolved;

    /**
     * The getters read isIs_ because the fields already start with is_ and the boolean getter
     * prefix is added on top.
     */
    public boolean isIs_received() {
        return is_received;
    }

    public void setIs_received(boolean is_received) {
        this.is_received = is_received;
    }

    public boolean isIs_resolved() {
        return is_resolved;
    }

    public void setIs_resolved(boolean is_resolved) {
        this.is_resolved = is_resolved;
    }
}
