/*
 * Holds the tenant record as flat fields with one getter and setter each and no logic. The
 * accessors are snake-cased, so JavaBeans property names derived from them, such as full_name from
 * getFull_name, equal the field names.
 */
package com.meltavel.sc.basenetworkframe.bean.homecomponent;

/**
 * The tenant (the property company) the user belongs to, as stored by SharedPreferenceHelper.
 */
public class TenantEntity {
    /**
     * Every String field starts null, and setters store values as given, with no trimming or
     * checks.
     */
    private String full_name;
    private String alias;
    private String domain;
    private String unique_code;
    private String address;
    private String contacts;
    private String telephone;
    private String email;
    /**
     * A second contact set for the administrator, kept apart from contacts, telephone and email
     * above.
     */
    private String admin_name;
    private String admin_phone;
    private String admin_email;
    private String login_name;
    /**
     * A primitive int, so it reads 0 when never set, and an absent count cannot be told from zero.
     */
    private int area_number;
    /**
     * Kept as raw strings rather than booleans; this class gives the status values no meaning.
     */
    private String card_anti_fake_status;
    private String enabled_status;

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

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getUnique_code() {
        return unique_code;
    }

    public void setUnique_code(String unique_code) {
        this.unique_code = unique_code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAdmin_name() {
        return admin_name;
    }

    public void setAdmin_name(String admin_name) {
        this.admin_name = admin_name;
    }

    public String getAdmin_phone() {
        return admin_phone;
    }

    public void setAdmin_phone(String admin_phone) {
        this.admin_phone = admin_phone;
    }

    public String getAdmin_email() {
        return admin_email;
    }

    public void setAdmin_email(String admin_email) {
        this.admin_email = admin_email;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public int getArea_number() {
        return area_number;
    }

    /**
     * Takes any int, negatives included; no range is enforced.
     */
    public void setArea_number(int area_number) {
        this.area_number = area_number;
    }

    public String getCard_anti_fake_status() {
        return card_anti_fake_status;
    }

    public void setCard_anti_fake_status(String card_anti_fake_status) {
        this.card_anti_fake_status = card_anti_fake_status;
    }

    public String getEnabled_status() {
        return enabled_status;
    }

    /**
     * Stores the status text unchanged; comparing it to any expected value is left to callers.
     */
    public void setEnabled_status(String enabled_status) {
        this.enabled_status = enabled_status;
    }
}
