/*
 * Persists login, session, tenant, device, user-profile and per-feature settings in the
 * SharedPreferences store returned by SharedPreferenceUtil, and exposes each one as a static
 * getter/setter pair keyed by the string constants declared here. Simple values map one key to one
 * value and fall back to a fixed default when absent. Grouped records (session, user profile,
 * tenant, device) are written and removed in one editor batch and are rebuilt field by field into
 * a new bean on every read. The user-tenant map and the authorised device list are stored as raw
 * JSON strings and decoded with Gson into public static fields that act as an in-memory cache.
 * Some key constants hold identical strings, so accessors with different names can read and
 * overwrite the same stored entry.
 */
package com.meltavel.sc.basenetworkframe.helper;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltavel.sc.baselibrary.utils.SharedPreferenceUtil;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.TenantEntity;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.DeviceInfoBean;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.SessionEntity;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.TenantSystemListBean;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.MineBean;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.UserInfoBean;
import com.meltavel.smart_sdk.networkframe.bean.BluetoothListRsp;

import java.util.List;
import java.util.Map;

/**
 * Only static members, so callers never create an instance; the two public static collections are
 * caches shared by every caller in the process.
 */
@SuppressWarnings("all")
public class SharedPreferenceHelper {

    /**
     * These area-id keys have no dedicated accessor; passed as the tag to getCurAreaId and
     * setCurAreaId, each key stores its own string, so every feature and role keeps a separate
     * current area.
     */
    public static final String INSPECTION_DEVICE_CUR_AREAID = "device_cur_areaId";
    //门禁
    public static final String OPEN_DOOR_CUR_AREAID = "open_door_current_areaId";
    public static final String INSPECTION_CUR_AREAID = "Inspection_current_areaId";
    public static final String INSPECTION_CUR_AREA_NAME = "Inspection_current_area_name";
    public static final String ACCESSCONTROL_CUR_AREAID = "AccessControl_current_areaId";
    //家庭住户
    public static final String HOUSEHOLD_CUR_AREAID = "household_cur_areaId";
    //访客来访
    public static final String VISITOR_CUR_AREAID = "Visitor_current_areaId";
    //报修，责任工单
    public static final String TICKET_TODO_CUR_AREAID_FOR_MANAGER = "ticket_todo_current_areaid_for_manager";
    public static final String TICKET_TODO_CUR_AREAID_FOR_HANDLER = "ticket_todo_current_areaid_for_handler";
    public static final String TICKET_TODO_CUR_AREAID_FOR_SERVICE = "ticket_todo_current_areaid_for_service";
    //巡检计划
    public static final String INSPECTION_ALARM_PLAN = "inspection_alarm_plan";
    public static final String LAST_TASK_REMIND_TIME = "LAST_TASK_REMIND_TIME";
    //收费计划
    public static final String CHARGE_CUR_AREAID_FOR_MANAGER = "charge_current_areaId";
    public static final String CHARGE_CUR_AREAID_FOR_COLLECTOR = "charge_current_areaid_for_collector";
    //收费工单
    public static final String CHARGE_TODO_CUR_AREAID_FOR_MANAGER = "charge_todo_current_areaId";
    public static final String CHARGE_TODO_CUR_AREAID_FOR_COLLECTOR = "charge_todo_current_areaid_for_collector";
    //我的工具
    public static final String INSPECTION_MY_TOOLS = "inspection_my_tool";

    //待办状态标志
    public static final String TODO_TSP_STATUS_FLAG = "todo_tsp_status_flag";
    public static final String TODO_BPP_STATUS_FLAG = "todo_bpp_status_flag";
    public static final String TODO_FMP_STATUS_FLAG = "todo_fmp_status_flag";
    //应用地址
    public static final String AREA_APPS = "area_apps";
    public static final String AREA_APP_DATA = "area_apps_data";



    public static String INSPECTION_TASK_OFFLINE = "";

    //定位权限请求
    public static final String REQUEST_LOCATION_PERMISSION = "requestLocationPermission";
    public static final String PEOPLE_CATEGORY = "peopleCategory";

    public static final String SEARCH_LIST = "searchList";

    public static final String SEARCH_AREA_LIST = "searchAreaList";
    public static final String LONGI_LATI = "LONGI_LATI";

    public static final String REGISTRATIOON_ID = "registration_id";
    public static final String LOGIN_STATUS = "login_status";
    public static final String IS_GROUP = "IS_GROUP";

    //是否已请求过相机权限
    public static final String HASREQUEST_CAMERA_PERMISION = "hasRequestCameraPermision";

    public static final String COMPANYID = "companyId";
    public static final String COMPANYTYPE = "companyType";

    public static final String PERMISSION_GROUP = "permission_group";


