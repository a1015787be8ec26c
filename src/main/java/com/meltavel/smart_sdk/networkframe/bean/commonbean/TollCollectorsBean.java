package com.meltavel.smart_sdk.networkframe.bean.commonbean;

import java.io.Serializable;
import java.util.List;

/**
 * Areas of a user in an app by role (pro_app_api/areas).
 */
public class TollCollectorsBean implements Serializable {
    private List<ItemsBean> items;

    public static class ItemsBean implements Serializable {
        private String id;
        private String name;
    }
}
