package com.meltavel.smart_sdk.networkframe.bean.commonbean;

import java.io.Serializable;

/**
 * Answer of a checked SMS code; its token resets the password.
 */
public class SecretCodesUpdateEntity implements Serializable {
    private String secret_token;

    public String getSecret_token() {
        return secret_token;
    }

    public void setSecret_token(String secret_token) {
        this.secret_token = secret_token;
    }
}
