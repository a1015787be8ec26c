/*
 * Models the login response: on top of the common fields from BaseCommonBean it holds the token
 * set, device and account identifiers, role ids and six nested beans for resources and permission
 * points. Gson fills the fields by name, so each field name, or its @SerializedName key, must
 * match the response JSON exactly. Fields are declared in several places between the accessors,
 * and their order has no effect on mapping. Any key missing from the JSON leaves its field at the
 * Java default: null for objects, false for projectAdmin.
 */
package com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp;

import com.google.gson.annotations.SerializedName;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;

import java.util.List;

/**
 * Extends BaseCommonBean so the shared response fields parse alongside the login-specific ones
 * below.
 */
public class LoginRsp extends BaseCommonBean {

    private String thirdOpenId;
    /**
     * The token fields keep snake_case names so they match snake_case keys directly without
     * annotations.
     */
    private String access_token;
    private String token_type;
    private String refresh_token;
    /**
     * expires_in is kept as a string, so a caller needing a number must parse it and handle null
     * or non-numeric text.
     */
    private String expires_in;
    private String scope;
    /**
     * Device fields are plain strings as returned; nothing in this class checks them against the
     * device that made the request.
     */
    private String deviceType;
    private String deviceId;
    private String deviceUid;
    //权限地址
    private GroupResourcesBean groupResources;
    //权限点
    private GroupModelPeriodBean groupModelPeriod;
    //资源地址
    private CommunityResourcesBean communityResources;
    //权限点
    private CommunityModelPeriodBean communityModelPeriod;
    //资源地址
    private SupportResourcesBean supportResources;
    //权限点
    private SupportModelPeriodBean supportModelPeriod;


    public String getThirdOpenId() {
        return thirdOpenId;
    }

