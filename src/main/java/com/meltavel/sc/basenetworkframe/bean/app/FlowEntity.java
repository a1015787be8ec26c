/*
 * Serializable record of one entry in a work order's flow list. It holds the created time, state,
 * content, processing user, a comment, attached resources and a signature. Accessors exist only
 * for comment and signature; the other fields are public.
 */
package com.meltavel.sc.basenetworkframe.bean.app;

import java.io.Serializable;
import java.util.ArrayList;

public class FlowEntity implements Serializable{
    public String createdTime;
    public String ticketState;
    public String content;
    public ProcessUserEntity processUser;
    public CommentEntity comment;
    public ArrayList<ResourcesEntity> resources;
    public SignatureEntity signature;

    public CommentEntity getComment() {
        return comment;
    }

    public void setComment(CommentEntity comment) {
        this.comment = comment;
    }

    public SignatureEntity getSignature() {
        return signature;
    }

    public void setSignature(SignatureEntity signature) {
        this.signature = signature;
    }
}
