package com.meltavel.smart_sdk.networkframe.bean.commonbean;

import com.meltavel.sc.basenetworkframe.bean.logincomponent.SessionEntity;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * What the new login holds in memory: the user token, and per app key its rules, config (title,
 * oauth client, menus, views) and per-app session. AppKeyInfoBean is also the Gson target of an
 * app's config file; rules and views are org.json objects set by hand, so Gson skips them.
 */
public class CommonBean implements Serializable {
    private Map<String, AppKeyInfoBean> map;
    private String xUserToken;

    public Map<String, AppKeyInfoBean> getMap() {
        return map;
    }

    public void setMap(Map<String, AppKeyInfoBean> map) {
        this.map = map;
    }

    public String getxUserToken() {
        return xUserToken;
    }

    public void setxUserToken(String xUserToken) {
        this.xUserToken = xUserToken;
    }

    public static class AppKeyInfoBean implements Serializable {
        private transient JSONObject rules;
        private transient JSONObject views;
        private String title;
        private OauthBean oauth;
        private List<MenusBean> menus;
        private SessionEntity session;

        public JSONObject getRules() {
            return rules;
        }

        public void setRules(JSONObject rules) {
            this.rules = rules;
        }

        public JSONObject getViews() {
            return views;
        }

        public void setViews(JSONObject views) {
            this.views = views;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public OauthBean getOauth() {
            return oauth;
        }

        public void setOauth(OauthBean oauth) {
            this.oauth = oauth;
        }

        public List<MenusBean> getMenus() {
            return menus;
        }

        public void setMenus(List<MenusBean> menus) {
            this.menus = menus;
        }

        public SessionEntity getSession() {
            return session;
        }

        public void setSession(SessionEntity session) {
            this.session = session;
        }
    }

    public static class OauthBean implements Serializable {
        private String client;

        public String getClient() {
            return client;
        }
    }

    /**
     * A first-level home menu: the rule keys it needs and its second-level menus.
     */
    public static class MenusBean implements Serializable {
        private String title;
        private List<String> rules;
        private List<SubMenusBean> menus;

        public List<String> getRules() {
            return rules;
        }

        public List<SubMenusBean> getMenus() {
            return menus;
        }
    }

    public static class SubMenusBean implements Serializable {
        private String title;
        private List<String> rules;

        public List<String> getRules() {
            return rules;
        }
    }
}
