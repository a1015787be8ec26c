/*
 * Binds home-page shortcut tiles, each an icon and a name; the icon is loaded from a URL or looked
 * up as a drawable by its name.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.HomeDataBean;
import com.cyvofen.sc.client.homecomponent.R;

public class CommonAdapter extends BaseQuickAdapter<HomeDataBean, BaseViewHolder> {

    public CommonAdapter() {
        super(R.layout.home_common_item_homepage);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_name = helper.getView(R.id.tv_name);

        // Any icon string starting with http, https included, is treated as a URL; the icon must
        // not be null here.
        if (item.getIcon().startsWith("http")) {
            Glide.with(mContext).load(item.getIcon()).asBitmap().into(iv_icon);
        } else {
            Glide.with(mContext).load(getImageResourceId(item.getIcon())).asBitmap().into(iv_icon);
        }
        tv_name.setText(item.getName());
    }

    public int getImageResourceId(String picName) {
        // Looks up a drawable by name in the app's own package; getIdentifier returns 0 when no
        // such drawable exists.
        return mContext.getResources().getIdentifier(picName, "drawable", mContext.getPackageName());
    }
}