    /**
     * ACCESS_TOKEN and REFRESH_TOKEN hold the same strings as SESSION_ACCESS_TOKEN and
     * SESSION_REFRESH_TOKEN, so getAccessToken, getSessionAccessToken and the session record all
     * address one stored entry, and clearSessionInfo also empties what getAccessToken returns.
     */
    public static final String ACCESS_TOKEN = "access_token";
    public static final String REFRESH_TOKEN = "refresh_token";

    public static final String PERMISSION_STRING = "permission_string";

    /**
     * Holds whatever is passed to setDeviceInforMd5; it is separate from DEVICE_ID and SECRET_KEY,
     * which saveDeviceInfo writes and clearDeviceInfo removes.
     */
    public static final String DEVICE_INFOR = "device_infor";
    private static final String PHONE_TYPE = "phone_type";
    private static final String PHONE_TYPE_CODE = "phone_type_code";
    //登录时临时缓存的字段
    private static final String TEMP_USER_NAME = "temp_user_name";
    private static final String TEMP_FULL_NAME = "temp_full_name";
    private static final String TEMP_UNIQUE_CODE = "temp_unique_code";

    public static final String READ_AGREEMENT = "read_agreement";
    private static final String THIRD_OPEN_ID = "third_open_id";
    private static final String USER_OPEN_ID = "open_id";
    private static final String USER_OPEN_BY_SCREEN = "user_open_by_screen";
    private static final String USER_OPEN_BY_SHAKE = "user_open_by_shake";

    private static final String USER_OPEN_DOOR_INFO_CACHE = "user_open_door_info_cache";
    private static final String AREA_ID = "area_id";
    private static final String ID = "id";
    private static final String AREA_NAME = "area_name";
    /**
     * Null means the list has not been loaded or nothing is stored; getAuthDeviceListInstance
     * fills it lazily, getAuthDeviceList reassigns it after a successful decode, and
     * clearAuthDeviceList resets it to null.
     */
    public static List<BluetoothListRsp.DataBean> authDeviceList;
    private static final String ACCESS_AUTH_DEVICE = "access_auth_device";
    /**
     * Same caching rules as authDeviceList: filled by getUserTenantMapInstance or
     * getUserTenantMap, reset only by clearUserTenantMap.
     */
    public static Map<String, TenantSystemListBean.ItemsBean> userTenantMap;
    private static final String USER_TENANT_MAP = "user_tenant_map";

    /*
     * 用户类型
     * */
    private static final String USER_USER_TYPE = "user_type";
    /*
     * 用户是否有效
     * */
    private static final String USER_DISABLED = "disabled";
    /*
     * 用户唯一标识
     * */
    private static final String USER_UNIQUE_ID = "unique_id";
    //访问令牌有效判断flag
    public static final String TOKEN_NO_STATUS = "token_no_status";
    private static final String DEVICE_ID = "device_id";
    private static final String SECRET_KEY = "secret_key";
    /**
     * SESSION_EXPIRES_IN is always written as an int, by saveSessionInfo and by
     * setSessionExpiresIn, which lets getSessionInfo read it with getInt.
     */
    private static final String SESSION_ACCESS_TOKEN = "access_token";
    private static final String SESSION_TOKEN_TYPE = "token_type";
    private static final String SESSION_REFRESH_TOKEN = "refresh_token";
    private static final String SESSION_EXPIRES_IN = "expires_in";

    private static final String USER_ID = "user_id";
    private static final String USER_NAME = "name";
    /**
     * The key string "username" holds the value from getRealName in saveUserInfo, so the stored
     * key and the bean field have different names.
     */
    private static final String USER_REALNAME = "username";
    private static final String USER_NICKNAME = "nickname";
    private static final String USER_AVATAR = "avatar";
    private static final String USER_GENDER = "gender";
    private static final String USER_BIRTHDATE = "birthdate";
    private static final String USER_PHONE_NUMBER = "phone_number";
    private static final String USER_AGE = "userage";
    /**
     * USER_EMAIL and TENANT_EMAIL are both "email", so a value written by saveTenantInfo is the
     * same entry either constant reads, and clearTenantInfo removes it for both.
     */
    private static final String USER_EMAIL = "email";
    private static final String USER_GLOBAL_ID = "global_id";
    private static final String USER_LAST_AUTH_TIME = "last_auth_time";
    private static final String USER_SETTINGS = "settings";
    private static final String USER_TYPE_TAG = "type_tag";
    private static final String USER_TENANT_ID = "tenant_id";

