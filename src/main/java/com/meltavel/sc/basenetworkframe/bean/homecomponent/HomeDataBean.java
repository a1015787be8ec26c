package com.meltavel.sc.basenetworkframe.bean.homecomponent;

/**
 * One service tile, parsed with fastjson from the home_*_data string resources. icon and
 * background are an "http..." URL or the name of a drawable; a tile opens its url, a WeChat mini
 * program (miniParamsBean) or the screen routed by key.
 */
public class HomeDataBean {
    private String key;
    private String name;
    private String icon;
    private String background;
    private String url;
    private boolean needLogin;
    private String cmsType;
    private int index;
    private MiniParamsBean miniParamsBean;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public String getCmsType() {
        return cmsType;
    }

    public void setCmsType(String cmsType) {
        this.cmsType = cmsType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public MiniParamsBean getMiniParamsBean() {
        return miniParamsBean;
    }

    public void setMiniParamsBean(MiniParamsBean miniParamsBean) {
        this.miniParamsBean = miniParamsBean;
    }

    /**
     * The WeChat mini program a tile opens: its app id and the page path.
     */
    public static class MiniParamsBean {
        private String appId;
        private String path;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
