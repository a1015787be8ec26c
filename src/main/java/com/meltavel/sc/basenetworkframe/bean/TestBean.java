package com.meltavel.sc.basenetworkframe.bean;

/**
 * One text chip (search history, quick search word, bottom dialog row).
 */
public class TestBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
