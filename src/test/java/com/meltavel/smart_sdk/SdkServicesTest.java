/*
 * Checks the staff SDK's service calls after sign-in: property and address look-ups, staff and
 * organisation queries, door listing and opening with open records, facility device data, and
 * messages. Before each test, signIn logs in as the same user. Each service method runs through
 * call, imported from SdkAccountTest, which hands it a callback; its ok() text is parsed with
 * fastjson and its error() carries the failure text. The helper names pulls one field from each
 * element of a JSON array, in order, so most assertions also check ordering.
 */
package com.meltavel.smart_sdk;

import static com.meltavel.smart_sdk.SdkAccountTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyvofen.sc.client.AppTestSupport;
import com.google.gson.JsonArray;
import com.meltavel.smart_sdk.networkframe.bean.egsbean.OpenDoorInfoRequestBean;
import com.meltavel.smart_sdk.networkframe.helper.SmartSdkSpHelper;
import com.meltavel.smart_sdk.service.common.CommonService;
import com.meltavel.smart_sdk.service.egs.EGSService;
import com.meltavel.smart_sdk.service.egs.engine.AccessControlEngine;
import com.meltavel.smart_sdk.service.fmp.FMPService;
import com.meltavel.smart_sdk.service.ums.UMSService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The staff SDK's look-ups, doors, facility devices and messages after sign-in. */
public class SdkServicesTest extends AppTestSupport {

    /**
     * One CommonService instance, from getInstance, serves every test; the final check reads its
     * login state.
     */
    private final CommonService cs = CommonService.getInstance();

    /**
     * Runs before every test, so each starts signed in as the user whose name also keys the
     * offline open-door cache in doorsListOpenAndRecord.
     */
    @Before
    public void signIn() {
        SdkAccountTest.signIn("wangfang");
    }

