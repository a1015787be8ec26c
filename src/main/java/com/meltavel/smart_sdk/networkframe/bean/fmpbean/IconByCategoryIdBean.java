/*
 * Pairs device categories with icons: each CategoryIconBean links a categoryId, typed like
 * DeviceCategoryBean's id, to an icon string.
 */
package com.meltavel.smart_sdk.networkframe.bean.fmpbean;

import java.io.Serializable;
import java.util.List;

/**
 * Icons of device categories (FMP:COMMON:DeviceCategory:GetCategoryIcon).
 */
public class IconByCategoryIdBean implements Serializable {
    /**
     * This is null when nothing sets it, so callers need a null check before iterating it.
     */
    private List<CategoryIconBean> categoryIcon;

    public List<CategoryIconBean> getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(List<CategoryIconBean> categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public static class CategoryIconBean implements Serializable {
        private long categoryId;
        /**
         * Kept as a plain string, and nothing here checks its form.
         */
        private String icon;

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
