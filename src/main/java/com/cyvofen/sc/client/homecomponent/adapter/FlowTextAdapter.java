package com.cyvofen.sc.client.homecomponent.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.basenetworkframe.bean.TestBean;
import com.cyvofen.sc.client.homecomponent.R;

/**
 * Text chips for the quick-search words and the search history, laid out by FlowLayoutManager.
 * Same binding as componentservice's TextListAdapter, whose full-width row serves list dialogs;
 * here each TestBean is a wrap-content chip.
 */
public class FlowTextAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {

    public FlowTextAdapter(Context context) {
        super(R.layout.home_item_flow_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        TextView tv = helper.getView(R.id.text);
        tv.setText(item.getContent());
    }
}