    public void setThirdOpenId(String thirdOpenId) {
        this.thirdOpenId = thirdOpenId;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * userAccountId is declared here, between accessors, but maps like any other field.
     */
    private String userAccountId;
    public String getUserAccountId() {
        return userAccountId;
    }

    public void setUserAccountId(String userAccountId) {
        this.userAccountId = userAccountId;
    }

    public String getDeviceUid() {
        return deviceUid;
    }

    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    /**
     * areaId here is a String, while RnDataBean holds areaId as an int, so passing it from one to
     * the other needs a conversion.
     */
    private String oauth2UserId;
    private String userOpenId;
    private String phone;
    private String tenantId;
    private String areaId;

    public String getOauth2UserId() {
        return oauth2UserId;
    }

    public void setOauth2UserId(String oauth2UserId) {
        this.oauth2UserId = oauth2UserId;
    }

    public String getUserOpenId() {
        return userOpenId;
    }

    public void setUserOpenId(String userOpenId) {
        this.userOpenId = userOpenId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * GroupResourcesBean declares no fields, so Gson drops every key inside that object and this
     * getter only shows whether the object was present (non-null) or absent (null); the same holds
     * for groupModelPeriod and both support beans.
     */
    public GroupResourcesBean getGroupResources() {
        return groupResources;
    }

    public void setGroupResources(GroupResourcesBean groupResources) {
        this.groupResources = groupResources;
    }

    public GroupModelPeriodBean getGroupModelPeriod() {
        return groupModelPeriod;
    }

    public void setGroupModelPeriod(GroupModelPeriodBean groupModelPeriod) {
        this.groupModelPeriod = groupModelPeriod;
    }

    public CommunityResourcesBean getCommunityResources() {
        return communityResources;
    }

    public void setCommunityResources(CommunityResourcesBean communityResources) {
        this.communityResources = communityResources;
    }

    public CommunityModelPeriodBean getCommunityModelPeriod() {
        return communityModelPeriod;
    }

    public void setCommunityModelPeriod(CommunityModelPeriodBean communityModelPeriod) {
        this.communityModelPeriod = communityModelPeriod;
    }

    public SupportResourcesBean getSupportResources() {
        return supportResources;
    }

    public void setSupportResources(SupportResourcesBean supportResources) {
        this.supportResources = supportResources;
    }

    public SupportModelPeriodBean getSupportModelPeriod() {
        return supportModelPeriod;
    }

    public void setSupportModelPeriod(SupportModelPeriodBean supportModelPeriod) {
        this.supportModelPeriod = supportModelPeriod;
    }

    private String accountType;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * projectAdmin is a primitive boolean, so a missing key reads as false, never null; roleIds
     * stays null rather than empty when absent, so check it before iterating.
     */
    private boolean projectAdmin;
    private String jti;
    private List<Integer> roleIds;

    public boolean isProjectAdmin() {
        return projectAdmin;
    }

    public void setProjectAdmin(boolean projectAdmin) {
        this.projectAdmin = projectAdmin;
    }

    public String getJti() {
        return jti;
    }

    public void setJti(String jti) {
        this.jti = jti;
    }

    public List<Integer> getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(List<Integer> roleIds) {
        this.roleIds = roleIds;
    }

    //资源地址
    public static class GroupResourcesBean {
    }

    //权限点
    public static class GroupModelPeriodBean {
    }

    //资源地址
    public static class CommunityResourcesBean {

        private String pacs;
        private String pfmp;
        private String psys;
        private String ptsp;
        private String pbpp;

        public String getPtsp() {
            return ptsp;
        }

        public void setPtsp(String ptsp) {
            this.ptsp = ptsp;
        }

        public String getPacs() {
            return pacs;
        }

        public void setPacs(String pacs) {
            this.pacs = pacs;
        }

        public String getPbpp() {
            return pbpp;
        }

        public void setPbpp(String pbpp) {
            this.pbpp = pbpp;
        }

        public String getPsys() {
            return psys;
        }

        public void setPsys(String psys) {
            this.psys = psys;
        }

        public String getPfmp() {
            return pfmp;
        }

        public void setPfmp(String pfmp) {
            this.pfmp = pfmp;
        }
    }

    //权限点
    public static class CommunityModelPeriodBean {

        @SerializedName("pacs-default#19")
        private String pacsDefault19120;
        @SerializedName("pfmp-default#22")
        private String pfmpDefault22296;
        @SerializedName("psys-default#24")
        private String psysDefault24259;
        @SerializedName("ptsp-default#23")
        private String ptspDefault23141;
        @SerializedName("pbpp-default#21")
        private String pbppDefault21128;

        /**
         * Accessor names do not follow JavaBean form, but Gson reads and writes the fields
         * directly, so these names do not affect parsing; calling code must use them exactly as
         * written.
         */
        public String get_$Pacsdefault19120() {
            return pacsDefault19120;
        }

        public void set_$Pacsdefault19120(String pacsDefault19120) {
            this.pacsDefault19120 = pacsDefault19120;
        }

        public String get_$Pfmpdefault22296() {
            return pfmpDefault22296;
        }

        public void set_$Pfmpdefault22296(String pfmpDefault22296) {
            this.pfmpDefault22296 = pfmpDefault22296;
        }

        public String get_$Psysdefault24259() {
            return psysDefault24259;
        }

        public void set_$Psysdefault24259(String psysDefault24259) {
            this.psysDefault24259 = psysDefault24259;
        }

        public String get_$Ptspdefault23141() {
            return ptspDefault23141;
        }

        public void set_$Ptspdefault23141(String ptspDefault23141) {
            this.ptspDefault23141 = ptspDefault23141;
        }

        public String get_$Pbppdefault21128() {
            return pbppDefault21128;
        }

        public void set_$Pbppdefault21128(String pbppDefault21128) {
            this.pbppDefault21128 = pbppDefault21128;
        }
    }

    //资源地址
    public static class SupportResourcesBean {
    }

    //权限点
    public static class SupportModelPeriodBean {
    }
}
