package com.meltavel.smart_sdk.networkframe.bean.egsbean;

/**
 * Doors of a community grouped by region; the same bean as the app's access-control one.
 */
public class AccessRegionsListBean extends com.meltavel.sc.basenetworkframe.bean.accesscontrol.AccessRegionsListBean {
}
