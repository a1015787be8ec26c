/*
 * Shared row binding for the three picker columns: each subclass gives a row's name and selected
 * flag, and convert puts the name in tv_name and styles the row from the flag.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.baselibrary.utils.TextUtils;
import com.cyvofen.sc.client.homecomponent.R;

/**
 * A column of the authentication place picker: one name per row; the selected row is white with
 * blue text.
 */
abstract class CommunityColumnAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * All three columns use the same row layout, which must contain tv_name.
     */
    CommunityColumnAdapter() {
        super(R.layout.home_item_community_list);
    }

    abstract String name(T item);

    abstract boolean selected(T item);

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextUtils.filtNullString(tv_name, name(item));
        // Both branches set the text colour and the background, because a recycled row would
        // otherwise keep the look of the item it showed before.
        if (selected(item)) {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.common_color_blue));
            tv_name.setBackgroundResource(R.color.common_color_white);
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.common_color_33));
            tv_name.setBackgroundResource(R.color.trans);
        }
    }
}
