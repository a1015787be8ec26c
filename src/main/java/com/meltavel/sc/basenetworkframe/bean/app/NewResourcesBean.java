/*
 * Serializable holder of four private strings: type, url, thumbnails and biz type.
 */
package com.meltavel.sc.basenetworkframe.bean.app;

import java.io.Serializable;

public class NewResourcesBean implements Serializable {
    private String type;
    private String url;
    private String thumbnails;
    private String bizType;
}
