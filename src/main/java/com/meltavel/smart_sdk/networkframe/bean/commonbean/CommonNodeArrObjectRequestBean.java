/*
 * Holds one JSON-RPC request for sending: callers fill it through the four setters, and because it
 * has no getters it can only be read through its fields.
 */
package com.meltavel.smart_sdk.networkframe.bean.commonbean;

import java.io.Serializable;
import java.util.List;

/**
 * A JSON-RPC 2.0 request with positional params.
 */
public class CommonNodeArrObjectRequestBean implements Serializable {
    private String jsonrpc;
    private String method;
    /**
     * Arguments go in call order, and any element type is allowed.
     */
    private List<Object> params;
    private int id;

    public void setJsonrpc(String jsonrpc) {
        this.jsonrpc = jsonrpc;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParams(List<Object> params) {
        this.params = params;
    }

    public void setId(int id) {
        this.id = id;
    }
}
