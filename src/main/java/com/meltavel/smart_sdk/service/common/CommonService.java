/*
 * Serves as the SDK's entry point for login, account, organisation, password and permission calls,
 * and for lookups along the area, project, building, unit and house hierarchy. Most public methods
 * pass their arguments straight to the LoginEngine or UserEngine singleton, handing over this
 * instance, and the result comes back through the caller's ServiceCallback. Shared state lives
 * outside the class: SmartSdk's CommonBean holds the user token and a per-appkey permission map,
 * and SmartSdkSpHelper holds stored device info and a user-tenant map. isLogin, getAreaList,
 * checkPermission and checkHomeMenus read that state, and cleanAllInfo wipes it.
 * getPositionByAreaId is the one call that reshapes its response before passing it on.
 */
package com.meltavel.smart_sdk.service.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.meltavel.smart_sdk.SmartSdk;
import com.meltavel.smart_sdk.callback.ServiceCallback;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.AreaBasicsBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.CommonBean;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.DeviceInfoBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.ImageItemBean;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.TenantSystemListBean;
import com.meltavel.smart_sdk.networkframe.helper.SmartSdkSpHelper;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.smart_sdk.service.BaseService;
import com.meltavel.smart_sdk.service.common.engine.LoginEngine;
import com.meltavel.smart_sdk.service.common.engine.UserEngine;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 调用服务管理
 */
public class CommonService extends BaseService {

    /**
     * Lazily created single instance, set on the first getInstance call and never reset by this
     * class.
     */
    private static CommonService mInstance;
    /**
     * These base URLs are built in field initialisers, so each is fixed from SmartSdk's host URL
     * when the singleton is first created. A host changed after that first getInstance call does
     * not show up in these strings.
     */
    public String HOST_GP_NODE_API = SmartSdk.getInstance().getHostUrl() + "api/basic/json-rpc/";
    public String HOST_$CONFIG = SmartSdk.getInstance().getHostUrl() + "$config/";
    public String HOST_OAUTH_V1 = SmartSdk.getInstance().getHostUrl() + "oauth/v1/";
    public String HOST_OAUTH = SmartSdk.getInstance().getHostUrl() + "oauth/";
    public String HOST_PRO_APP_API = SmartSdk.getInstance().getHostUrl() + "pro_app_api/";
    public String HOST_API_BBP = SmartSdk.getInstance().getHostUrl() + "api/bbp/";
    public String HOST_PRO_APP_API_OSS = SmartSdk.getInstance().getHostUrl() + "proAppApi/oss/";
    public String HOST_API_BPP_USERS_ALIYUN_OSS = SmartSdk.getInstance().getHostUrl() + "api/bbp/users/aliyun_oss/";
    public String HOST_API_BPP_UMS = SmartSdk.getInstance().getHostUrl() + "api/bbp/ums/";

    /**
     * Accepted values for checkHomeMenus' menuLevelType argument. They choose between a top-level
     * menu entry and a nested entry.
     */
    public static final String MENU_LEVEL_TYPE_1 = "menu_level_type_1";
    public static final String MENU_LEVEL_TYPE_2 = "menu_level_type_2";

    /**
     * Check-then-create with no locking. Callers should make the first call from one thread so
     * that only one instance is built.
     */
    public static CommonService getInstance() {
        if (mInstance == null) {
            mInstance = new CommonService();
        }
        return mInstance;
    }

    /**
     * 是否已登录判断
     */
    public boolean isLogin() {
        // The login mode comes from SmartSdk's version type. In the "login_verison_new" mode, a
        // non-empty user token in the in-memory CommonBean counts as logged in.
        if (TextUtils.equals("login_verison_new", SmartSdk.getInstance().getVerisonType())) {
            return !TextUtils.isEmpty(SmartSdk.getInstance().getCommonBean().getxUserToken());
        } else {
            // In any other mode, login state depends on stored device info. Both device_id and
            // secret_key must be non-empty, so a partly stored record counts as logged out.
            DeviceInfoBean deviceInfoBean = SmartSdkSpHelper.getDeviceInfo();
            if (deviceInfoBean != null
                    && !TextUtils.isEmpty(deviceInfoBean.getDevice_id())
                    && !TextUtils.isEmpty(deviceInfoBean.getSecret_key())) {
                return true;
            }
            return false;
        }
    }

