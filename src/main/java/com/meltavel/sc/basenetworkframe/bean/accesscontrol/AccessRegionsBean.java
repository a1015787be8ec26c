package com.meltavel.sc.basenetworkframe.bean.accesscontrol;

import java.io.Serializable;
import java.util.List;

/**
 * Access regions reply; only its item type is used, as the element of
 * AccessRegionsListBean.ItemsBeanX.items.
 */
public class AccessRegionsBean implements Serializable {

    /** One door of a region, as the server sends it. */
    public static class ItemsBean implements Serializable {
        public String serialNumber;
        public String blueKey;
        public String name;
        public String regionId;
        public List<String> authTypes;
    }
}
