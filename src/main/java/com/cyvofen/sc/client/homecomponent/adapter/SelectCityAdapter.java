/*
 * ListView adapter for a region list in which any entry whose name is a single character acts as
 * an index header, and every other entry is a selectable region. The name length alone decides the
 * row type: headers use their own layout and report themselves disabled, so they cannot be
 * clicked. The list is held by reference and replaced as a whole through setList.
 */
package com.cyvofen.sc.client.homecomponent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltavel.sc.basenetworkframe.bean.homecomponent.RegionInfoItem;
import com.cyvofen.sc.client.homecomponent.R;

import java.util.List;

public class SelectCityAdapter extends BaseAdapter {
    private List<RegionInfoItem> list;
    private ViewHolder viewHolder;
    private Context context;

    /**
     * The list must be non-null, because getCount calls size on it without a check.
     */
    public SelectCityAdapter(Context context, List<RegionInfoItem> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps in the new list by reference and asks the ListView to redraw.
     */
    public void setList(List<RegionInfoItem> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public boolean isEnabled(int position) {
        // Names must be non-null. A one-character name marks a header, which is disabled; other
        // rows fall back to the default, which is enabled.
        String name = list.get(position).getName();
        if(name.length()==1){
            return false;
        }else{
            return super.isEnabled(position);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String name = list.get(position).getName();
        // Each call inflates a new row and ignores convertView, so a header view is never reused
        // for a region entry or the other way round.
        viewHolder = new ViewHolder();
        if (name.length() == 1) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_index, null);
            viewHolder.indexTv = (TextView) convertView.findViewById(R.id.indexTv);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_item, null);
            viewHolder.itemTv = (TextView) convertView.findViewById(R.id.itemTv);
        }

        // The same length test as above chooses which TextView was found, so the matching one is
        // always non-null here.
        if (name.length() == 1) {
            viewHolder.indexTv.setText(list.get(position).getName());
        } else {
            viewHolder.itemTv.setText(list.get(position).getName());
        }
        return convertView;
    }


    @Override
    public long getItemId(int position) {
        // Uses the position itself as the id, so ids are not stable when the list is replaced.
        return position;
    }


    private class ViewHolder {
        private TextView indexTv;
        private TextView itemTv;
    }

}
