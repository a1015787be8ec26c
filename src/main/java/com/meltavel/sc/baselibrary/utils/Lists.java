package com.meltavel.sc.baselibrary.utils;

import java.util.List;

public class Lists {

    private Lists() {
    }

    /** True for a null or empty list. */
    public static boolean isEmpty(List<?> list) {
        return ArrayUtil.isEmpty(list);
    }

    public static boolean notEmpty(List<?> list) {
        return !isEmpty(list);
    }
}