    /**
     * Area lookup is gated by the stored user-tenant map. The engine gets the appkey, its business
     * tag and its open_id, the last two derived by the private helpers below.
     */
    public void getAreaList(String appkey,String roleKey,ServiceCallback callback) {
        // The open_id lookup assumes a map entry exists for this appkey. The hasAppPermission
        // check just above guarantees that, so this call must stay inside the branch.
        if (hasAppPermission(appkey)) {
            UserEngine.getInstance(this).getAreaList(appkey, getTagByAppKey(appkey), getOpenIdByAppKey(appkey), roleKey, callback);
        } else {
            // If no tenant entry exists, no request is made and the caller gets onInvalid instead.
            callback.onInvalid();
        }
    }

    /**
     * 登录
     * @param username 账号
     * @param password 密码
     * @param appkey   appkey，外部接入方唯一标识
     * @param dataLevel 家庭楼栋等
     * @param loginVerisonType 登录接口
     * @param callback
     */
    public void login(String username, String password, String appkey, String dataLevel,String loginVerisonType, ServiceCallback callback) {
        // The branch follows the SDK-wide version type, not the loginVerisonType argument. That
        // argument only reaches the engine on the new-style path.
        if (TextUtils.equals("login_verison_new",SmartSdk.getInstance().getVerisonType())) {
            LoginEngine.getInstance(this).login(appkey, username, password, dataLevel, loginVerisonType, callback);
        } else {
            // The legacy login path takes no loginVerisonType, so that argument is dropped here.
            LoginEngine.getInstance(this).loginOld(appkey, username, password, dataLevel, callback);
        }
    }

    /**
     * 获取管辖区域数据
     *
     * @param callback
     */
    public void getManagerAreaBasics(ServiceCallback callback) {
        // The manager-area and hierarchy lookups below are plain pass-throughs. Their request
        // shapes and results are defined by LoginEngine, and this class adds no checks or caching.
        LoginEngine.getInstance(this).getManagerAreaBasics(callback);
    }

    /**
     * 根据appKey和roleKey获取管辖区域数据
     *
     * @param appKey
     * @param view_key
     * @param callback
     */
    public void getManagerAreaBasicsByAppKey_RoleKey(String appKey, String view_key, ServiceCallback callback) {
        LoginEngine.getInstance(this).getManagerAreaBasicsByAppKey_RoleKey(appKey, view_key, callback);
    }

    /**
     * 根据管辖区域id获取管辖区域详情
     * @param manageAreaIds 管辖区域id
     * @param callback
     */
    public void getManageAreaDetailsByManageAreaId(List<String> manageAreaIds, ServiceCallback callback) {
        LoginEngine.getInstance(this).getManageAreaDetailsByManageAreaId(manageAreaIds, callback);
    }

    /**
     * 获取项目
     *
     * @param tree_root 祖中园区id
     * @param callback
     */
    public void getProjects(String tree_root, ServiceCallback callback) {
        LoginEngine.getInstance(this).getProjects(tree_root, callback);
    }

    /**
     * Forwards to a different LoginEngine method than getProjects, with the same tree_root
     * argument. The two are not interchangeable at this level.
     */
    public void getProjectList(String tree_root, ServiceCallback callback) {
        LoginEngine.getInstance(this).getProjectList(tree_root, callback);
    }

    /**
     * 通过项目id获取项目详情 （项目名称、地址）
     *
     * @param projectIds
     * @param callback
     */
    public void getProjectDetailsByProjectId(List<String> projectIds, ServiceCallback callback) {
        LoginEngine.getInstance(this).getProjectDetailsByProjectId(projectIds, callback);
    }