    /**
     * TENANT_FULL_NAME is written both by saveFull_name and by saveTenantInfo; getFull_name falls
     * back to "Name", while getTenantInfo falls back to "" for the same missing key.
     */
    private static final String TENANT_FULL_NAME = "full_name";
    private static final String TENANT_ALIAS = "alias";
    private static final String TENANT_DOMAIN = "domain";
    private static final String TENANT_UNIQUE_CODE = "unique_code";
    private static final String TENANT_ADDRESS = "address";
    private static final String TENANT_CONTACTS = "contacts";
    private static final String TENANT_TELEPHONE = "telephone";
    private static final String TENANT_EMAIL = "email";
    private static final String TENANT_ADMIN_NAME = "admin_name";
    private static final String TENANT_ADMIN_PHONE = "admin_phone";
    private static final String TENANT_ADMIN_EMAIL = "admin_email";
    private static final String TENANT_LOGIN_NAME = "login_name";
    private static final String TENANT_AREA_NUMBER = "area_number";
    private static final String TENANT_CARD_ANTI_FAKE_STATUS = "card_anti_fake_status";
    private static final String TENANT_ENABLED_STATUS = "enabled_status";

    //初始化
    public static SharedPreferences initSharedPreferencesHelper() {
        return SharedPreferenceUtil.getSharedPreferences();
    }


    //定位权限
    public static boolean getRequestLocationPermission() {
        // Stays false until setRequestLocationPermission stores a value, so a fresh install
        // reports the permission as not yet requested.
        return SharedPreferenceUtil.getBoolean(REQUEST_LOCATION_PERMISSION, false);
    }

    public static void setRequestLocationPermission(boolean hasRequest) {
        SharedPreferenceUtil.putBoolean(REQUEST_LOCATION_PERMISSION, hasRequest);
    }

    public static String getSearchHistoryList() {
        // Calls the one-argument getString, so the value returned when nothing is stored is
        // SharedPreferenceUtil's own default rather than an explicit one; the people-category and
        // search-area getters behave the same way.
        return SharedPreferenceUtil.getString(SEARCH_LIST);
    }

    public static void setSearchHistoryList(String search) {
        SharedPreferenceUtil.putString(SEARCH_LIST, search);
    }

    public static void setPeopleCategory(String name) {
        SharedPreferenceUtil.putString(PEOPLE_CATEGORY, name);
    }

    public static String getPeopleCategory() {
        return SharedPreferenceUtil.getString(PEOPLE_CATEGORY);
    }

    public static String getSearchArea() {
        return SharedPreferenceUtil.getString(SEARCH_AREA_LIST);
    }

    public static void setSearchArea(String search) {
        SharedPreferenceUtil.putString(SEARCH_AREA_LIST, search);
    }

    public static int getCompanyid() {
        // Returns -1 when no company id has been stored.
        return SharedPreferenceUtil.getInt(COMPANYID, -1);
    }

    public static void setCompanyid(int companyid) {
        SharedPreferenceUtil.putInt(COMPANYID, companyid);
    }

    public static String getCompanyType() {
        // The string getters with an explicit "" default below return that empty string, never the
        // absent marker, when a key is missing.
        return SharedPreferenceUtil.getString(COMPANYTYPE, "");
    }

    public static void setCompanyType(String companyType) {
        SharedPreferenceUtil.putString(COMPANYTYPE, companyType);
    }

    public static String getLongiAndLati() {
        return SharedPreferenceUtil.getString(LONGI_LATI, "");
    }

    public static void setLongiAndLati(String latiAndLogi) {
        SharedPreferenceUtil.putString(LONGI_LATI, latiAndLogi);
    }

    public static String getRegistrationId() {
        return SharedPreferenceUtil.getString(REGISTRATIOON_ID, "");
    }

    public static void setRegistrationId(String registration_id) {
        SharedPreferenceUtil.putString(REGISTRATIOON_ID, registration_id);
    }

    public static void setLoginStatus(boolean status) {
        SharedPreferenceUtil.putBoolean(LOGIN_STATUS, status);
    }

    public static boolean getLoginStatus() {
        return SharedPreferenceUtil.getBoolean(LOGIN_STATUS, false);
    }

    public static void setHasrequestCameraPermision(boolean value) {
        SharedPreferenceUtil.putBoolean(HASREQUEST_CAMERA_PERMISION, value);
    }

    public static boolean getHasRequestCameraPermission() {
        return SharedPreferenceUtil.getBoolean(HASREQUEST_CAMERA_PERMISION, false);
    }

    /**
     * Reads the same entry as getSessionAccessToken and the access token inside getSessionInfo,
     * because the key strings are identical.
     */
    public static String getAccessToken() {
        return SharedPreferenceUtil.getString(ACCESS_TOKEN, "");
    }

    public static void setAccessToken(String accessToken) {
        SharedPreferenceUtil.putString(ACCESS_TOKEN, accessToken);
    }

    public static String getRefreshToken() {
        return SharedPreferenceUtil.getString(REFRESH_TOKEN, "");
    }

    public static void setRefreshToken(String refreshToken) {
        SharedPreferenceUtil.putString(REFRESH_TOKEN, refreshToken);
    }

