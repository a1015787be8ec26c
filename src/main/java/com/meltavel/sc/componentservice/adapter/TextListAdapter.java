/*
 * Shows TestBean items as plain text rows. Every row uses the app_text_item layout chosen in the
 * constructor, and convert writes the item's content into the row's text view.
 */
package com.meltavel.sc.componentservice.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.basenetworkframe.bean.TestBean;
import com.meltavel.sc.componentservice.R;

public class TextListAdapter extends BaseQuickAdapter<TestBean,BaseViewHolder>{

    public TextListAdapter(Context context) {
        super(R.layout.app_text_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        TextView tv= (TextView) helper.getView(R.id.text);
        tv.setText(item.getContent());
    }


}
