/*
 * Holds the read-only fields a client needs for a direct upload to the object store: access id,
 * policy, signature, target dir and host.
 */
package com.meltavel.smart_sdk.networkframe.bean.commonbean;

import java.io.Serializable;

/**
 * Upload policy of the object store; host starts with "//".
 */
public class OssPoliciesBean implements Serializable {
    private String accessid;
    /**
     * Policy and signature come as a pair and are only exposed here, never changed.
     */
    private String policy;
    private String signature;
    private String dir;
    private String host;

    public String getAccessid() {
        return accessid;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    public String getDir() {
        return dir;
    }

    public String getHost() {
        return host;
    }
}
