package com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp;

import java.util.List;

/**
 * data of MineRsp: the user's profile (the same six fields as the account details, inherited)
 * plus the apps of the current area with the permission keys granted in each. Also the body of
 * putUserInfor, where only the changed field is set and null fields are left out.
 */
public class MineBean extends UserInfoBean.UserAccountDetailsResponseBean {
    private List<GroupAppsBean> areaApps;

    public List<GroupAppsBean> getAreaApps() {
        return areaApps;
    }

    public void setAreaApps(List<GroupAppsBean> areaApps) {
        this.areaApps = areaApps;
    }

    /**
     * One app: its key and the keys of the elements the user may use in it.
     */
    public static class GroupAppsBean {
        private String key;
        private List<String> elementKeys;

        public String getKey() {
            return key;
        }

        public List<String> getElementKeys() {
            return elementKeys;
        }
    }
}
