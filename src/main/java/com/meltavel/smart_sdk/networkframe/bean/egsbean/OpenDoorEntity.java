package com.meltavel.smart_sdk.networkframe.bean.egsbean;

/**
 * Answer of the remote (2G) door opening; the same bean as the app's access-control one.
 */
public class OpenDoorEntity extends com.meltavel.sc.basenetworkframe.bean.accesscontrol.OpenDoorEntity {
}
