/*
 * Wraps the tenants of one lookup; the list has no getter, so it can only be read through its
 * field.
 */
package com.meltavel.smart_sdk.networkframe.bean.commonbean;

import com.meltavel.sc.basenetworkframe.bean.homecomponent.TenantEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Tenants found by login name (pro_app_api/tenant/loginName).
 */
public class TenantListEntity implements Serializable {
    private List<TenantEntity> items;
}
