/*
 * Binds home page tiles in a staggered grid, each with a background image, an icon and a name. The
 * background and the icon are each either a web URL, loaded remotely, or the name of a drawable,
 * looked up by that name in the app's own package.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.HomeDataBean;
import com.cyvofen.sc.client.homecomponent.R;

public class StaggeredAdapter extends BaseQuickAdapter<HomeDataBean,BaseViewHolder> {

    public StaggeredAdapter(){
        super(R.layout.home_staggered_item_homepage);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, HomeDataBean homeDataBean) {
        ImageView iv_bg = viewHolder.getView(R.id.iv_bg);
        ImageView iv_img = viewHolder.getView(R.id.iv_img);
        TextView tv_name = viewHolder.getView(R.id.name);
        viewHolder.getView(R.id.cl_item);
        // Both values must be non-null. The "http" prefix test also matches https URLs; anything
        // else is treated as a drawable name.
        if(homeDataBean.getBackground().startsWith("http")){
            Glide.with(mContext).load(homeDataBean.getBackground()).asBitmap().into(iv_bg);
        }else {
            Glide.with(mContext).load(getImageResourceId(homeDataBean.getBackground())).asBitmap().into(iv_bg);
        }
        if(homeDataBean.getIcon().startsWith("http")){
            Glide.with(mContext).load(homeDataBean.getIcon()).asBitmap().into(iv_img);
        }else {
            Glide.with(mContext).load(getImageResourceId(homeDataBean.getIcon())).asBitmap().into(iv_img);
        }

        // The name is set as given, with no null filtering.
        tv_name.setText(homeDataBean.getName());
    }

    /**
     * Resolves a drawable by its resource name in the app's package; getIdentifier returns 0 when
     * no drawable of that name exists.
     */
    public int getImageResourceId(String imgName) {
        return mContext.getResources().getIdentifier(imgName, "drawable", mContext.getPackageName());
    }
}
