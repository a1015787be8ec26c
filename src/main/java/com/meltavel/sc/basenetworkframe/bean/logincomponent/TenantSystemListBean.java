package com.meltavel.sc.basenetworkframe.bean.logincomponent;

/**
 * The user's tenant systems; only its item type is used, as the value of the stored
 * user-tenant map.
 */
public class TenantSystemListBean {

    public static class ItemsBean {
    }
}