    /**
     * 根据项目ID获取楼栋
     *
     * @param projectIds 项目ID
     * @param callback
     */
    public void getBuildings(String projectIds, ServiceCallback callback) {
        LoginEngine.getInstance(this).getBuildings(projectIds, callback);
    }

    public void getBuildingList(String projectIds, ServiceCallback callback) {
        LoginEngine.getInstance(this).getBuildingList(projectIds, callback);
    }

    /**
     * 通过楼栋id获取楼栋详情 （楼栋名称）
     *
     * @param buildingIds
     * @param callback
     */
    public void getBuildingDetailsByBuildingId(List<String> buildingIds, ServiceCallback callback) {
        LoginEngine.getInstance(this).getBuildingDetailsByBuildingId(buildingIds, callback);
    }

    /**
     * 根据楼栋ID获取单元
     *
     * @param buildingIds 楼栋ID
     * @param callback
     */
    public void getUnits(String buildingIds, ServiceCallback callback) {
        LoginEngine.getInstance(this).getUnits(buildingIds, callback);
    }

    public void getUnitList(String buildingIds, ServiceCallback callback) {
        LoginEngine.getInstance(this).getUnitList(buildingIds, callback);
    }

    /**
     * 通过单元id获取单元详情 （项目名称、楼栋名称、单元号）
     *
     * @param unitIds
     * @param callback
     */
    public void getUnitDetailsByUnitId(List<String> unitIds, ServiceCallback callback) {
        LoginEngine.getInstance(this).getUnitDetailsByUnitId(unitIds, callback);
    }

    /**
     * 根据单元ID获取房屋
     *
     * @param unitIds 单元ID
     * @param callback
     */
    public void getHouseList(String unitIds, ServiceCallback callback) {
        LoginEngine.getInstance(this).getHouseList(unitIds, callback);
    }

    /**
     * 通过房屋id获取房屋的注册用户
     *
     * @param houseIds
     * @param callback
     */
    public void getHouseResidents(String houseIds, ServiceCallback callback) {
        LoginEngine.getInstance(this).getHouseResidents(houseIds, callback);
    }

    /**
     * 根据用户角色权限获取用户列表
     *
     * @param appKey
     * @param view_key
     * @param manageAreaId
     * @param callback
     */
    public void getUserDetailsByAppKey_RoleKey_ManageAreaId(String appKey, String view_key,String manageAreaId ,ServiceCallback callback) {
        LoginEngine.getInstance(this).getUserDetailsByAppKey_RoleKey_ManageAreaId(appKey, view_key,manageAreaId, callback);
    }

    public void getAccountInfo(String appKey, String openId, ServiceCallback callback) {
        LoginEngine.getInstance(this).getAccountInfo(appKey, openId, callback);
    }

    /**
     * 拉取组织架构
     * @param open_id 登陆时拿到的open_id
     * @param callback
     */
    public void getDepartmentAndStaff(String open_id, ServiceCallback callback) {
        LoginEngine.getInstance(this).getDepartmentAndStaff(open_id, callback);
    }

    /**
     * 获取所有的部门
     * @param open_id
     * @param callback
     */
    public void getAllDepartments(String open_id, ServiceCallback callback) {
        LoginEngine.getInstance(this).getAllDepartments(open_id, callback);
    }

    public void getAllStaffMembersByDepartmentId(String open_id, String departmentId, String page, ServiceCallback callback) {
        // The engine receives departmentId, a null second argument and page, in that order.
        LoginEngine.getInstance(this).getAllStaffMembersByDepartmentId(departmentId, null, page, callback);
    }

    public void getEnterprise(ServiceCallback callback) {
        LoginEngine.getInstance(this).getEnterprise(callback);
    }

    /**
     * 获取房屋关联用户
     * @param noHouseUserIds
     * @param callback
     */
    public void getOwnerByAddressId(List<String> noHouseUserIds, ServiceCallback callback) {
        LoginEngine.getInstance(this).getOwnerByAddressId(noHouseUserIds, callback);
    }

