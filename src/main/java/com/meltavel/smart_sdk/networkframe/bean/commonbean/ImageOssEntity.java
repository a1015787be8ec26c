package com.meltavel.smart_sdk.networkframe.bean.commonbean;

import java.io.Serializable;
import java.util.List;

/**
 * Addresses of the images uploaded to proAppApi/oss/upload.
 */
public class ImageOssEntity implements Serializable {
    private List<String> urls;
}