    public static String getGroupPermissionString() {
        return SharedPreferenceUtil.getString(PERMISSION_GROUP, "");
    }

    public static void setGroupPermissionString(String permission) {
        SharedPreferenceUtil.putString(PERMISSION_GROUP, permission);
    }

    public static String getPermissionString() {
        return SharedPreferenceUtil.getString(PERMISSION_STRING, "");
    }

    public static void setPermissionString(String permission) {
        SharedPreferenceUtil.putString(PERMISSION_STRING, permission);
    }

    public static String getAreaApps() {
        return SharedPreferenceUtil.getString(AREA_APPS, "");
    }

    public static void setAreaApps(String areas) {
        SharedPreferenceUtil.putString(AREA_APPS, areas);
    }

    public static String getAreaApData() {
        return SharedPreferenceUtil.getString(AREA_APP_DATA, "");
    }

    public static void setAreaAppData(String execute) {
        SharedPreferenceUtil.putString(AREA_APP_DATA, execute);
    }

    public static void setDeviceInforMd5(String deviceInforMd5) {
        SharedPreferenceUtil.putString(DEVICE_INFOR, deviceInforMd5);
    }

    public static String getDeviceInforMd5() {
        return SharedPreferenceUtil.getString(DEVICE_INFOR, "");
    }

    /**
     * The tag is used directly as the preference key, so any key string, such as the area-id
     * constants above, works; two callers passing the same tag share one value.
     */
    public static String getCurAreaId(String tag) {
        return SharedPreferenceUtil.getString(tag, "");
    }

    public static void  setCurAreaId(String tag, String curAreaId) {
        SharedPreferenceUtil.putString(tag, curAreaId);
    }

    //设备区域定位
    public static int getAreaId() {
        // Defaults to -1 when absent, unlike getID, which defaults to 0 for a missing entry.
        return SharedPreferenceUtil.getInt(AREA_ID, -1);
    }

    public static void  setAreaId(int areaId) {
        SharedPreferenceUtil.putInt(AREA_ID, areaId);
    }

    public static String getAreaName() {
        return SharedPreferenceUtil.getString(AREA_NAME, "");
    }

    public static void  setAreaName(String areaName) {
        SharedPreferenceUtil.putString(AREA_NAME, areaName);
    }

    public static void setID(int id) {
        SharedPreferenceUtil.putInt(ID, id);
    }

    public static int getID() {
        return SharedPreferenceUtil.getInt(ID, 0);
    }

    public static String getPhoneType() {
        // The defaults "中国" and "+86" form a pair; each setter changes only its own key, so
        // callers have to set both to keep name and code consistent.
        return SharedPreferenceUtil.getString(PHONE_TYPE, "中国");
    }

    public static void setPhoneType(String phoneType) {
        SharedPreferenceUtil.putString(PHONE_TYPE, phoneType);
    }

    public static String getPhoneTypeCode() {
        return SharedPreferenceUtil.getString(PHONE_TYPE_CODE, "+86");
    }

    public static void setPhoneTypeCode(String phoneCode) {
        SharedPreferenceUtil.putString(PHONE_TYPE_CODE, phoneCode);
    }


    public static String getTempUserName() {
        return SharedPreferenceUtil.getString(TEMP_USER_NAME, "");
    }

    public static void setTempUserName(String userName) {
        SharedPreferenceUtil.putString(TEMP_USER_NAME, userName);
    }

    public static String getTempFullName() {
        return SharedPreferenceUtil.getString(TEMP_FULL_NAME, "");
    }

    public static void setTempFullName(String fullName) {
        SharedPreferenceUtil.putString(TEMP_FULL_NAME, fullName);
    }

    public static String getTempUniqueCode() {
        return SharedPreferenceUtil.getString(TEMP_UNIQUE_CODE, "");
    }

    public static void setTempUniqueCode(String uniqueCode) {
        SharedPreferenceUtil.putString(TEMP_UNIQUE_CODE, uniqueCode);
    }

    public static String getFirstOpen() {
        // Uses the literal key "FIRST_OPEN" and stores a string, not a boolean; it returns "true"
        // until setFirstOpen is called, e.g. after setFirstOpen("false") it returns "false".
        return SharedPreferenceUtil.getString("FIRST_OPEN", "true");
    }

    public static void setFirstOpen(String param) {
        SharedPreferenceUtil.putString("FIRST_OPEN", param);
    }
    public static void setReadAgreement(boolean flag) {
        SharedPreferenceUtil.putBoolean(READ_AGREEMENT, flag);
    }

    public static boolean getReadAgreement() {
        return SharedPreferenceUtil.getBoolean(READ_AGREEMENT, false);
    }

    public static String getThirdOpenId() {
        return SharedPreferenceUtil.getString(THIRD_OPEN_ID, "");
    }

