package com.meltavel.smart_sdk.networkframe.bean.egsbean;

/**
 * One door-open record sent to the server; the same bean as the app's access-control one.
 */
public class OpenDoorInfoRequestBean extends com.meltavel.sc.basenetworkframe.bean.accesscontrol.OpenDoorInfoRequestBean {
}
