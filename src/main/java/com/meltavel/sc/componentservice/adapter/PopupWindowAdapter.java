/*
 * Shows a list of PopupWindowEntity names in a RecyclerView and reports the tapped entity to an
 * OnBackClickListener. The marker view beside a row is visible for a single selected row, chosen
 * by the title passed to updateData: the first row bound when the title is VIEW_SYS, otherwise the
 * row whose id equals the title. Each ViewHolder is its own click listener and reads the entity at
 * the position stored during binding.
 */
package com.meltavel.sc.componentservice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltavel.sc.basenetworkframe.bean.chargecomponent.PopupWindowEntity;
import com.meltavel.sc.componentservice.R;

import java.util.List;

public class PopupWindowAdapter extends RecyclerView.Adapter<PopupWindowAdapter.ViewHolder> {

    private Context mContext;
    private OnBackClickListener mOnBackClickListener;
    private String title;
    /**
     * -1 means no row is marked yet; onBindViewHolder sets it and updateData resets it.
     */
    private int selectedPosition = -1;

    //构造函数
    public PopupWindowAdapter(Context mContext, List<PopupWindowEntity> mList) {
        // The list is kept as given and title stays null, so no row text or marker is set until
        // updateData supplies a non-empty title.
        this.mList = mList;
        this.mContext = mContext;
    }

    //ViewHolder类
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView popup_item;
        public View mView;
        public LinearLayout charge_linear_layout;
        /**
         * Adapter position of the bound item, set in onBindViewHolder before any click can read
         * it.
         */
        private int position;

        public ViewHolder(View itemView) {
            //构造方法实现
            super(itemView);
            popup_item = (TextView) itemView.findViewById(R.id.popup_item);
            mView = (View) itemView.findViewById(R.id.view);
            charge_linear_layout = (LinearLayout) itemView.findViewById(R.id.charge_linear_layout);
        }

        public void setPosition(int position) {
            this.position = position;
        }


        @Override
        public void onClick(View v) {
            // Only taps on the row's linear layout are handled, and the tap is ignored when no
            // listener is set.
            if (v.getId() == R.id.charge_linear_layout) {
                PopupWindowEntity popupWindowEntity = mList.get(position);
                if (mOnBackClickListener != null) {
                    mOnBackClickListener.onBackClick(popupWindowEntity);
                }
            }
        }

    }

    public List<PopupWindowEntity> mList;

    /**
     * selectedPosition is reset before notifyDataSetChanged so the rebind picks the marked row
     * from the new title alone.
     */
    public void updateData(List<PopupWindowEntity> mList, String title) {
        this.mList = mList;
        this.title = title;
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The list must be non-null, or the count throws.
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.charge_item_popup_window, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        PopupWindowEntity popupWindowEntity = mList.get(position);
        if (!TextUtils.isEmpty(title)) {
            // VIEW_SYS marks the first row bound; otherwise the row whose id equals title is
            // marked. Either way title then becomes "0" and the marked position is remembered,
            // so only that position stays marked on later binds until updateData sets a new title.
            if (title.equals("VIEW_SYS")) {
                holder.popup_item.setText(popupWindowEntity.getName());
                holder.mView.setVisibility(View.VISIBLE);
                holder.mView.setMinimumWidth(10);
                selectedPosition = position;
                title = "0";
            } else if (title.equals(popupWindowEntity.getId()) || position == selectedPosition) {
                holder.popup_item.setText(popupWindowEntity.getName());
                holder.mView.setVisibility(View.VISIBLE);
                selectedPosition = position;
                title = "0";
            } else {
                holder.popup_item.setText(popupWindowEntity.getName());
                holder.mView.setVisibility(View.INVISIBLE);
            }
        }
        // The holder itself handles the click, and setPosition records which entity onClick
        // reports.
        holder.charge_linear_layout.setOnClickListener(holder);
        holder.itemView.setTag(position);
        holder.setPosition(position);
    }


    //接口
    public interface OnBackClickListener {
        void onBackClick(PopupWindowEntity popupWindowEntity);
    }

    //点击事件
    public void setOnBackClickListener(OnBackClickListener mListener) {
        this.mOnBackClickListener = mListener;
    }
}