    public static void setThirdOpenId(String openId) {
        SharedPreferenceUtil.putString(THIRD_OPEN_ID, openId);
    }

    public static String getUserOpenId() {
        return SharedPreferenceUtil.getString(USER_OPEN_ID, "");
    }

    public static void setUserOpenId(String openId) {
        SharedPreferenceUtil.putString(USER_OPEN_ID, openId);
    }

    public static void setUserOpenByScreen(boolean flag) {
        SharedPreferenceUtil.putBoolean(USER_OPEN_BY_SCREEN, flag);
    }

    public static boolean isUserOpenByScreen() {
        // Screen-triggered opening defaults to off, while isUserOpenByShake below defaults to on
        // when nothing is stored.
        return SharedPreferenceUtil.getBoolean(USER_OPEN_BY_SCREEN, false);
    }

    public static void setUserOpenByShake(boolean flag) {
        SharedPreferenceUtil.putBoolean(USER_OPEN_BY_SHAKE, flag);
    }

    public static boolean isUserOpenByShake() {
        return SharedPreferenceUtil.getBoolean(USER_OPEN_BY_SHAKE, true);
    }

    public static int getUserId() {
        // Returns 0 when no user id has been stored.
        return SharedPreferenceUtil.getInt(USER_ID, 0);
    }

    public static void setUserId(int userId) {
        SharedPreferenceUtil.putInt(USER_ID, userId);
    }

    public static boolean getUserDisabled() {
        return SharedPreferenceUtil.getBoolean(USER_DISABLED, false);
    }

    public static void setUserDisabled(boolean disabled) {
        SharedPreferenceUtil.putBoolean(USER_DISABLED, disabled);
    }

    public static String getUserUserType() {
        return SharedPreferenceUtil.getString(USER_USER_TYPE, "");
    }

    public static void setUserUserType(String userType) {
        SharedPreferenceUtil.putString(USER_USER_TYPE, userType);
    }

    /**
     * The same entry as getAccessToken, since SESSION_ACCESS_TOKEN and ACCESS_TOKEN hold identical
     * strings.
     */
    public static String getSessionAccessToken() {
        return SharedPreferenceUtil.getString(SESSION_ACCESS_TOKEN, "");
    }

    public static void setSessionAccessToken(String accessToken) {
        SharedPreferenceUtil.putString(SESSION_ACCESS_TOKEN, accessToken);
    }

    public static String getSessionRefreshToken() {
        return SharedPreferenceUtil.getString(SESSION_REFRESH_TOKEN, "");
    }

    public static void setSessionRefreshToken(String refreshToken) {
        SharedPreferenceUtil.putString(SESSION_REFRESH_TOKEN, refreshToken);
    }

    public static String getSessionTokenType() {
        return SharedPreferenceUtil.getString(SESSION_TOKEN_TYPE, "");
    }

    public static void setSessionTokenType(String tokenType) {
        SharedPreferenceUtil.putString(SESSION_TOKEN_TYPE, tokenType);
    }

    public static String getSessionExpiresIn() {
        // Reads the raw map entry instead of getInt or getString, so it works whatever type is
        // stored and yields "" when absent; e.g. a stored int 7200 comes back as the string
        // "7200".
        Object expiresIn = SharedPreferenceUtil.getSharedPreferences().getAll().get(SESSION_EXPIRES_IN);
        return expiresIn == null ? "" : String.valueOf(expiresIn);
    }

    public static void setSessionExpiresIn(String tokenType) {
        // A null or empty argument removes the entry rather than storing 0, so getSessionExpiresIn
        // returns "" and getSessionInfo falls back to 0 afterwards.
        if (TextUtils.isEmpty(tokenType)) {
            SharedPreferenceUtil.getSharedPreferences().edit().remove(SESSION_EXPIRES_IN).apply();
        } else {
            // The value is trimmed and parsed to an int, e.g. " 7200 " is stored as 7200; a
            // non-numeric string or one beyond int range such as "3000000000" throws
            // NumberFormatException and nothing is written.
            SharedPreferenceUtil.putInt(SESSION_EXPIRES_IN, Integer.parseInt(tokenType.trim()));
        }
    }

    public static void saveFull_name(String full_name) {
        SharedPreferenceUtil.putString(TENANT_FULL_NAME, full_name);
    }

    public static String getFull_name() {
        // Falls back to "Name" when no full name is stored; getTenantInfo reads the same key but
        // falls back to "".
        return SharedPreferenceUtil.getString(TENANT_FULL_NAME, "Name");
    }

