/*
 * Holds the category tree as mutable beans with a getter and setter per field, the shape fastjson
 * fills by property name. The outer class carries no data of its own; each top-level entry holds a
 * child list of the same label, value and selected shape.
 */
package com.meltavel.sc.basenetworkframe.bean.homecomponent;

import java.util.List;

/**
 * Service station categories, parsed with fastjson from the serviceStationCategories string
 * resource: two levels of {label, value}; selected marks the chosen entry in the filter popup.
 */
public class ServiceStationBean {

    public static class ServiceStationCategoriesBean {
        private String label;
        private String value;
        private boolean selected;
        /**
         * Null when the source entry omits children, since nothing here initializes the list.
         */
        private List<ChildrenBean> children;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Has no children list, so the tree stops at two levels.
         */
        public static class ChildrenBean {
            private String label;
            private String value;
            /**
             * Starts false; nothing here clears siblings, so keeping a single selection is left to
             * the caller.
             */
            private boolean selected;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
