/*
 * Binds each announcement row by putting the title into tv_title and the publish time, turned from
 * a long into text with the adapter's date pattern, into tv_date. The public constructor uses the
 * list layout and a pattern down to the minute, and the protected one lets a subclass choose both.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.baselibrary.utils.MyDateUtils;
import com.meltavel.sc.baselibrary.utils.TextUtils;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CommunityAnnouncementRsp;
import com.cyvofen.sc.client.homecomponent.R;

/**
 * One announcement, notice or duty entry per row: its title and publish time.
 */
public class CommunityAnnouncementListAdapter extends BaseQuickAdapter<CommunityAnnouncementRsp.ListDataBean, BaseViewHolder> {

    /**
     * Fixed per adapter, so every row of one list shows its time in the same format.
     */
    private final String datePattern;

    public CommunityAnnouncementListAdapter() {
        this(R.layout.home_item_community_announcement_list, "yyyy-MM-dd HH:mm");
    }

    /**
     * The layout passed in must contain tv_title and tv_date, because convert looks up both ids.
     */
    protected CommunityAnnouncementListAdapter(int layoutResId, String datePattern) {
        super(layoutResId);
        this.datePattern = datePattern;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityAnnouncementRsp.ListDataBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextUtils.filtNullString(tv_title, item.getTitle());
        // The publish time is a long that is formatted here with datePattern, so the home subclass
        // shows only the date part.
        TextUtils.filtNullString(tv_date, MyDateUtils.formatDateLongToString(item.getPublishTime(), datePattern));
    }
}
