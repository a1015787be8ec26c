/*
 * Holds a list of titled groups, each carrying its own list of AccessRegionsBean.ItemsBean entries
 * plus two display flags and an index string. Both classes are Serializable, so serializing an
 * instance also needs the item type and the list implementations to be serializable.
 */
package com.meltavel.sc.basenetworkframe.bean.accesscontrol;

import java.io.Serializable;
import java.util.List;

public class AccessRegionsListBean implements Serializable {

    private List<ItemsBeanX> items;

    public List<ItemsBeanX> getItems() {
        return items;
    }

    public void setItems(List<ItemsBeanX> items) {
        this.items = items;
    }

    public static class ItemsBeanX implements Serializable {
        private String title ;

        /**
         * Stored as given; nothing recomputes it when items change, so whoever edits the items
         * list must update this flag too.
         */
        private boolean cheked ; // 是否是标签下的所有item全都选中
        private boolean checkedIconShow ; // title后面的检查是否显示

        private String title_index ;

        /**
         * Null until setItems is called; getItems returns the stored list itself, not a copy.
         */
        private List<AccessRegionsBean.ItemsBean> items;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isCheked() {
            return cheked;
        }

        public void setCheked(boolean cheked) {
            this.cheked = cheked;
        }

        public boolean isCheckedIconShow() {
            return checkedIconShow;
        }

        public void setCheckedIconShow(boolean checkedIconShow) {
            this.checkedIconShow = checkedIconShow;
        }

        public String getTitle_index() {
            return title_index;
        }

        public void setTitle_index(String title_index) {
            this.title_index = title_index;
        }

        public List<AccessRegionsBean.ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<AccessRegionsBean.ItemsBean> items) {
            this.items = items;
        }
    }
}