    public static void saveSessionInfo(SessionEntity sessionEntity) {
        // All four fields go into one editor and one apply, so they land together; apply updates
        // the in-memory values at once and writes to disk asynchronously. This also overwrites
        // what getAccessToken and getRefreshToken return.
        SharedPreferenceUtil.getSharedPreferences().edit()
                .putString(SESSION_ACCESS_TOKEN, sessionEntity.getAccess_token())
                .putInt(SESSION_EXPIRES_IN, sessionEntity.getExpires_in())
                .putString(SESSION_TOKEN_TYPE, sessionEntity.getToken_type())
                .putString(SESSION_REFRESH_TOKEN, sessionEntity.getRefresh_token()).apply();
    }

    /**
     * Builds a new entity on every call; missing strings come back as "" and a missing expiry as
     * 0, so an empty entity means no session was saved or it was cleared.
     */
    public static SessionEntity getSessionInfo() {
        SessionEntity sessionEntity = new SessionEntity();
        SharedPreferences sharedPreferences = SharedPreferenceUtil.getSharedPreferences();
        sessionEntity.setAccess_token(sharedPreferences.getString(SESSION_ACCESS_TOKEN, ""));
        sessionEntity.setToken_type(sharedPreferences.getString(SESSION_TOKEN_TYPE, ""));
        sessionEntity.setRefresh_token(sharedPreferences.getString(SESSION_REFRESH_TOKEN, ""));
        // getInt throws ClassCastException if the entry holds another type; both writers of
        // SESSION_EXPIRES_IN store an int, which keeps this read safe to call.
        sessionEntity.setExpires_in(sharedPreferences.getInt(SESSION_EXPIRES_IN, 0));
        return sessionEntity;
    }

    public static void clearSessionInfo() {
        // Removes the four session keys in one batch; because two of them are shared,
        // getAccessToken and getRefreshToken return "" afterwards as well.
        SharedPreferenceUtil.getSharedPreferences().edit()
                .remove(SESSION_ACCESS_TOKEN)
                .remove(SESSION_TOKEN_TYPE)
                .remove(SESSION_REFRESH_TOKEN)
                .remove(SESSION_EXPIRES_IN)
                .apply();
    }

    public static void saveUserInfo(UserInfoBean.UserAccountDetailsResponseBean userInfo) {
        // Takes the nested account-details bean but getUserInfo returns a MineBean, so the six
        // fields written here are the only link between the two types.
        SharedPreferenceUtil.getSharedPreferences().edit()
                .putString(USER_REALNAME, userInfo.getRealName())
                .putString(USER_NICKNAME, userInfo.getNickName())
                .putString(USER_AVATAR, userInfo.getHeadUrl())
                .putString(USER_GENDER, userInfo.getSexType())
                .putString(USER_PHONE_NUMBER, userInfo.getPhone())
                .putString(USER_AGE, userInfo.getAgeGroup()).apply();
    }

    public static MineBean getUserInfo() {
        // Returns a new MineBean with "" for any of the six fields not stored; fields saveUserInfo
        // does not write are left at the bean's own defaults.
        SharedPreferences sharedPreferences = SharedPreferenceUtil.getSharedPreferences();
        MineBean userInfoRsp = new MineBean();
        userInfoRsp.setRealName(sharedPreferences.getString(USER_REALNAME, ""));
        userInfoRsp.setNickName(sharedPreferences.getString(USER_NICKNAME, ""));
        userInfoRsp.setHeadUrl(sharedPreferences.getString(USER_AVATAR, ""));
        userInfoRsp.setSexType(sharedPreferences.getString(USER_GENDER, ""));
        userInfoRsp.setPhone(sharedPreferences.getString(USER_PHONE_NUMBER, ""));
        userInfoRsp.setAgeGroup(sharedPreferences.getString(USER_AGE, ""));
        return userInfoRsp;
    }

    public static void clearUserInfo() {
        // Removes only the six profile fields; user id, user type, disabled flag and open ids are
        // kept.
        SharedPreferenceUtil.getSharedPreferences().edit()
                .remove(USER_REALNAME)
                .remove(USER_NICKNAME)
                .remove(USER_AVATAR)
                .remove(USER_GENDER)
                .remove(USER_PHONE_NUMBER)
                .remove(USER_AGE)
                .apply();
    }

    public static void saveTenantInfo(TenantEntity tenantEntity) {
        // Writes fifteen tenant fields in one batch; area number is stored as an int and email
        // shares its key with USER_EMAIL.
        SharedPreferenceUtil.getSharedPreferences().edit()
                .putString(TENANT_FULL_NAME, tenantEntity.getFull_name())
                .putString(TENANT_ALIAS, tenantEntity.getAlias())
                .putString(TENANT_DOMAIN, tenantEntity.getDomain())
                .putString(TENANT_UNIQUE_CODE, tenantEntity.getUnique_code())
                .putString(TENANT_ADDRESS, tenantEntity.getAddress())
                .putString(TENANT_CONTACTS, tenantEntity.getContacts())
                .putString(TENANT_TELEPHONE, tenantEntity.getTelephone())
                .putString(TENANT_EMAIL, tenantEntity.getEmail())
                .putString(TENANT_ADMIN_NAME, tenantEntity.getAdmin_name())
                .putString(TENANT_ADMIN_PHONE, tenantEntity.getAdmin_phone())
                .putString(TENANT_ADMIN_EMAIL, tenantEntity.getAdmin_email())
                .putString(TENANT_LOGIN_NAME, tenantEntity.getLogin_name())
                .putInt(TENANT_AREA_NUMBER, tenantEntity.getArea_number())
                .putString(TENANT_CARD_ANTI_FAKE_STATUS, tenantEntity.getCard_anti_fake_status())
                .putString(TENANT_ENABLED_STATUS, tenantEntity.getEnabled_status())
                .apply();
    }

