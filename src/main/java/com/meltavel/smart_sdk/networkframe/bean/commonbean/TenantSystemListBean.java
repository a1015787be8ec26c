package com.meltavel.smart_sdk.networkframe.bean.commonbean;

import java.io.Serializable;
import java.util.List;

/**
 * Systems (apps) of a tenant (GET pro_app_api/tenant_systems). The old login writes the user's open
 * id and that system's token into the public fields and stores the beans by key.
 */
public class TenantSystemListBean implements Serializable {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean implements Serializable {
        public String open_id;
        public String access_token;
        public String token_type;
        public int expires_in;

        private String key;
        private String clientId;
        private String isValid;
        private String isOpen;
        private String enabledStatus;

        public String getKey() {
            return key;
        }

        public String getClientId() {
            return clientId;
        }

        public String getIsValid() {
            return isValid;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public String getEnabledStatus() {
            return enabledStatus;
        }
    }
}