    /**
     * Parses a JSON array text and keeps the key's string from each element in array order; an
     * element without the key gives null in the list.
     */
    private static List<String> names(String json, String key) {
        return JSON.parseArray(json).toJavaList(JSONObject.class).stream().map(o -> o.getString(key)).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void propertyTreeLookups() {
        assertEquals(Arrays.asList("阳光花园管理处", "翠湖管理处"), names(call(cb -> cs.getManagerAreaBasics(cb)).ok(), "name"));
        // The manager role yields an empty array, compared as exact text.
        assertEquals("[]", call(cb -> cs.getManagerAreaBasicsByAppKey_RoleKey("ACS", "manager", cb)).ok());
        assertEquals(2, JSON.parseArray(call(cb -> cs.getManagerAreaBasicsByAppKey_RoleKey("ACS", "guard", cb)).ok()).size());
        assertEquals("阳光物业/翠湖管理处", JSON.parseArray(call(cb -> cs.getManageAreaDetailsByManageAreaId(Collections.singletonList("ma-2"), cb)).ok())
                .getJSONObject(0).getString("fullName"));
        // Counts come back as text, not numbers, and an app key with no areas gives "0".
        assertEquals("2", call(cb -> cs.getManageAreasCount("ACS", cb)).ok());
        assertEquals("0", call(cb -> cs.getManageAreasCount("PMS", cb)).ok());

        assertEquals(Arrays.asList("阳光花园"), names(call(cb -> cs.getProjects("ma-1", cb)).ok(), "name"));
        assertEquals(Arrays.asList("1号楼", "2号楼"), names(call(cb -> cs.getBuildings("1", cb)).ok(), "name"));
        // Units come wrapped in an object under "units", unlike the bare arrays from getBuildings
        // and getHouseList, so the wrapper is parsed first.
        assertEquals(Arrays.asList("1单元", "2单元"), names(JSON.parseObject(call(cb -> cs.getUnits("11", cb)).ok()).getString("units"), "name"));
        assertEquals(Arrays.asList("阳光花园1号楼1单元101", "阳光花园1号楼1单元102"), names(call(cb -> cs.getHouseList("111", cb)).ok(), "fullName"));
        // The paged lists answer the whole result; the details name the parents of each item.
        assertEquals(Arrays.asList("翠湖小区"), names(JSON.parseObject(call(cb -> cs.getProjectList("ma-2", cb)).ok()).getString("projects"), "name"));
        // The paged lists likewise wrap their items under a field named for the item kind.
        assertEquals(Arrays.asList("A座"), names(JSON.parseObject(call(cb -> cs.getBuildingList("2", cb)).ok()).getString("buildings"), "name"));
        assertEquals(Arrays.asList("1单元"), names(JSON.parseObject(call(cb -> cs.getUnitList("12", cb)).ok()).getString("units"), "name"));
        assertEquals(Arrays.asList("阳光花园管理处", "翠湖管理处"), names(call(cb -> cs.getProjectDetailsByProjectId(Arrays.asList("1", "2"), cb)).ok(), "manageAreaName"));
        assertEquals(Arrays.asList("阳光花园"), names(call(cb -> cs.getBuildingDetailsByBuildingId(Collections.singletonList("12"), cb)).ok(), "projectName"));
        JSONObject unit = JSON.parseArray(call(cb -> cs.getUnitDetailsByUnitId(Collections.singletonList("211"), cb)).ok()).getJSONObject(0);
        assertEquals("翠湖小区/A座/1单元", unit.getString("projectName") + "/" + unit.getString("buildingName") + "/" + unit.getString("unitName"));
        // The position tree of an area: projects with their buildings and units.
        JSONObject project = JSON.parseArray(call(cb -> cs.getPositionByAreaId("ma-1", cb)).ok()).getJSONObject(0);
        assertEquals("阳光花园", project.getString("name"));
        assertEquals(2, project.getJSONArray("buildings").getJSONObject(0).getJSONArray("unitsBeans").size());
        assertEquals(Arrays.asList("阳光花园2号楼1单元201"), names(call(cb -> cs.getHousesByPositionIds(Collections.singletonList("12"), cb)).ok(), "fullName"));
        // Only house 101 of area ma-1 matches, and the blank filters narrow nothing here.
        assertEquals(Arrays.asList("阳光花园1号楼1单元101"), names(call(cb -> cs.searchHouses("ma-1", "", "", "", "101", "0", "10", cb)).ok(), "fullName"));
        // The two-argument form sends (manageAreaId, keyword), whatever its parameters are named.
        assertEquals(Arrays.asList("翠湖小区A座1单元101"), names(call(cb -> cs.searchHouses("ma-2", "101", cb)).ok(), "fullName"));

        // Ids of different kinds resolve together, a house and a parking place, in the order the
        // ids were given.
        assertEquals(Arrays.asList("阳光花园1号楼1单元101", "阳光花园地下车位B1-001"),
                names(call(cb -> cs.getAddressesByAddressIds(Arrays.asList("h-1101", "pk-1"), cb)).ok(), "fullName"));
        // The PARKING type with zone B2 leaves only pk-2, so pk-1 from the call above is filtered
        // out.
        assertEquals(Arrays.asList("pk-2"), names(call(cb -> cs.getAddressByManageAreaIdAndExtendTypes("ma-1",
                Collections.singletonList("PARKING"), "zone", "B2", cb)).ok(), "id"));

        assertEquals(Arrays.asList("张伟", "李娜"), names(JSON.parseObject(call(cb -> cs.getHouseResidents("1101", cb)).ok()).getString("residents"), "name"));
        assertEquals(Arrays.asList("周杰"), names(call(cb -> cs.getOwnerByAddressId(Collections.singletonList("h-1201"), cb)).ok(), "name"));
        assertEquals(Arrays.asList("阳光花园2号楼1单元201"), names(call(cb -> cs.getHouseByAddressId(Collections.singletonList("h-1201"), cb)).ok(), "fullName"));
        assertEquals(Arrays.asList("吴磊"), names(call(cb -> cs.getHouseResidentsForTsp("2101", cb)).ok(), "name"));
        assertEquals(Arrays.asList("张伟", "李娜"), names(call(cb -> cs.getResidentsByAreaId("ma-1", "", "", Collections.singletonList(1), cb)).ok(), "name"));
        assertEquals("吴磊", JSON.parseObject(call(cb -> cs.getResidentDetail("r-4", cb)).ok()).getString("name"));
        // An unknown resident id gives no data, only the error text.
        assertEquals("住户不存在", call(cb -> cs.getResidentDetail("r-9", cb)).error().errorInfo.error);
        // Membership is answered as the text "true" or "false".
        assertEquals("true", call(cb -> cs.checkClientHasInTenant("acs-app", cb)).ok());
        assertEquals("false", call(cb -> cs.checkClientHasInTenant("tsp-app", cb)).ok());
    }

    @Test
    public void staffRolesAccountsAndOrganisation() {
        SdkAccountTest.loadRules();
        assertEquals(Arrays.asList("王芳", "李强", "赵敏"), names(call(cb -> cs.getUserDetailsByAppKey_RoleKey_ManageAreaId("ACS", "guard", "ma-1", cb)).ok(), "name"));
        // Asking for the manager role by role key gives one user, where the guard role above gives
        // three.
        assertEquals(Arrays.asList("赵敏"), names(call(cb -> cs.getUsersByRoleKeys("ACS", "ma-1", Collections.singletonList("manager"), null, "0", cb)).ok(), "name"));
        assertEquals(Arrays.asList("李强"), names(call(cb -> cs.getUserDetailsByOpenId(Collections.singletonList("acs-S002"), cb)).ok(), "name"));
        JSONObject user = JSON.parseObject(call(cb -> cs.getUserByUniqueId("S003", "ACS", cb)).ok());
        assertEquals("acs-S003", user.getString("open_id"));
        assertEquals("阳光物业服务有限公司", user.getJSONObject("enterprise").getString("fullName"));
        assertEquals("用户不存在", call(cb -> cs.getUserByUniqueId("S101", "ACS", cb)).error().errorInfo.error);

        assertEquals("S002", JSON.parseObject(call(cb -> cs.getAccountInfo("ACS", "acs-S002", cb)).ok()).getString("unique_id"));
        // Only the ACS open ids survive for app key ACS: fmp-S001 is dropped and the other two
        // keep their order.
        assertEquals(Arrays.asList("acs-S001", "acs-S003"), names(call(cb -> cs.batchGetAccountInfo(Arrays.asList("acs-S001", "fmp-S001", "acs-S003"), "ACS", cb)).ok(), "open_id"));
        assertEquals(Arrays.asList("guard", "manager"), names(call(cb -> cs.getConfigRolesByAppKey("ACS", cb)).ok(), "key"));

        assertEquals(Arrays.asList("客服部", "安保部"), names(call(cb -> cs.getAllDepartments("so-1", cb)).ok(), "name"));
        JSONObject org = JSON.parseObject(call(cb -> cs.getDepartmentAndStaff("so-1", cb)).ok());
        // The organisation answer nests its staff under staffMembers.items; four for so-1.
        assertEquals(4, org.getJSONObject("staffMembers").getJSONArray("items").size());
        assertEquals(Arrays.asList("李强", "赵敏", "陈新"), names(call(cb -> cs.getAllStaffMembersByDepartmentId("pms-S001", "dep-2", "0", cb)).ok(), "name"));
        assertEquals("阳光物业服务有限公司", JSON.parseObject(call(cb -> cs.getEnterprise(cb)).ok()).getString("fullName"));
    }

    @Test
    public void doorsListOpenAndRecord() {
        SdkAccountTest.loadRules();
        EGSService egs = SmartSdk.getInstance().getEGSService();
        AccessControlEngine doors = AccessControlEngine.getInstance(egs);
        // Waits for the stored authorised list, so the serial-number check below reads a filled
        // list.
        waitUntil(() -> SmartSdkSpHelper.getAuthDeviceList() != null);   // the list that signing in stores (SdkAccountTest)
        // The 2G query sends its filter name and ",2G" as the value, and the doors come under
        // "items".
        JSONArray twoG = JSON.parseObject(call(cb -> egs.getAuthDeviceList("open_id_eq_auth_type_in", ",2G", cb)).ok()).getJSONArray("items");
        assertEquals(Arrays.asList("东门", "A座大堂"), names(twoG.toJSONString(), "regionName"));
        // The door scan's stored list stays the Bluetooth doors.
        SmartSdkSpHelper.getAuthDeviceList();   // read back from storage
        // The 2G query above left the stored Bluetooth serial numbers as they were.
        assertEquals(Arrays.asList("10001", "10002"), SmartSdkSpHelper.getAuthDeviceSerialNumList());

        assertEquals(Arrays.asList("阳光花园", "翠湖小区"), names(JSON.parseObject(call(cb -> doors.getCommunityList("acs-S001", cb)).ok()).getString("items"), "name"));
        // Another user's open id gets an error instead of that user's communities.
        assertEquals("无权查看其他用户的门禁", call(cb -> doors.getCommunityList("acs-S002", cb)).error().errorInfo.error);
        // Doors come grouped by region: each item has a title and its own items, the doors.
        JSONArray regions = JSON.parseObject(call(cb -> doors.getDoorList("1", 0, Collections.singletonList("BUILDING"), cb)).ok()).getJSONArray("items");
        assertEquals(Arrays.asList("1号楼"), names(regions.toJSONString(), "title"));
        // With two types, both regions come back, the GATE region first.
        assertEquals(Arrays.asList("东门", "1号楼"), names(JSON.parseObject(call(cb -> doors.getDoorList("1", 0, Arrays.asList("GATE", "BUILDING"), cb)).ok())
                .getString("items"), "title"));
        JSONObject door = regions.getJSONObject(0).getJSONArray("items").getJSONObject(0);
        // Joins three fields of the first door so one assertion checks serial number, name and
        // Bluetooth key together.
        assertEquals("10002 1号楼单元门 B1B2C3D4", door.getString("serialNumber") + " " + door.getString("name") + " " + door.getString("blueKey"));

        assertEquals("{\"data\":true}", call(cb -> doors.getOpen2gDoor("20001", "2G", cb)).ok());
        // Serial 10002 is one of the Bluetooth doors stored above, so the 2G way of opening is
        // refused.
        assertEquals("该门不支持此开门方式", call(cb -> doors.getOpen2gDoor("10002", "2G", cb)).error().errorInfo.error);
        call(cb -> doors.saveOpenDoorInfo("2024-06-12 08:00:00", "SUCCESS", "10002", cb)).ok();
        // Records kept while offline go up in one batch, and leave the user's cache.
        OpenDoorInfoRequestBean cached = new OpenDoorInfoRequestBean();
        cached.setDeviceSerialNumber("10001");
        cached.setOpenStatus("FAIL");
        cached.setOpenAt("2024-06-12 07:00:00");
        SmartSdkSpHelper.saveUserOpenDoorInfoCache(new com.google.gson.Gson().toJson(Collections.singletonMap("wangfang",
                Collections.singletonList(cached))));
        // After the batch upload that user's cache reads back as an empty object.
        call(cb -> doors.saveOpenDoorInfoBatch(Collections.singletonList(cached), cb)).ok();
        assertEquals("{}", SmartSdkSpHelper.getUserOpenDoorInfoCache());
        // Reads the server side's data: three open records, with the batch's FAIL record last,
        // after the SUCCESS record saved just before.
        JsonArray records = data("sdk").getAsJsonArray("openRecords");
        assertEquals(3, records.size());
        assertEquals("FAIL", records.get(2).getAsJsonObject().get("openStatus").getAsString());
    }

    @Test
    public void facilityDeviceCategoriesIconsAndInfo() {
        // The getter name is spelt as the service declares it.
        FMPService fmp = SmartSdk.getInstance().getFMPServcice();
        assertEquals(Arrays.asList("电梯", "水泵", "消防栓"), names(call(cb -> fmp.getDeviceCategory(cb)).ok(), "name"));
        // Two category ids give two icon entries, the first carrying a file path.
        JSONArray icons = JSON.parseArray(call(cb -> fmp.getIconByCategoryId(Arrays.asList(1L, 3L), cb)).ok());
        assertEquals(2, icons.size());
        assertEquals("/files/banner-blue.png", icons.getJSONObject(0).getString("icon"));
        // Device ids go in as one comma-joined string; all three count as devices, two as smart,
        // with health 66.
        JSONObject info = JSON.parseObject(call(cb -> fmp.getManageDeviceInfo("dv-1,dv-2,dv-3", cb)).ok());
        assertEquals(3, info.getIntValue("device_count"));
        assertEquals(2, info.getIntValue("smart_device_count"));
        assertEquals(66, info.getIntValue("health"));
    }

    @Test
    public void messagesTemplatesAndViews() {
        UMSService ums = SmartSdk.getInstance().getUMSService();
        // The notice list for S001 holds one message.
        JSONObject notices = JSON.parseObject(call(cb -> ums.getMessageList("NOTICE", "S001", "0", "10", cb)).ok());
        assertEquals(1, notices.getIntValue("total"));
        assertEquals("停水通知", notices.getJSONArray("items").getJSONObject(0).getString("title"));
        // Reading the state before and after getMessage shows that fetching m-2 changes its state
        // text, so the order of these three calls matters.
        assertEquals("未读", JSON.parseObject(call(cb -> ums.getViewApiData("api/bbp/ums/message/m-2/state", cb)).ok()).getString("text"));
        JSONObject message = JSON.parseObject(call(cb -> ums.getMessage("m-2", cb)).ok());
        assertEquals("新工单待处理", message.getString("title"));
        assertEquals("已读", JSON.parseObject(call(cb -> ums.getViewApiData("api/bbp/ums/message/m-2/state", cb)).ok()).getString("text"));
        // The message's viewId leads to a template file name, which in turn fetches the UI
        // resource whose type is card.
        String file = JSON.parseObject(call(cb -> ums.getMessageTemplate(message.getString("viewId"), cb)).ok()).getString("fileName");
        assertEquals("work_order_card.json", file);
        assertEquals("card", JSON.parseObject(call(cb -> ums.getMessageUiRes(file, cb)).ok()).getString("type"));
        // An unknown message id gives an error text.
        assertEquals("消息不存在", call(cb -> ums.getMessage("m-3", cb)).error().errorInfo.error);
        // The notice list no longer holds that title.
        assertFalse(call(cb -> ums.getMessageList("NOTICE", "S001", "0", "10", cb)).ok().contains("排班调整"));
        // The session is still logged in after all the calls above.
        assertTrue(cs.isLogin());
    }
}
