/*
 * Wraps one boolean result; data starts false and is public, so it can be read without isData.
 */
package com.meltavel.sc.basenetworkframe.bean.accesscontrol;

import java.io.Serializable;

public class OpenDoorEntity implements Serializable{
    //返回值是true即代表门已开
    /**
     * data : true
     */

    public boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
