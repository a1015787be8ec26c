/*
 * Stores login session values, device credentials, user and tenant profile fields and several raw
 * JSON caches as key-value pairs in SharedPreferences, reached through SharedPreferenceUtil, with
 * one key per value. Profile and device records are written field by field through one editor and
 * read back into fresh beans with fallback defaults, so those reads never return null. Two
 * JSON-backed collections, the user tenant map and the authorized device list, are also kept
 * parsed in static fields. The Instance getters serve the field when it is set and otherwise parse
 * the stored string, and the clear methods drop both the stored key and the field. The save
 * methods for those two write only the string, so a caller that needs the new data must re-read
 * through the plain getter.
 */
package com.meltavel.smart_sdk.networkframe.helper;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltavel.smart_sdk.networkframe.bean.BluetoothListRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.DeviceInfoBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.TenantEntity;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.TenantSystemListBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.UserEntity;
import com.meltavel.smart_sdk.utils.SharedPreferenceUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * All members are static, so every caller shares the same stored keys and the same two in-memory
 * collections; there is no instance state or locking.
 */
public class SmartSdkSpHelper {
    /**
     * Preference key names for the session token pair and the temporary user name and unique code;
     * the getters for all four fall back to an empty string.
     */
    private static final String SESSION_TOKEN_TYPE = "token_type";
    private static final String SESSION_ACCESS_TOKEN = "access_token";
    private static final String TEMP_USER_NAME = "temp_user_name";
    private static final String TEMP_UNIQUE_CODE = "temp_unique_code";

    /**
     * Keys for the user profile. saveUserInfo, getUserInfo and clearUserInfo each touch all
     * sixteen, so a new key must be added to all three.
     */
    private static final String USER_USER_TYPE = "user_type";
    private static final String USER_TENANT_ID = "tenant_id";
    private static final String USER_USERNAME = "username";
    private static final String USER_PHONE_NUMBER = "phone_number";
    private static final String USER_UNIQUE_ID = "unique_id";
    private static final String USER_OPEN_ID = "open_id";
    private static final String USER_USER_GROUP = "user_group";
    private static final String USER_GLOBAL_ID = "global_id";
    private static final String USER_DISABLED = "disabled";
    private static final String USER_LAST_AUTH_TIME = "last_auth_time";
    private static final String USER_AVATAR = "avatar";
    private static final String USER_GENDER = "gender";
    private static final String USER_BIRTHDATE = "birthdate";
    private static final String USER_NAME = "name";
    private static final String USER_TYPE_TAG = "type_tag";
    private static final String USER_SETTINGS = "settings";

    /**
     * Keys for the tenant profile, handled by saveTenantInfo, getTenantInfo and clearTenantInfo,
     * which each touch all fifteen; area_number is the only one stored as an int.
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

    /**
     * Key shared by saveXUserToken, getXUserToken and clearXUserToken.
     */
    private static final String X_USER_TOKE = "X_USER_TOKE";

    /**
     * Keys whose values are opaque strings, stored and returned unchanged; this class never parses
     * them.
     */
    private static final String USER_OPEN_DOOR_INFO_CACHE = "user_open_door_info_cache";
    private static final String COMMON_APP_LIST_CACHE = "common_app_list_cache";
    private static final String ADD_APP_LIST_CACHE = "add_app_list_cache";
    /**
     * Holds the JSON text that getUserTenantMap parses into userTenantMap.
     */
    private static final String USER_TENANT_MAP = "user_tenant_map";

    /**
     * Public so other code can refer to the same key; holds the JSON text parsed by
     * getAuthDeviceList.
     */
    public static final String ACCESS_AUTH_DEVICE = "access_auth_device_new";

    /**
     * Parsed copy of the stored tenant map. It is null until getUserTenantMap parses a non-empty
     * string and is reset to null by clearUserTenantMap; being public, code outside this class can
     * also replace it.
     */
    public static Map<String, TenantSystemListBean.ItemsBean> userTenantMap;

    /**
     * Parsed copy of the stored device list, set by getAuthDeviceList and reset to null by
     * clearAuthDeviceList.
     */
    public static List<BluetoothListRsp.DataBean> authDeviceList;

