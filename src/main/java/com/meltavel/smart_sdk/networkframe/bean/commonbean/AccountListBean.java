/*
 * Read-only model: the list and the two string fields have no setters, so they are filled by
 * deserialization. A response without items leaves the list null.
 */
package com.meltavel.smart_sdk.networkframe.bean.commonbean;

import java.io.Serializable;
import java.util.List;

/**
 * Accounts of the signed-in device user (GET api/bbp/users/me/accounts), one per client system.
 */
public class AccountListBean implements Serializable {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean implements Serializable {
        private String client_id;
        private String open_id;

        public String getClient_id() {
            return client_id;
        }

        public String getOpen_id() {
            return open_id;
        }
    }
}
