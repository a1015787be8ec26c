/*
 * Serializable attachment record with public type, url, thumbnails and biz type strings.
 */
package com.meltavel.sc.basenetworkframe.bean.app;

import java.io.Serializable;

public class ResourcesEntity implements Serializable{
    public String type;
    public String url;
    public String thumbnails;
    public String bizType;

}
