package com.meltavel.sc.componentservice.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout that also takes tabs built with {@code new TabLayout.Tab()}: such a tab is replaced
 * by one from {@link #newTab()} carrying its text, icon, description, tag and custom view.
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
            Tab own = newTab();
            own.setText(tab.getText());
            own.setIcon(tab.getIcon());
            own.setContentDescription(tab.getContentDescription());
            own.setTag(tab.getTag());
            if (tab.getCustomView() != null) {
                own.setCustomView(tab.getCustomView());
            }
            tab = own;
        }
        super.addTab(tab, position, setSelected);
    }
}