    public static String getTempUserName() {
        return SharedPreferenceUtil.getString(TEMP_USER_NAME, "");
    }

    public static void setTempUserName(String tempUserName) {
        SharedPreferenceUtil.putString(TEMP_USER_NAME, tempUserName);
    }

    public static String getTempUniqueCode() {
        return SharedPreferenceUtil.getString(TEMP_UNIQUE_CODE, "");
    }

    public static void setTempUniqueCode(String tempUniqueCode) {
        SharedPreferenceUtil.putString(TEMP_UNIQUE_CODE, tempUniqueCode);
    }

    /**
     * Keys for the device credential pair, which is written and removed together.
     */
    private static final String DEVICE_ID = "device_id";
    private static final String SECRET_KEY = "secret_key";

    /**
     * Both values go through one editor, so apply publishes them to the in-memory preferences
     * together while the disk write happens in the background. Under Android's rule, a null getter
     * result makes putString remove that key instead of storing null.
     */
    public static void saveDeviceInfo(DeviceInfoBean deviceInfoBean) {
        SharedPreferences sp = SharedPreferenceUtil.getSharedPreferences();
        sp.edit().putString(DEVICE_ID, deviceInfoBean.getDevice_id())
                .putString(SECRET_KEY, deviceInfoBean.getSecret_key())
                .apply();
    }

    /**
     * Always returns a new bean. A missing key yields an empty string, so callers test for empty
     * text rather than null to see whether credentials were saved.
     */
    public static DeviceInfoBean getDeviceInfo() {
        DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
        SharedPreferences sp = SharedPreferenceUtil.getSharedPreferences();
        deviceInfoBean.setDevice_id(sp.getString(DEVICE_ID, ""));
        deviceInfoBean.setSecret_key(sp.getString(SECRET_KEY, ""));
        return deviceInfoBean;
    }

    /**
     * commit writes synchronously, so the removal is on disk before this returns; its boolean
     * result is ignored.
     */
    public static void clearDeviceInfo() {
        SharedPreferences sp = SharedPreferenceUtil.getSharedPreferences();
        sp.edit()
                .remove(DEVICE_ID)
                .remove(SECRET_KEY)
                .commit();
    }

    /**
     * Stores only the text. userTenantMap keeps any earlier parsed map, so
     * getUserTenantMapInstance returns the old map until getUserTenantMap or clearUserTenantMap
     * runs.
     */
    public static void saveUserTenantMap(String userTenantMapJson) {
        SharedPreferenceUtil.putString(USER_TENANT_MAP, userTenantMapJson);
    }

    /**
     * Parses from storage only while the field is null; once it is set, later calls return the
     * same map object without reading preferences.
     */
    public static Map<String, TenantSystemListBean.ItemsBean> getUserTenantMapInstance() {
        if(userTenantMap == null) {
            return getUserTenantMap();
        }
        return userTenantMap;
    }

