package com.meltavel.sc.basenetworkframe.bean.app.rsp;

/**
 * One child row of LocalReginGroupParentBean.
 */
public class LocalReginGroupBean {
}
