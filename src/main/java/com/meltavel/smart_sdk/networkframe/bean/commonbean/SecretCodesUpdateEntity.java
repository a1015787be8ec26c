package com.meltavel.smart_sdk.networkframe.bean.commonbean;

import java.io.Serializable;

/**
 * Answer of a checked SMS code; its token resets the password.
 */
public class SecretCodesUpdateEntity implements Serializable {
    private String secret_token;
}
