/*
 * Holds a list of project entries and a list of area basics, each area basic carrying an id and
 * full name.
 */
package com.meltavel.sc.basenetworkframe.bean.app;

import java.util.List;

public class NewProjectBean {
    private List<NewAreaEntity> projects;

    private List<AreaBasicBean> manageAreaBasics;

    public List<NewAreaEntity> getProjects() {
        return projects;
    }

    public void setProjects(List<NewAreaEntity> projects) {
        this.projects = projects;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing NewProjectBean instance when
     * created with new.
     */
    public class AreaBasicBean {
        public int id;         //区域id
        public String fullName; // 区域名称
    }
}
