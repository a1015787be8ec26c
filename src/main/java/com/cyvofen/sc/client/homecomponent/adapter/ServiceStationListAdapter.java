/*
 * Binds each service station to a row showing its title, its address, opening hours and phone
 * number, and a rounded cover image. The three detail fields are not bean properties; they are
 * picked out of a key-value list of extra parameters by matching key names. The cover falls back
 * to a default image when loading fails.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.ServiceStationRsp;
import com.meltavel.sc.componentservice.utils.glide.GlideRoundTransform;
import com.cyvofen.sc.client.homecomponent.R;

import java.util.List;

public class ServiceStationListAdapter extends BaseQuickAdapter<ServiceStationRsp.ListDataBean, BaseViewHolder> {

    public ServiceStationListAdapter() {
        super(R.layout.home_item_service_station_list);
    }
    @Override
    protected void convert(BaseViewHolder helper, ServiceStationRsp.ListDataBean item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_address = helper.getView(R.id.tv_address);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_phone = helper.getView(R.id.tv_phone);

        // The title is set directly with no null filtering, unlike the three detail fields below.
        tv_name.setText(item.getTitle());
        List<ServiceStationRsp.ListDataBean.ExtraParamsBean> extraParams = item.getExtraParams();
        // Only stationAddress, stationServeTimeRange and stationTelephone are used, and other keys
        // are ignored. A repeated key leaves the last value shown. A missing key leaves that
        // view empty.
        tv_address.setText("");
        // The clearing happens before the loop because rows are recycled; without it, a station
        // missing a key would show another station's value.
        tv_date.setText("");
        tv_phone.setText("");
        // extraParams and every key must be non-null, because the loop iterates the list and calls
        // equals on each key.
        for (ServiceStationRsp.ListDataBean.ExtraParamsBean extraParam : extraParams) {
            if(extraParam.getResourcesParamKey().equals("stationAddress")){
                tv_address.setText(extraParam.getResourcesExtraParamValue());
            }else if (extraParam.getResourcesParamKey().equals("stationServeTimeRange")){
                tv_date.setText(extraParam.getResourcesExtraParamValue());
            }else if(extraParam.getResourcesParamKey().equals("stationTelephone")){
                tv_phone.setText(extraParam.getResourcesExtraParamValue());
            }
        }

        // Glide cancels any earlier request into the same ImageView, so a recycled row stops
        // loading the previous station's cover. The transform rounds the corners with the radius
        // argument 3, and the error drawable replaces a failed load.
        Glide.with(mContext)
                .load(item.getCover())
                .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext,3)})
                .error(R.drawable.default_image_icon)
                .into(iv_image);
    }
}