    /**
     * 获取用户所在或负责的房屋/项目
     * @param openIds openId
     * @param callback
     */
    public void getHouseByAddressId(List<String> openIds, ServiceCallback callback) {
        LoginEngine.getInstance(this).getHouseByAddressId(openIds, callback);
    }

    /**
     * 获取用户详情
     * @param open_ids
     * @param callback
     */
    public void getUserDetailsByOpenId(List<String> open_ids, ServiceCallback callback) {
        LoginEngine.getInstance(this).getUserDetailsByOpenId(open_ids, callback);
    }

    /**
     * 通过楼盘ID获取房屋
     *
     * @param open_id
     * @param projectIds 项目ID
     * @param callback
     */
    public void searchHouses(String open_id, String projectIds, ServiceCallback callback) {
        LoginEngine.getInstance(this).searchHouses(open_id, projectIds, callback);
    }

    /**
     * Like getHouseResidents, this forwards the house ids unchanged, but to a separate engine
     * method.
     */
    public void getHouseResidentsForTsp(String houseIds, ServiceCallback callback) {
        LoginEngine.getInstance(this).getHouseResidentsForTsp(houseIds, callback);
    }

    public void getAddressByManageAreaIdAndExtendTypes(String manageAreaId, List<String> extendTypes, String openId, String appKey,
            ServiceCallback callback) {
        LoginEngine.getInstance(this).getAddressByManageAreaIdAndExtendTypes(manageAreaId, extendTypes, openId, appKey, callback);
    }

    public void getResidentsByAreaId(String open_id, String roleKey, String position_type, List<Integer> positionIds, ServiceCallback callback) {
        LoginEngine.getInstance(this).getResidentsByAreaId(open_id, roleKey, position_type, positionIds, callback);
    }

    /**
     * 住户详情
     *
     * @param clientId
     * @param callback
     */
    public void getResidentDetail(String clientId, ServiceCallback callback) {
        LoginEngine.getInstance(this).getResidentDetail(clientId, callback);
    }

    public void checkClientHasInTenant(String clientId, ServiceCallback callback) {
        LoginEngine.getInstance(this).checkClientHasInTenant(clientId, callback);
    }

    /**
     * 通过areaIds获取楼盘详情
     *
     * @param areaIds 区域ids
     * @param callback
     */
    public void getPositionByAreaId(String areaIds, final ServiceCallback callback) {
        // The caller's callback is wrapped so the raw response can be reshaped into a nested tree
        // before the caller sees it. Errors and invalid results pass straight through.
        LoginEngine.getInstance(this).getPositionByAreaId(areaIds, new ServiceCallback() {
            @Override
            public void onSuccess(String data) {

                // The response is expected to hold three flat lists: units, buildings and
                // projects. Each child refers to its parent by id.
                AreaBasicsBean areaBasicsBean = JSON.parseObject(data, new TypeReference<AreaBasicsBean>() {
                });
                List<AreaBasicsBean.UnitsBean> unitsBeans = areaBasicsBean.getUnits();
                List<AreaBasicsBean.BuildingsBean> buildingsBeans = areaBasicsBean.getBuildings();
                List<AreaBasicsBean.ProjectsBean> projectsBeans = areaBasicsBean.getProjects();

                // Each building gets a fresh list of its units. For example, building id 5
                // receives the units whose building id is 5 and skips those with 6. A unit
                // matching no building is left out of the tree.
                for (AreaBasicsBean.BuildingsBean buildingsBean : buildingsBeans) {
                    List<AreaBasicsBean.UnitsBean> units = new ArrayList<>();
                    for (AreaBasicsBean.UnitsBean unitsBean : unitsBeans) {
                        // The loops compare every unit against every building, and every building
                        // against every project. The work grows as units times buildings plus
                        // buildings times projects.
                        if (unitsBean.getBuildingId() == buildingsBean.getId()) {
                            units.add(unitsBean);
                        }
                    }
                    buildingsBean.setUnitsBeans(units);
                }

                // The same nesting is applied one level up. Because buildings were filled with
                // units first, each project ends up with buildings that already carry their units.
                for (AreaBasicsBean.ProjectsBean projectsBean : projectsBeans) {
                    List<AreaBasicsBean.BuildingsBean> bBeans = new ArrayList<>();
                    for (AreaBasicsBean.BuildingsBean buildingsBean : buildingsBeans) {
                        if (buildingsBean.getProjectId() == projectsBean.getId()) {
                            bBeans.add(buildingsBean);
                        }
                    }
                    projectsBean.setBuildings(bBeans);
                }

                // Only the projects list is serialised back to the caller. Buildings whose project
                // id matches no project are therefore missing from the result.
                callback.onSuccess(JSON.toJSONString(projectsBeans));
            }

            @Override
            public void onError(ApiException e) {
                // Errors from the engine are passed to the caller unchanged, with no retry or
                // mapping.
                callback.onError(e);
            }

            @Override
            public void onInvalid() {
                callback.onInvalid();
            }
        });
    }