    /**
     * Always re-reads and re-parses the stored text and replaces userTenantMap, which makes it the
     * way to pick up a newly saved map.
     */
    public static Map<String, TenantSystemListBean.ItemsBean> getUserTenantMap() {
        String dataJson = SharedPreferenceUtil.getString(USER_TENANT_MAP, "");
        // With no stored text the method returns null and leaves userTenantMap as it was, so a map
        // parsed earlier survives.
        if (!TextUtils.isEmpty(dataJson)) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic Map type at runtime, so Gson
            // builds ItemsBean values instead of generic maps; Gson's JsonSyntaxException for
            // malformed text is not caught here.
            Type type = new TypeToken<Map<String, com.meltavel.smart_sdk.networkframe.bean.commonbean.TenantSystemListBean.ItemsBean>>() {
            }.getType();
            userTenantMap = gson.fromJson(dataJson, type);
            return userTenantMap;
        }
        return null;
    }

    public static void clearUserTenantMap() {
        SharedPreferences sp = SharedPreferenceUtil.getSharedPreferences();
        sp.edit()
                .remove(USER_TENANT_MAP)
                .commit();
        // Clearing the field as well makes the next getUserTenantMapInstance call read storage,
        // which now yields null.
        userTenantMap = null;
    }

    /**
     * Follows the same pattern as clearUserTenantMap for the device list: the key is removed
     * synchronously, then the parsed list is dropped.
     */
    public static void clearAuthDeviceList() {
        SharedPreferences sp = SharedPreferenceUtil.getSharedPreferences();
        sp.edit()
                .remove(ACCESS_AUTH_DEVICE)
                .commit();
        authDeviceList = null;
    }

    /**
     * Like saveUserTenantMap, this writes only the text; authDeviceList keeps its earlier value
     * until getAuthDeviceList or clearAuthDeviceList runs.
     */
    public static void saveAuthDeviceList(String deviceListJson) {
        SharedPreferenceUtil.putString(ACCESS_AUTH_DEVICE, deviceListJson);
    }

    /**
     * Returns the cached list when present. Otherwise it parses storage, which sets the field for
     * later calls unless the stored text is empty.
     */
    public static List<BluetoothListRsp.DataBean> getAuthDeviceListInstance() {
        if(authDeviceList == null) {
            return getAuthDeviceList();
        }
        return authDeviceList;
    }

    /**
     * Re-parses on every call and overwrites authDeviceList; it returns null for missing or empty
     * stored text.
     */
    public static List<BluetoothListRsp.DataBean> getAuthDeviceList() {
        String dataJson = SharedPreferenceUtil.getString(ACCESS_AUTH_DEVICE, "");
        if (!TextUtils.isEmpty(dataJson)) {
            Gson gson = new Gson();
            // The TypeToken keeps the element type, so each entry is built as a DataBean.
            Type type = new TypeToken<List<BluetoothListRsp.DataBean>>() {
            }.getType();
            authDeviceList = gson.fromJson(dataJson, type);
            return authDeviceList;
        }
        return null;
    }

    /**
     * Never returns null. With no stored devices, or with devices that have no entrance entries,
     * the result is an empty list. Serial numbers are collected in list order, so all entrance devices of
     * the first entry come before those of the second.
     */
    public static List<String> getAuthDeviceSerialNumList() {
        List<String> serialNumList = new ArrayList<>();
        // getAuthDeviceListInstance is called up to three times here. The first call that parses
        // stored text sets authDeviceList, so the later calls return that same list.
        if(getAuthDeviceListInstance() != null && getAuthDeviceListInstance().size() > 0) {
            for (BluetoothListRsp.DataBean dataBean : getAuthDeviceListInstance()) {
                // Entries with a null or empty entrance list add nothing. For example, entries
                // with entrance lists of sizes 2, 0 and 1 give a three-element result.
                if(dataBean.getEntranceDeviceList() != null && dataBean.getEntranceDeviceList().size() > 0) {
                    for (int i = 0; i < dataBean.getEntranceDeviceList().size(); i++) {
                        // Each serial number is added as returned, so a null one ends up as a
                        // null element.
                        serialNumList.add(((BluetoothListRsp.DataBean.EntranceDeviceListBean) dataBean.getEntranceDeviceList().get(i)).getSerialNumber());
                    }
                }
            }
        }
        return serialNumList;
    }

    /**
     * This and the other cache getters return the stored text unchanged, or an empty string when
     * none is stored.
     */
    public static String getUserOpenDoorInfoCache() {
        return SharedPreferenceUtil.getString(USER_OPEN_DOOR_INFO_CACHE, "");
    }

    public static void saveUserOpenDoorInfoCache(String value) {
        SharedPreferenceUtil.putString(USER_OPEN_DOOR_INFO_CACHE, value);
    }

    public static String getCommonAppCache() {
        return SharedPreferenceUtil.getString(COMMON_APP_LIST_CACHE, "");
    }

    public static void saveCommonAppCache(String value) {
        SharedPreferenceUtil.putString(COMMON_APP_LIST_CACHE, value);
    }

    public static String getAddAppCache() {
        return SharedPreferenceUtil.getString(ADD_APP_LIST_CACHE, "");
    }

    public static void saveAddAppCache(String value) {
        SharedPreferenceUtil.putString(ADD_APP_LIST_CACHE, value);
    }

    /**
     * Token type and access token are separate keys written by separate setters, so one can be
     * updated without the other; both read back as empty strings when absent.
     */
    public static String getSessionTokenType() {
        return SharedPreferenceUtil.getString(SESSION_TOKEN_TYPE, "");
    }

    public static void setSessionTokenType(String sessionTokenType) {
        SharedPreferenceUtil.putString(SESSION_TOKEN_TYPE, sessionTokenType);
    }

    public static String getSessionAccessToken() {
        return SharedPreferenceUtil.getString(SESSION_ACCESS_TOKEN, "");
    }

    public static void setSessionAccessToken(String sessionAccessToken) {
        SharedPreferenceUtil.putString(SESSION_ACCESS_TOKEN, sessionAccessToken);
    }

    /**
     * Writes all sixteen profile keys in one editor, applied asynchronously. A null field removes
     * its key rather than storing null, so getUserInfo later returns that field's default; a null
     * gender, for example, reads back as "Male".
     */
    public static void saveUserInfo(UserEntity userEntity) {
        SharedPreferences sp = SharedPreferenceUtil.getSharedPreferences();
        sp.edit().putString(USER_GLOBAL_ID, userEntity.getGlobal_id())
                .putBoolean(USER_DISABLED, userEntity.isDisabled())
                .putString(USER_USERNAME, userEntity.getUsername())
                .putString(USER_PHONE_NUMBER, userEntity.getPhone_number())
                .putString(USER_USER_GROUP, userEntity.getUser_group())
                .putString(USER_OPEN_ID, userEntity.getOpen_id())
                .putString(USER_USER_TYPE, userEntity.getUser_type())
                .putString(USER_LAST_AUTH_TIME, userEntity.getLast_auth_time())
                .putString(USER_AVATAR, userEntity.getAvatar())
                .putString(USER_GENDER, userEntity.getGender())
                .putString(USER_BIRTHDATE, userEntity.getBirthdate())
                .putString(USER_NAME, userEntity.getName())
                .putString(USER_UNIQUE_ID, userEntity.getUnique_id())
                .putString(USER_TENANT_ID, userEntity.getTenant_id())
                .putString(USER_TYPE_TAG, userEntity.getType_tag())
                .putString(USER_SETTINGS, userEntity.getSettings())
                .apply();
    }

    /**
     * Builds a new UserEntity on every call and never returns null. Before any save, or after
     * clearUserInfo, every string is empty except gender, and disabled is false.
     */
    public static UserEntity getUserInfo() {
        UserEntity userResult = new UserEntity();
        SharedPreferences sp = SharedPreferenceUtil.getSharedPreferences();
        userResult.setGlobal_id(sp.getString(USER_GLOBAL_ID, ""));
        userResult.setDisabled(sp.getBoolean(USER_DISABLED, false));
        userResult.setUsername(sp.getString(USER_USERNAME, ""));
        userResult.setPhone_number(sp.getString(USER_PHONE_NUMBER, ""));
        userResult.setUser_group(sp.getString(USER_USER_GROUP, ""));
        userResult.setOpen_id(sp.getString(USER_OPEN_ID, ""));
        userResult.setUser_type(sp.getString(USER_USER_TYPE, ""));
        userResult.setLast_auth_time(sp.getString(USER_LAST_AUTH_TIME, ""));
        userResult.setAvatar(sp.getString(USER_AVATAR, ""));
        // The only non-empty default in this method.
        userResult.setGender(sp.getString(USER_GENDER, "Male"));
        userResult.setBirthdate(sp.getString(USER_BIRTHDATE, ""));
        userResult.setName(sp.getString(USER_NAME, ""));
        userResult.setUnique_id(sp.getString(USER_UNIQUE_ID, ""));
        userResult.setTenant_id(sp.getString(USER_TENANT_ID, ""));
        userResult.setType_tag(sp.getString(USER_TYPE_TAG, ""));
        userResult.setSettings(sp.getString(USER_SETTINGS, ""));
        return userResult;
    }

    /**
     * Removes exactly the keys that saveUserInfo writes, synchronously, so a following getUserInfo
     * sees the defaults.
     */
    public static void clearUserInfo() {
        SharedPreferences sp = SharedPreferenceUtil.getSharedPreferences();
        sp.edit()
                .remove(USER_GLOBAL_ID)
                .remove(USER_DISABLED)
                .remove(USER_USERNAME)
                .remove(USER_PHONE_NUMBER)
                .remove(USER_USER_GROUP)
                .remove(USER_OPEN_ID)
                .remove(USER_USER_TYPE)
                .remove(USER_LAST_AUTH_TIME)
                .remove(USER_AVATAR)
                .remove(USER_GENDER)
                .remove(USER_BIRTHDATE)
                .remove(USER_NAME)
                .remove(USER_UNIQUE_ID)
                .remove(USER_TENANT_ID)
                .remove(USER_TYPE_TAG)
                .remove(USER_SETTINGS)
                .commit();
    }

    /**
     * Uses the same single-editor apply as saveUserInfo, and a null string field removes its key;
     * area_number is written with putInt from getArea_number.
     */
    public static void saveTenantInfo(TenantEntity tenantEntity) {
        SharedPreferences sp = SharedPreferenceUtil.getSharedPreferences();
        sp.edit().putString(TENANT_FULL_NAME, tenantEntity.getFull_name())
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

    /**
     * Returns a new TenantEntity with empty strings, and area number 0, for absent keys.
     */
    public static TenantEntity getTenantInfo() {
        TenantEntity tenantResult = new TenantEntity();
        SharedPreferences sp = SharedPreferenceUtil.getSharedPreferences();
        tenantResult.setFull_name(sp.getString(TENANT_FULL_NAME, ""));
        tenantResult.setAlias(sp.getString(TENANT_ALIAS, ""));
        tenantResult.setDomain(sp.getString(TENANT_DOMAIN, ""));
        tenantResult.setUnique_code(sp.getString(TENANT_UNIQUE_CODE, ""));
        tenantResult.setAddress(sp.getString(TENANT_ADDRESS, ""));
        tenantResult.setContacts(sp.getString(TENANT_CONTACTS, ""));
        tenantResult.setTelephone(sp.getString(TENANT_TELEPHONE, ""));
        tenantResult.setEmail(sp.getString(TENANT_EMAIL, ""));
        tenantResult.setAdmin_name(sp.getString(TENANT_ADMIN_NAME, ""));
        tenantResult.setAdmin_phone(sp.getString(TENANT_ADMIN_PHONE, ""));
        tenantResult.setAdmin_email(sp.getString(TENANT_ADMIN_EMAIL, ""));
        tenantResult.setLogin_name(sp.getString(TENANT_LOGIN_NAME, ""));
        tenantResult.setArea_number(sp.getInt(TENANT_AREA_NUMBER, 0));
        tenantResult.setCard_anti_fake_status(sp.getString(TENANT_CARD_ANTI_FAKE_STATUS, ""));
        tenantResult.setEnabled_status(sp.getString(TENANT_ENABLED_STATUS, ""));
        return tenantResult;
    }

    /**
     * Removes all fifteen tenant keys with a synchronous commit, so getTenantInfo afterwards
     * returns only defaults.
     */
    public static void clearTenantInfo() {
        SharedPreferences sp = SharedPreferenceUtil.getSharedPreferences();
        sp.edit()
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
                .commit();
    }

    public static void saveXUserToken(String xUserToken) {
        SharedPreferenceUtil.putString(X_USER_TOKE, xUserToken);
    }

    /**
     * Reads through the one-argument getString overload of SharedPreferenceUtil, unlike the other
     * getters here, which pass an empty-string default.
     */
    public static String getXUserToken() {
        return SharedPreferenceUtil.getString(X_USER_TOKE);
    }

    /**
     * Removes the key synchronously, so a later getXUserToken finds it absent.
     */
    public static void clearXUserToken() {
        SharedPreferences sp = SharedPreferenceUtil.getSharedPreferences();
        sp.edit()
                .remove(X_USER_TOKE)
                .commit();
    }
}
