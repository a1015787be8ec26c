/*
 * Serializable holder for a comment's name, phone, content, starts text and close flag, all public
 * fields.
 */
package com.meltavel.sc.basenetworkframe.bean.app;

import java.io.Serializable;

public class CommentEntity implements Serializable {
    public String name;
    public String phone;
    public String content;
    public String starts;
    public boolean isClose;
}