    public static TenantEntity getTenantInfo() {
        // Returns a new entity on every call, with "" for missing strings and 0 for a missing area
        // number.
        TenantEntity tenantEntity = new TenantEntity();
        SharedPreferences sharedPreferences = SharedPreferenceUtil.getSharedPreferences();
        tenantEntity.setFull_name(sharedPreferences.getString(TENANT_FULL_NAME, ""));
        tenantEntity.setAlias(sharedPreferences.getString(TENANT_ALIAS, ""));
        tenantEntity.setDomain(sharedPreferences.getString(TENANT_DOMAIN, ""));
        tenantEntity.setUnique_code(sharedPreferences.getString(TENANT_UNIQUE_CODE, ""));
        tenantEntity.setAddress(sharedPreferences.getString(TENANT_ADDRESS, ""));
        tenantEntity.setContacts(sharedPreferences.getString(TENANT_CONTACTS, ""));
        tenantEntity.setTelephone(sharedPreferences.getString(TENANT_TELEPHONE, ""));
        tenantEntity.setEmail(sharedPreferences.getString(TENANT_EMAIL, ""));
        tenantEntity.setAdmin_name(sharedPreferences.getString(TENANT_ADMIN_NAME, ""));
        tenantEntity.setAdmin_phone(sharedPreferences.getString(TENANT_ADMIN_PHONE, ""));
        tenantEntity.setAdmin_email(sharedPreferences.getString(TENANT_ADMIN_EMAIL, ""));
        tenantEntity.setLogin_name(sharedPreferences.getString(TENANT_LOGIN_NAME, ""));
        tenantEntity.setArea_number(sharedPreferences.getInt(TENANT_AREA_NUMBER, 0));
        tenantEntity.setCard_anti_fake_status(sharedPreferences.getString(TENANT_CARD_ANTI_FAKE_STATUS, ""));
        tenantEntity.setEnabled_status(sharedPreferences.getString(TENANT_ENABLED_STATUS, ""));
        return tenantEntity;
    }

    public static void clearTenantInfo() {
        // Removes the same fifteen keys that saveTenantInfo writes, including the full name read
        // by getFull_name.
        SharedPreferenceUtil.getSharedPreferences().edit()
                .remove(TENANT_FULL_NAME)
                .remove(TENANT_ALIAS)
                .remove(TENANT_DOMAIN)
                .remove(TENANT_UNIQUE_CODE)
                .remove(TENANT_ADDRESS)
                .remove(TENANT_CONTACTS)
                .remove(TENANT_TELEPHONE)
                .remove(TENANT_EMAIL)
                .remove(TENANT_ADMIN_NAME)
                .remove(TENANT_ADMIN_PHONE)
                .remove(TENANT_ADMIN_EMAIL)
                .remove(TENANT_LOGIN_NAME)
                .remove(TENANT_AREA_NUMBER)
                .remove(TENANT_CARD_ANTI_FAKE_STATUS)
                .remove(TENANT_ENABLED_STATUS)
                .apply();
    }

    public static void saveDeviceInfo(DeviceInfoBean deviceInfoBean) {
        // Device id and secret key are saved together, so getDeviceInfo never sees one without the
        // other from this method.
        SharedPreferenceUtil.getSharedPreferences().edit()
                .putString(DEVICE_ID, deviceInfoBean.getDevice_id())
                .putString(SECRET_KEY, deviceInfoBean.getSecret_key()).apply();
    }

    public static DeviceInfoBean getDeviceInfo() {
        // Missing values come back as "", so an entity with an empty device id means no device
        // record is stored.
        DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
        SharedPreferences sharedPreferences = SharedPreferenceUtil.getSharedPreferences();
        deviceInfoBean.setDevice_id(sharedPreferences.getString(DEVICE_ID, ""));
        deviceInfoBean.setSecret_key(sharedPreferences.getString(SECRET_KEY, ""));
        return deviceInfoBean;
    }

    public static void clearDeviceInfo() {
        SharedPreferenceUtil.getSharedPreferences().edit()
                .remove(DEVICE_ID)
                .remove(SECRET_KEY)
                .apply();
    }

