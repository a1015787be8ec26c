/*
 * Describes one key: whether it has expired and when, which community it belongs to, whether it
 * has been received, and a list of entrance positions as strings.
 */
package com.meltavel.sc.basenetworkframe.bean.accesscontrol;

import java.io.Serializable;
import java.util.List;

public class KeyInfoNewBean implements Serializable {

    /**
     * Stored separately from expired_time, and nothing keeps the two consistent, so a caller must
     * set both.
     */
    private boolean expired ;
    private String expired_time;
    private String community_name;
    private boolean key_is_received ;
    /**
     * Null until set, so callers reading it should handle null as well as an empty list.
     */
    private List<String> entrance_guard_positions;

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public boolean isKey_is_received() {
        return key_is_received;
    }

    public void setKey_is_received(boolean key_is_received) {
        this.key_is_received = key_is_received;
    }

    public String getExpired_time() {
        return expired_time;
    }

    public void setExpired_time(String expired_time) {
        this.expired_time = expired_time;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public List<String> getEntrance_guard_positions() {
        return entrance_guard_positions;
    }

    public void setEntrance_guard_positions(List<String> entrance_guard_positions) {
        this.entrance_guard_positions = entrance_guard_positions;
    }
}
