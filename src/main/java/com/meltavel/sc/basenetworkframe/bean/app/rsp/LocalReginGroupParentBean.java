/*
 * Models one group heading with a title, a list of LocalReginGroupBean children, a selection flag
 * and a count. All of these are plain fields with accessors, and no logic ties them together.
 */
package com.meltavel.sc.basenetworkframe.bean.app.rsp;

import java.util.List;

public class LocalReginGroupParentBean {
    /**
     * Starts at 0 and is not derived from the children list; it changes only through its setter,
     * so nothing keeps it in step with the list size.
     */
    private int chooseGroupNumberRecycle;
    /**
     * 分组——是否有选中button
     */
    private boolean isChooseParent;

    public int getChooseGroupNumberRecycle()
    {
        return chooseGroupNumberRecycle;
    }

    public void setChooseGroupNumberRecycle(int chooseGroupNumberRecycle)
    {
        this.chooseGroupNumberRecycle = chooseGroupNumberRecycle;
    }

    public boolean isChooseParent() {
        return isChooseParent;
    }

    public void setChooseParent(boolean chooseParent) {
        isChooseParent = chooseParent;
    }

    /**
     * 分组——标题
     */
    private String title;


    /**
     * 分组——子项列表
     */
    private List<LocalReginGroupBean> localReginGroupBean;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LocalReginGroupBean> getLocalReginGroupBean() {
        return localReginGroupBean;
    }

    public void setLocalReginGroupBean(List<LocalReginGroupBean> localReginGroupBean) {
        this.localReginGroupBean = localReginGroupBean;
    }
}
