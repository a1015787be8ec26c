/*
 * A vertical tab item that inflates a layout holding an icon and a title, fills them from the
 * TabWidget XML attributes and keeps both children's selected state equal to its own, so their
 * state-dependent drawing follows the tab. Only the two attribute constructors call init, so the
 * children stay null when the context-only constructor is used.
 */
package com.dralavel.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralavel.library.R;
import com.dralavel.library.utils.StringUtils;

/**
 * 自定义Tab
 */
public class TabWidget extends LinearLayout {

    private ImageView icon;
    private TextView title;

    public TabWidget(Context context) {
        super(context);
    }

    public TabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        setOrientation(LinearLayout.VERTICAL);
        // Passing this as the parent attaches the inflated children to this layout, so the lookups
        // below search inside the tab itself.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_widget, this);
        if (root == null){
            return;
        }
        icon = (ImageView) root.findViewById(R.id.tab_icon);
        title = (TextView) root.findViewById(R.id.tab_title);
        if (title == null || icon == null){
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabWidget);
        if (null != typedArray){
            String titleM = (String) typedArray.getText(R.styleable.TabWidget_tab_title);
            // A blank or absent title attribute leaves the text that the inflated layout already
            // sets.
            if (!StringUtils.isBlank(titleM)){
                title.setText(titleM);
            }

            // -1 stands for a missing tab_icon attribute, in which case the layout's own image is
            // kept.
            int iconRes = typedArray.getResourceId(R.styleable.TabWidget_tab_icon,-1);
            if (iconRes != -1){
                icon.setImageResource(iconRes);
            }
            // Recycling must come after every read, because the TypedArray cannot be used once it
            // is returned.
            typedArray.recycle();
        }
        // Copies the tab's selected state at construction onto both children so they match before
        // any setSelected call.
        icon.setSelected(isSelected());
        title.setSelected(isSelected());
    }

    @Override
    public void setSelected(boolean selected) {
        // The tab's own state is updated first, then the same value is pushed to each child.
        super.setSelected(selected);
        // views are missing when built with the one-argument constructor
        if (icon != null) {
            icon.setSelected(selected);
        }
        if (title != null) {
            title.setSelected(selected);
        }
    }
}