    public static void saveUserTenantMap(String userTenantMapStr) {
        // Stores the JSON string only; the cached userTenantMap is not updated, so
        // getUserTenantMapInstance keeps returning the earlier map until clearUserTenantMap or
        // getUserTenantMap runs.
        SharedPreferenceUtil.putString(USER_TENANT_MAP, userTenantMapStr);
    }

    public static Map<String, TenantSystemListBean.ItemsBean> getUserTenantMapInstance() {
        // While nothing is stored the decode yields null, so every call re-reads the preference
        // until a map is saved and decoded.
        if (userTenantMap == null) {
            userTenantMap = getUserTenantMap();
        }
        return userTenantMap;
    }

    public static Map<String, TenantSystemListBean.ItemsBean> getUserTenantMap() {
        // Decodes a fresh map and also assigns it to the static cache; when the stored string is
        // empty it returns null but leaves any earlier cached map in place. Malformed JSON makes
        // Gson throw JsonSyntaxException.
        String userTenantMapStr = SharedPreferenceUtil.getString(USER_TENANT_MAP, "");
        if (!TextUtils.isEmpty(userTenantMapStr)) {
            // The anonymous TypeToken subclass keeps the generic key and value types, which Gson
            // needs to build ItemsBean values instead of plain maps.
            return userTenantMap = new Gson().fromJson(userTenantMapStr, new TypeToken<Map<String, TenantSystemListBean.ItemsBean>>() {
            }.getType());
        }
        return null;
    }

    public static void clearUserTenantMap() {
        // Removes the stored string first, then drops the cache, so the next
        // getUserTenantMapInstance call finds nothing and returns null.
        SharedPreferenceUtil.getSharedPreferences().edit().remove(USER_TENANT_MAP).apply();
        userTenantMap = null;
    }

    public static void saveAuthDeviceList(String authDeviceListStr) {
        // Like saveUserTenantMap, this stores only the string and leaves the cached authDeviceList
        // unchanged.
        SharedPreferenceUtil.putString(ACCESS_AUTH_DEVICE, authDeviceListStr);
    }

    public static List<BluetoothListRsp.DataBean> getAuthDeviceListInstance() {
        // Stays null and re-reads on each call until a non-empty list string has been saved.
        if (authDeviceList == null) {
            authDeviceList = getAuthDeviceList();
        }
        return authDeviceList;
    }

    public static List<BluetoothListRsp.DataBean> getAuthDeviceList() {
        // Decodes into a new list and also assigns it to the static cache; an empty stored string
        // returns null without clearing a previously cached list.
        String authDeviceListStr = SharedPreferenceUtil.getString(ACCESS_AUTH_DEVICE, "");
        if (!TextUtils.isEmpty(authDeviceListStr)) {
            return authDeviceList = new Gson().fromJson(authDeviceListStr, new TypeToken<List<BluetoothListRsp.DataBean>>() {
            }.getType());
        }
        return null;
    }

    public static void clearAuthDeviceList() {
        // Removes the stored string and the cached list, so both getAuthDeviceListInstance and
        // getAuthDeviceList return null afterwards.
        SharedPreferenceUtil.getSharedPreferences().edit().remove(ACCESS_AUTH_DEVICE).apply();
        authDeviceList = null;
    }

    public static String getUserOpenDoorInfoCache() {
        // Returns the cached open-door string unparsed, or "" when nothing is stored.
        return SharedPreferenceUtil.getString(USER_OPEN_DOOR_INFO_CACHE, "");
    }
    public static void saveUserOpenDoorInfoCache(String userOpenDoorInfoCache) {
        SharedPreferenceUtil.putString(USER_OPEN_DOOR_INFO_CACHE, userOpenDoorInfoCache);
    }

    public static boolean getTodoTspStatusFlag() {
        return SharedPreferenceUtil.getBoolean(TODO_TSP_STATUS_FLAG, true);
    }
    public static void setTodoTspStatusFlag(boolean flag) {
        SharedPreferenceUtil.putBoolean(TODO_TSP_STATUS_FLAG, flag);
    }

    public static boolean getTodoBppStatusFlag() {
        return SharedPreferenceUtil.getBoolean(TODO_BPP_STATUS_FLAG, true);
    }
    public static void setTodoBppStatusFlag(boolean flag) {
        SharedPreferenceUtil.putBoolean(TODO_BPP_STATUS_FLAG, flag);
    }

    public static boolean getTodoFmpStatusFlag() {
        return SharedPreferenceUtil.getBoolean(TODO_FMP_STATUS_FLAG, true);
    }
    public static void setTodoFmpStatusFlag(boolean flag) {
        SharedPreferenceUtil.putBoolean(TODO_FMP_STATUS_FLAG, flag);
    }

}
