/*
 * Works on lists of ImageBean in place. It finds whether any entry is flagged by isType, sorts
 * entries by ascending index, and removes every entry that shares a target's index.
 */
package com.meltavel.sc.componentservice.utils;

import com.meltavel.sc.basenetworkframe.bean.ImageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChooseImageUtils {

    public static boolean isHasDefault(List<ImageBean> list) {
        boolean isHasDefault = false;
        // Stops at the first flagged entry; an empty list gives false.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isType()) {
                isHasDefault = true;
                break;
            }
        }
        return isHasDefault;
    }

    public static void collection(ArrayList<ImageBean> selectedList) {
        Collections.sort(selectedList, new Comparator<ImageBean>() {
            @Override
            public int compare(ImageBean imageBean, ImageBean imageBean2) {
                // Subtracting the indexes gives ascending order: indexes 3 and 1 give 2, so the
                // bean with index 1 sorts first.
                return imageBean.getIndex() - imageBean2.getIndex();
            }
        });
    }
    /**
     * 从列表中删除所有此项
     */
    public static void removeListItem(ArrayList<ImageBean> baseImageItemList, ImageBean targetItem) {
        // A null list is left alone.
        if (baseImageItemList != null) {
            ArrayList<ImageBean> willRemoveList = new ArrayList<>();
            for (int i = 0; i < baseImageItemList.size(); i++) {
                ImageBean item = baseImageItemList.get(i);
                if (item.getIndex() == targetItem.getIndex()) {
                    willRemoveList.add(item);
                }
            }

            // Removal happens in a second pass because removing inside the index loop above would
            // skip the element after each removed one.
            for (int j = 0; j < willRemoveList.size(); j++) {
                baseImageItemList.remove(willRemoveList.get(j));
            }
        }
    }
}
