/*
 * Backs a multi-type list for choosing a community. Type 1 rows are titles; type 2 rows are
 * content rows showing a name, an address, a badge and a location marker. convert casts each item
 * by its view type, so type 1 items must be SelectCommunityItemForTitle and type 2 items
 * SelectCommunityItemForContent. A tap on a content row goes to itemListener with the item, its
 * current position and type 2, and a tap on tv_open_location goes to locationListener. Both
 * listeners are optional public fields.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.SelectCommunityItemForContent;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.SelectCommunityItemForTitle;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.SelectCommunityItem;
import com.cyvofen.sc.client.homecomponent.R;

import java.util.List;

/**
 * @文件描述： 选择小区
 */

public class SelectCommunityAdapter extends BaseMultiItemQuickAdapter<SelectCommunityItem,BaseViewHolder> {

    /**
     * The list is raw-typed; as with any BaseMultiItemQuickAdapter, each item reports its own
     * type, which must be 1 or 2 to match a registered layout.
     */
    public SelectCommunityAdapter(List data) {
        super(data);
        addItemType(1, R.layout.home_item_select_community_title);
        addItemType(2, R.layout.home_item_select_community_content);
    }

    /**
     * Public and settable both directly and through the setter; it may stay null.
     */
    public OnAdapterItemClickListener itemListener;

    public void setOnAdaterItemClickListener(OnAdapterItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public OnItemLocationListener locationListener;

    public void setOnItemLocationListener(OnItemLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SelectCommunityItem item) {
        // Any view type other than 1 or 2 falls through and binds nothing.
        switch (helper.getItemViewType()) {
            case 1:
                // Throws ClassCastException if a type 1 item is not a title object.
                SelectCommunityItemForTitle selectCommunityItemForTitle= (SelectCommunityItemForTitle) item;
                TextView tv_select_community_item_title = helper.getView(R.id.tv_select_community_item_title);
                tv_select_community_item_title.setText(selectCommunityItemForTitle.getName());
                break;
            case 2:
                final SelectCommunityItemForContent selectCommunityItemForContent= (SelectCommunityItemForContent) item;
                RelativeLayout rl_content = helper.getView(R.id.rl_content);
                RelativeLayout rl_location_enabled = helper.getView(R.id.rl_location_enabled);
                TextView tv_open_location = helper.getView(R.id.tv_open_location);
                TextView tv_select_community_item_name = helper.getView(R.id.tv_select_community_item_name);
                TextView tv_select_area_name = helper.getView(R.id.tv_select_area_name);
                TextView tv_band = helper.getView(R.id.tv_band);
                TextView tv_select_community_item_location = helper.getView(R.id.tv_select_community_item_location);
                ImageView view_location = helper.getView(R.id.view_location);
                // The badge shows only for priority 20 or 21 and is hidden for every other value,
                // so recycled rows never keep it by mistake.
                if(selectCommunityItemForContent.getPriority() ==21 || selectCommunityItemForContent.getPriority()==20){
                    tv_band.setVisibility(View.VISIBLE);
                }else {
                    tv_band.setVisibility(View.GONE);
                }
                // Every content bind hides the location-enabled panel and shows the content panel.
                rl_location_enabled.setVisibility(View.GONE);
                rl_content.setVisibility(View.VISIBLE);
                // The flag chooses which of two views carries the name: the community-name view
                // together with the location icon, or the area-name view alone. Each branch sets
                // all three visibilities, so a recycled row cannot keep the other state.
                if(selectCommunityItemForContent.isShowLocalImage()){
                    tv_select_area_name.setVisibility(View.GONE);
                    tv_select_community_item_name.setVisibility(View.VISIBLE);
                    view_location.setVisibility(View.VISIBLE);
                    tv_select_community_item_name.setText(selectCommunityItemForContent.getName());
                }else {
                    tv_select_area_name.setVisibility(View.VISIBLE);
                    tv_select_community_item_name.setVisibility(View.GONE);
                    view_location.setVisibility(View.GONE);
                    tv_select_area_name.setText(selectCommunityItemForContent.getName());
                }
                tv_select_community_item_location.setText(selectCommunityItemForContent.getFullAddress());
                tv_open_location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap does nothing if no location listener is set.
                        if(locationListener!=null){
                            locationListener.onLocationListener();
                        }
                    }
                });
                rl_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(itemListener!=null){
                            // The position is read at click time; RecyclerView returns NO_POSITION
                            // (-1) if the row is no longer bound to an item, and the type passed
                            // is always 2.
                            itemListener.onItemClickListener(v,item,helper.getAdapterPosition(),2);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Called with no arguments when the open-location text is tapped.
     */
    public interface OnItemLocationListener{
        void onLocationListener();
    }
    /**
     * Receives the tapped view, the item, its adapter position and the row type.
     */
    public interface OnAdapterItemClickListener {
        void onItemClickListener(View view,SelectCommunityItem item,int position,int type);
    }
}
