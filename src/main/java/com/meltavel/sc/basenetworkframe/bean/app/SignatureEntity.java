/*
 * Serializable pair of a signature name and url.
 */
package com.meltavel.sc.basenetworkframe.bean.app;

import java.io.Serializable;

public class SignatureEntity implements Serializable {
    public String name;
    public String url;
}
