package com.meltavel.smart_sdk.networkframe.api;

/**
 * <p>Description:推送和消息等相关接口类</p >
 */

public interface TSPApi {
}
