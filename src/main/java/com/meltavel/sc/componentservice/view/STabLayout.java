package com.meltavel.sc.componentservice.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab bar over a pager of lists (fixed tabs, text titles).
 */
public class STabLayout extends TabLayout {

    public STabLayout(Context context) {
        super(context);
    }

    public STabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
