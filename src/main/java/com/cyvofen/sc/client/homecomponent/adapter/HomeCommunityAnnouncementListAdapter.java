package com.cyvofen.sc.client.homecomponent.adapter;

import com.cyvofen.sc.client.homecomponent.R;

/**
 * The latest community announcement on the home page: a "公告" label, its title and its date.
 */
public class HomeCommunityAnnouncementListAdapter extends CommunityAnnouncementListAdapter {

    public HomeCommunityAnnouncementListAdapter() {
        super(R.layout.home_item_home_announcement, "yyyy-MM-dd");
    }
}
