/*
 * Mutable holder of one tenant's identity fields, filled by a deserializer or by hand through the
 * setters.
 */
package com.meltavel.smart_sdk.networkframe.bean.commonbean;

import java.io.Serializable;

/**
 * One tenant account of a user name (common_getTenantByUsername).
 */
public class TenantBean implements Serializable {
    /**
     * The snake_case names match the answer's keys, so a deserializer that maps by field name
     * would lose a value if its field were renamed.
     */
    private String unique_code;
    private String full_name;
    /**
     * Can be null when the answer leaves it out, because nothing here supplies a default.
     */
    private String alias;
    private String login_name;

    public String getUnique_code() {
        return unique_code;
    }

    public void setUnique_code(String unique_code) {
        this.unique_code = unique_code;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }
}