    /**
     * 通过楼盘ID获取房屋
     *
     * @param callback
     */
    public void searchHouses(String open_id, String app_key, String role_key, String data_group, String addressIds, String filter_keyword, String position_type, ServiceCallback callback) {
        // This overload takes the wider filter set (app key, role key, data group, keyword,
        // position type) and hands all of it to the engine's matching overload.
        LoginEngine.getInstance(this).searchHouses(open_id, app_key, role_key, data_group, addressIds, filter_keyword, position_type, callback);
    }

    /**
     * 通过房屋Id获取楼盘详情
     *
     * @param addressIds 区域ids
     * @param callback
     */
    public void getHousesByPositionIds(List<String> addressIds, ServiceCallback callback) {
        LoginEngine.getInstance(this).getHousesByPositionIds(addressIds, callback);
    }

    /**
     * 获取用户角色列表权限
     *
     * @param appKey
     */
    public void getConfigRolesByAppKey(String appKey, ServiceCallback callback) {
        LoginEngine.getInstance(this).getConfigRolesByAppKey(appKey, callback);
    }


    public void getUserByUniqueId(String open_id, String uniqueIds, ServiceCallback callback) {
        LoginEngine.getInstance(this).getUserByUniqueId(open_id, uniqueIds, callback);
    }

    /**
     * 通过房屋ID获取房屋地址
     */
    public void getAddressesByAddressIds(List<String> houseIds, ServiceCallback callback) {
        LoginEngine.getInstance(this).getAddressesByAddressIds(houseIds, callback);
    }

    public void batchGetAccountInfo(List<String> tspId, String appKey, ServiceCallback callback) {
        LoginEngine.getInstance(this).batchGetAccountInfo(tspId, appKey, callback);
    }

    //拉取用户列表
    public void getUsersByRoleKeys(String appKey, String roleKey, List<String> items_id, String open_id, String generate_type, ServiceCallback callback) {
        LoginEngine.getInstance(this).getUsersByRoleKeys(appKey, roleKey, items_id, open_id, generate_type, callback);
    }

    public void getManageAreasCount(String open_id, ServiceCallback callback) {
        LoginEngine.getInstance(this).getManageAreasCount(open_id, callback);
    }


    /**
     * 获取重置密码的验证码
     * @param phoneNum 手机号
     * @param sence
     * @param callback
     */
    public void getSecretCodeForResetPassword(String phoneNum, String sence, ServiceCallback callback) {
        // Requests the reset-password verification code. checkSecretCode below uses the same fixed
        // "RESET_PASSWORD" type string, so the two calls refer to one verification flow.
        UserEngine.getInstance(this).getSecretCode(phoneNum, sence, "RESET_PASSWORD", callback);
    }

