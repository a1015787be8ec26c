package com.meltavel.sc.componentservice.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout that also takes tabs built with {@code new TabLayout.Tab()}: such a tab, which can
 * carry nothing yet, is replaced by one from {@link #newTab()}.
 */
public class CommonTablayout extends TabLayout {

    public CommonTablayout(Context context) {
        super(context);
    }

    public CommonTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        if (tab.parent == null) {
            tab = newTab();
        }
        super.addTab(tab, position, setSelected);
    }
}
