/*
 * Describes one step of a progress header: a state code, a display name and two flags. Callers set
 * them either through the four-argument constructor or one by one with setters. The class is
 * Serializable, so instances can go wherever Java serialization is used.
 */
package com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder;

import java.io.Serializable;

/**
 * 顶部动态进度
 */
public class HeaderProgressBean implements Serializable {
    //0:未完成；1:完成
    private String ticketState;
    /**名称*/
    private String ticketStateName;
    /**是否为完成*/
    private boolean isCurrentProgree;
    /**是否需要去完成*/
    private boolean isGoOverProgress;

    public String getTicketState() {
        return ticketState;
    }

    public void setTicketState(String ticketState) {
        this.ticketState = ticketState;
    }

    public HeaderProgressBean() {
    }

    /**
     * The argument order differs from the field order. The two flags come first, then the name,
     * and the last argument, mState, becomes ticketState.
     */
    public HeaderProgressBean(boolean isCurrentProgree, boolean isGoOverProgress, String ticketStateName, String mState) {
        this.isCurrentProgree = isCurrentProgree;
        this.isGoOverProgress = isGoOverProgress;
        this.ticketStateName = ticketStateName;
        this.ticketState = mState;
    }

    public String getTicketStateName() {
        return ticketStateName;
    }

    public void setTicketStateName(String ticketStateName) {
        this.ticketStateName = ticketStateName;
    }

    public boolean isCurrentProgree() {
        return isCurrentProgree;
    }

    public void setCurrentProgree(boolean currentProgree) {
        isCurrentProgree = currentProgree;
    }

    public boolean isGoOverProgress() {
        return isGoOverProgress;
    }

    public void setGoOverProgress(boolean goOverProgress) {
        isGoOverProgress = goOverProgress;
    }
}