    /**
     * 校验短信验证码
     */
    public void checkSecretCode(String phoneNum, String smsCode,ServiceCallback callback) {
        // The code is checked under the same "RESET_PASSWORD" type that was used to request it.
        UserEngine.getInstance(this).checkSecretCode(phoneNum, smsCode, "RESET_PASSWORD", callback);
    }

    /**
     * 重置密码
     */
    public void resetPassword(String phoneNum, String newPassword, String newPasswd_md5, String secret_token, ServiceCallback callback) {
        // The engine receives the phone number, secret_token, a null third argument and the
        // already MD5-hashed password. Hashing must happen before this call.
        UserEngine.getInstance(this).resetPassword(phoneNum, secret_token, null, newPasswd_md5, callback);
    }

    /**
     * 修改密码
     * @param oldPassword
     * @param newPassword_md5
     * @param callback
     */
    public void modifyPassword(String oldPassword, String newPassword_md5, ServiceCallback callback) {
        // The new password arrives already MD5-hashed. The old password is forwarded as given.
        UserEngine.getInstance(this).modifyPassword(oldPassword, newPassword_md5, callback);
    }

    /**
     * 更新用户信息
     * @param username
     * @param mobile
     * @param larid
     * @param photo
     * @param callback
     */
    public void updateUserInfo(String username, String mobile, String larid, String photo, ServiceCallback callback) {
        // The engine receives photo, two nulls and username, in that order.
        UserEngine.getInstance(this).updateUserInfo(photo, null, null, username, callback);
    }

    /**
     * 上传图片到阿里云
     * @param sourcePaths
     * @param callback
     */
    public void uploadImages(List<ImageItemBean> sourcePaths, ServiceCallback callback){
        UserEngine.getInstance(this).uploadImagesToALiYun(sourcePaths,callback);
    }

    /**
     * Logout is purely local. It makes no network call, wipes stored and in-memory state, and then
     * reports success with an empty string on the caller's thread.
     */
    public void logout(final ServiceCallback callback) {
        cleanAllInfo();
        callback.onSuccess("");
    }

    /**
     * Public so callers can wipe state without a callback. logout relies on it doing all of the
     * clearing.
     */
    public void cleanAllInfo(){
        // This clears the stored user, tenant, device, user-tenant map, auth device list, token
        // and session token, and then the in-memory CommonBean. Afterwards isLogin returns false
        // in both modes, and hasAppPermission fails for every appkey.
        SmartSdkSpHelper.clearUserInfo();

        SmartSdkSpHelper.clearTenantInfo();
        SmartSdkSpHelper.clearDeviceInfo();
        SmartSdkSpHelper.clearUserTenantMap();
        SmartSdkSpHelper.clearAuthDeviceList();
        SmartSdkSpHelper.clearXUserToken();
        SmartSdkSpHelper.setSessionAccessToken("");
        SmartSdkSpHelper.setSessionTokenType("");
        SmartSdk.getInstance().clearCommonBean();
    }

    /**
     * 是否开放该appkey权限
     */
    private boolean hasAppPermission(String appKey) {
        // An appkey counts as permitted only when the stored user-tenant map exists and holds a
        // non-null entry under that key.
        return SmartSdkSpHelper.getUserTenantMapInstance() != null && SmartSdkSpHelper.getUserTenantMapInstance().get(appKey) != null;
    }

    /**
     * 获取该appkey对应的open_id
     */
    private String getOpenIdByAppKey(String appKey) {
        // There is no null check here. Callers must first confirm with hasAppPermission that the
        // entry exists.
        TenantSystemListBean.ItemsBean bean = SmartSdkSpHelper.getUserTenantMapInstance().get(appKey);
        return bean.open_id;
    }

