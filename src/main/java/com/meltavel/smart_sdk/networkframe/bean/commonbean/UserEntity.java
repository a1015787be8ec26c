/*
 * Mutable snapshot of the signed-in user's profile, with one plain getter and setter per field and
 * no logic, so values pass through exactly as they are set.
 */
package com.meltavel.smart_sdk.networkframe.bean.commonbean;

import java.io.Serializable;

/**
 * The signed-in user (oauth/users/me).
 */
public class UserEntity implements Serializable {
    /**
     * The field names mirror the answer's snake_case keys; a deserializer that maps by name fills
     * them, so renaming a field leaves it null without any error.
     */
    private String global_id;
    private String username;
    private String phone_number;
    private String user_group;
    /**
     * This is a plain string; TenantSystemListBean.ItemsBean has its own open_id field, and
     * nothing here keeps the two in step.
     */
    private String open_id;
    private String user_type;
    /**
     * Kept as the raw string it arrives as; nothing here parses it into a time type, so callers
     * must parse it themselves.
     */
    private String last_auth_time;
    private String avatar;
    private String gender;
    /**
     * Also stays a string, with no format check.
     */
    private String birthdate;
    private String name;
    private String unique_id;
    private String tenant_id;
    private String type_tag;
    /**
     * Settings arrive as a single string, not a structured object, so the reader must parse any
     * inner structure.
     */
    private String settings;
    /**
     * This is the only primitive field, and it is false when nothing sets it, so an absent value
     * reads as a user who is not disabled.
     */
    private boolean disabled;

    public String getGlobal_id() {
        return global_id;
    }

    public void setGlobal_id(String global_id) {
        this.global_id = global_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getUser_group() {
        return user_group;
    }

    public void setUser_group(String user_group) {
        this.user_group = user_group;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getLast_auth_time() {
        return last_auth_time;
    }

    public void setLast_auth_time(String last_auth_time) {
        this.last_auth_time = last_auth_time;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getTenant_id() {
        return tenant_id;
    }

    public void setTenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    public String getType_tag() {
        return type_tag;
    }

    public void setType_tag(String type_tag) {
        this.type_tag = type_tag;
    }

    public String getSettings() {
        return settings;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }

    /**
     * Uses the is prefix, unlike the String getters, because the field is a boolean.
     */
    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
