/*
 * Binds a section list in which each row shows a section name above a nested four-column grid of
 * that section's entries, driven by a CommonAdapter.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.AllHomeDataBean;
import com.cyvofen.sc.client.homecomponent.R;

public class AllClientListAdapter extends BaseQuickAdapter<AllHomeDataBean, BaseViewHolder> {

    public AllClientListAdapter() {
        super(R.layout.home_all_client_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllHomeDataBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView name = helper.getView(R.id.name);
        RecyclerView childList = helper.getView(R.id.child_list);

        name.setText(item.getName());

        // A new layout manager and child adapter are made on every bind, so a recycled row never
        // keeps the previous section's entries.
        childList.setLayoutManager(new GridLayoutManager(mContext, 4));
        CommonAdapter commonAdapter = new CommonAdapter();
        childList.setAdapter(commonAdapter);
        commonAdapter.setNewData(item.getListData());
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A grid tap goes to this adapter's item-child listener, but it passes the inner
                // CommonAdapter and the position inside the grid, not the outer row index.
                if (getOnItemChildClickListener()!=null) {
                    getOnItemChildClickListener().onItemChildClick(adapter,view,position);
                }
            }
        });
    }

}