    /**
     * view和elements权限校验
     * @param appKey
     * @param viewKey
     * @param elementKey
     * @return
     */
    public boolean checkPermission(String appKey, String viewKey,String elementKey) {
        // Permissions come from the in-memory CommonBean map for appKey. A view (with an empty
        // elementKey) or an element inside a view passes when every rule key it lists is present
        // and non-null in that app's rules object. A missing view or element key throws
        // JSONException, which ends in false below.
        try {
            //当前用户权限获取失败
            if(SmartSdk.getInstance().getCommonBean().getMap() == null || SmartSdk.getInstance().getCommonBean().getMap().get(appKey) == null
                    || SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getViews() == null ){
                return false;
            }

            JSONArray rulesArray = null;
            // With no elementKey, only the view's own rules are looked at. A view with a null or
            // empty rules list is allowed without any check.
            if(TextUtils.isEmpty(elementKey)){
                // org.json's isNull is true both for an absent key and for an explicit JSON null,
                // so either case leaves rulesArray null.
                if(!SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getViews().getJSONObject(viewKey).isNull("rules")){
                    rulesArray = SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getViews().getJSONObject(viewKey).getJSONArray("rules");
                }
                if(rulesArray == null || rulesArray.length() == 0){
                    //view无规则之设置，不进行校验
                    return true;
                }
            }else{
                //校验elements，如果对应rules为空时，按照view规则去校验
                if(!SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getViews().getJSONObject(viewKey).getJSONObject("elements").getJSONObject(elementKey).isNull("rules")){
                    // An element's rules live under views[viewKey].elements[elementKey].rules.
                    // When they are null or empty, the code falls through to the element's "view"
                    // reference further down.
                    rulesArray = SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getViews().getJSONObject(viewKey).getJSONObject("elements").getJSONObject(elementKey).getJSONArray("rules");
                }
            }
            // For example, with rules ["r1","r2"], the check passes only if the app's rules object
            // has non-null r1 and r2. A missing r2 returns false on the second pass.
            if(rulesArray != null && rulesArray.length() > 0){
                int conditionCount = 0;
                for(int i = 0;i < rulesArray.length();i++){
                    // Each rule entry is cast straight to String, so rules arrays must hold only
                    // strings.
                    String key = (String) rulesArray.get(i);
                    if(!SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getRules().isNull(key)){
                        conditionCount++;
                    }else{
                        //没有权限
                        return false;
                    }
                }

                // The loop only finishes when every key matched, so reaching this comparison means
                // conditionCount equals the array length.
                if(conditionCount == rulesArray.length()){
                    //有权限
                    return true;
                }else{
                    //没有权限
                    return false;
                }
            }else{
                // This branch runs for an element with no usable rules. It falls back to the view
                // key named by that element's "view" field.
                String view = null;
                if(TextUtils.isEmpty(elementKey)){
                    if(SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getViews().getJSONObject(viewKey).isNull("view")){
                        view = null;
                    }else{
                        view = SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getViews().getJSONObject(viewKey).getString("view");
                    }
                }else{
                    // The element's "view" field is read the same way as its rules: absent and
                    // JSON null are treated alike.
                    if(SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getViews().getJSONObject(viewKey).getJSONObject("elements").getJSONObject(elementKey).isNull("view")){
                        view = null;
                    }else{
                        view = SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getViews().getJSONObject(viewKey).getJSONObject("elements").getJSONObject(elementKey).getString("view");
                    }
                }

                //elements view和rules都未配置，视为没有权限；否则按照对应view规则校验
                if(TextUtils.isEmpty(view)){
                    return  false;
                }else{
                    // The recursive call checks the referenced view with an empty elementKey, so
                    // it applies that view's rules. For example, element "btn" with view "list" is
                    // allowed exactly when view "list" is. A view with no rules is allowed.
                    return  checkPermission(appKey, view, "");
                }
            }
        } catch (JSONException e) {
            // Any JSONException, such as a missing view or element key or a wrongly typed value,
            // ends here and leads to the false below.
            e.printStackTrace();
        }

        // Reached only after a JSONException, so a malformed permission structure denies access.
        return false;
    }

