/*
 * Pairs a push server name with the registration id for this device as two string properties with
 * no validation; both stay null until set, and the class is Serializable.
 */
package com.meltavel.sc.basenetworkframe.bean.logincomponent;

import java.io.Serializable;

public class JpushRegistEntity implements Serializable{

    private String pushServer;
    private String pushRegistrationId;

    public String getPushServer() {
        return pushServer;
    }

    public void setPushServer(String pushServer) {
        this.pushServer = pushServer;
    }

    public String getPushRegistrationId() {
        return pushRegistrationId;
    }

    public void setPushRegistrationId(String pushRegistrationId) {
        this.pushRegistrationId = pushRegistrationId;
    }
}
