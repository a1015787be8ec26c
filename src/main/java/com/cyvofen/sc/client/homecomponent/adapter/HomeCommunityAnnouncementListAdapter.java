package com.cyvofen.sc.client.homecomponent.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.baselibrary.utils.MyDateUtils;
import com.meltavel.sc.baselibrary.utils.TextUtils;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CommunityAnnouncementRsp;
import com.cyvofen.sc.client.homecomponent.R;

/**
 * The latest community announcement on the home page: a "公告" label, its title and its date.
 */
public class HomeCommunityAnnouncementListAdapter extends BaseQuickAdapter<CommunityAnnouncementRsp.ListDataBean, BaseViewHolder> {

    public HomeCommunityAnnouncementListAdapter() {
        super(R.layout.home_item_home_announcement);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityAnnouncementRsp.ListDataBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextUtils.filtNullString(tv_title, item.getTitle());
        TextUtils.filtNullString(tv_date, MyDateUtils.formatDateLongToString(item.getPublishTime(), "yyyy-MM-dd"));
    }
}