    /**
     * 首页menus的权限判断
     * @param appKey 业务appKey
     * @param menuLevelType MENU_LEVEL_TYPE_1或MENU_LEVEL_TYPE_2
     * @param firstMenuPosition 第一级menu的position
     * @param secondMenuPosition 第二级menu的position
     * @return
     */
    public boolean checkHomeMenus(String appKey,String menuLevelType,int firstMenuPosition,int secondMenuPosition) {

        //当前用户权限获取失败
        if(SmartSdk.getInstance().getCommonBean().getMap() == null || SmartSdk.getInstance().getCommonBean().getMap().get("PORTAL") == null || SmartSdk.getInstance().getCommonBean().getMap().get("PORTAL").getMenus()  == null ){
            // Menu structure is always read from the "PORTAL" entry of the permission map. The
            // appKey argument only decides which app's rules object the menu's rule keys are
            // checked against.
            return false;
        }

        //menu不同业务的appKey
        //rules校验是否有权限
        List<String> rules = null;
        // firstMenuPosition and secondMenuPosition are List indices and must be in range, or
        // List.get throws. secondMenuPosition is only used for MENU_LEVEL_TYPE_2.
        if(TextUtils.equals(MENU_LEVEL_TYPE_1,menuLevelType)){
            rules = SmartSdk.getInstance().getCommonBean().getMap().get("PORTAL").getMenus().get(firstMenuPosition).getRules();
        }else if(TextUtils.equals(MENU_LEVEL_TYPE_2,menuLevelType)){
            // A menuLevelType matching neither constant leaves rules null, which grants access
            // further down.
            rules = SmartSdk.getInstance().getCommonBean().getMap().get("PORTAL").getMenus().get(firstMenuPosition).getMenus().get(secondMenuPosition).getRules();
        }

        // A menu with no rules, or an empty list, is allowed without looking at appKey's entry.
        if(rules != null && rules.size() > 0){
            int conditionCount = 0;
            for(int i = 0;i < rules.size();i++){
                String key = rules.get(i);
                // Every rule key must be present and non-null in appKey's rules. A missing appKey
                // entry or rules object denies access on the first key. For example, ["r1"] with
                // no entry for appKey returns false.
                if(SmartSdk.getInstance().getCommonBean().getMap().get(appKey) == null || SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getRules() == null || SmartSdk.getInstance().getCommonBean().getMap().get(appKey).getRules().isNull(key)){
                    //没有权限
                    return false;
                }else{
                    conditionCount++;
                }
            }

            // The loop exits early on any miss, so this comparison is only reached when every key
            // matched.
            if(conditionCount == rules.size()){
                //有权限
                return true;
            }else{
                //没有权限
                return false;
            }
        }else{
            //rule无规则之设置，不进行校验,有权限
            return true;
        }
    }

    /**
     * 通过appkey获取业务标识
     * @param appkey
     * @return
     */
    private String getTagByAppKey(String appkey){
        // Maps a fixed set of appkeys to the business tag sent with getAreaList. Matching is exact
        // and case-sensitive.
        String tag = "";
        if(TextUtils.equals("ACS",appkey)){
            tag = "component_egs";
        }else if(TextUtils.equals("BPP",appkey)){
            tag = "chargecomponent";
        }else if(TextUtils.equals("FMP",appkey)){
            tag = "devicescomponent";
        }else if(TextUtils.equals("PMS",appkey)){
            tag = "basicpropertycomponent";
        }else if(TextUtils.equals("GSP",appkey)){
            tag = "rncomponent_gsp";
        }else if(TextUtils.equals("PBP",appkey)){
            tag = "rncomponent_pbp";
        }else if(TextUtils.equals("TSP",appkey)){
            tag = "component_tsp";
        }else if(TextUtils.equals("CSP",appkey)){
            tag = "component_csp";
        }else if(TextUtils.equals("ESS",appkey)){
            tag = "ESS";
        }else if(TextUtils.equals("LSS",appkey)){
            tag = "LSS";
        }
        // For example, "PMS" yields "basicpropertycomponent", while an unlisted appkey or null
        // yields the empty string, which getAreaList still passes on to the engine.
        return tag;
    }
}
