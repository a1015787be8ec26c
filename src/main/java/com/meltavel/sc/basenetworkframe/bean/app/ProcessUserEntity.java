/*
 * Serializable holder of a processing user's name, phone, avatar and department name.
 */
package com.meltavel.sc.basenetworkframe.bean.app;

import java.io.Serializable;

public class ProcessUserEntity implements Serializable{
    public String name;
    public String phone;
    public String avatar;
    public String deptName;
}
