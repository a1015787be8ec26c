package com.meltavel.sc.basenetworkframe.bean.accesscontrol;

import java.io.Serializable;

/**
 * Access regions reply; only its item type is used, as the element of
 * AccessRegionsListBean.ItemsBeanX.items.
 */
public class AccessRegionsBean implements Serializable {

    public static class ItemsBean implements Serializable {
    }
}
