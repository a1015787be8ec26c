/*
 * Defines the string keys for app-wide events such as login, logout, refreshes, location, push and
 * payment choices. Each event is sent as a CommonAction whose key picks the case and whose Object
 * payload holds any data.
 */
package com.meltavel.sc.componentlibrary.eventbus.action.app;

import com.meltavel.sc.componentlibrary.eventbus.manager.Action;

public class CommonAction extends Action<Object> {
    public static final String LOGIN = "login";
    public static final String LOGOUT = "logout";
    public static final String SELECT_CITY = "select_city";
    public static final String SEARCH_ADDRESS = "search_address";
    public static final String WX_SHARE = "wx_share";
    public static final String MINE_REFRESH = "mine_refresh";
    public static final String HOME_REFRESH = "home_refresh";
    public static final String NET_CONNECTED_CHANGE = "net_connected_change";
    public static final String LOCATION_SUCCESS = "location_success";// 定位成功通知
    public static final String READ_AGREEMENT = "read_agreement";// 同意隐私协议
    public static final String JPUSH_OPEN_OR_CLOSE = "jpush_open_or_close";// 极光推送是否打开
    public static final String JPUSH_GET_REGISTRATION_ID = "jpush_get_registration_id";// 极光推送获取registration_id
    public static final String JPUSH = "jpush";// 极光消息到达
    public static final String JPUSH_REGISTRATION_ID = "jpush_registration_id";// 极光推送获取registration_id
    public static final String JPUSH_TO_HOME = "jpush_to_home";
    /**
     * Unlike most keys here, these two keys have upper-case values, so listeners must compare
     * against the constants rather than retyped lowercase strings.
     */
    public static final String CHOOSE_PAY_TYPE_1 = "CHOOSE_PAY_TYPE_1";
    public static final String CHOOSE_PAY_TYPE_2 = "CHOOSE_PAY_TYPE_2";
    public static final String CHARGE_UNPAY_QR = "charge_unpay_qr";//收费待缴费二维码
    public static final String CHARGE_QR_CLOSE = "CHARGE_QR_CLOSE";//关闭二维码刷新
    public static final String ADD_AUTHENTICATION ="add_authentication_house";//房屋认证 选择成功

    /**
     * Passes the key and payload unchanged to Action; nothing here checks that the key is one of
     * the constants above.
     */
    public CommonAction(String action, Object data) {
        super(action, data);
    }
}
