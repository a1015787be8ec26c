/*
 * Shows a city list grouped under index letters, with a side bar of letters that scrolls the list
 * to a group and a pull-to-refresh that reloads the groups from the server. A cached list from
 * CityUtils fills the screen first, then initView starts a network load that rebuilds newCitys,
 * indextList and selector in place, redraws the side bar, writes the list back to the cache and
 * rebinds the adapter. The three collections must stay in step: the side bar takes its letters
 * from indextList, and selector maps each letter to a position in newCitys. Tapping a city saves
 * it as the temporary city, posts a "select_city" event with its code and name, and closes the
 * screen.
 */
package com.cyvofen.sc.client.homecomponent.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.RegionInfoItem;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CityGroupReponse;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.CityModel;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.RegionTempModel;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.componentlibrary.eventbus.action.app.CommonAction;
import com.meltavel.sc.componentlibrary.eventbus.manager.DataTransmissionProvider;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.cyvofen.sc.client.homecomponent.R;
import com.cyvofen.sc.client.homecomponent.adapter.SelectCityAdapter;
import com.cyvofen.sc.client.homecomponent.utils.CityUtils;
import com.cyvofen.sc.client.homecomponent.view.NewXListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectMoreCityActivity extends MvpBaseActivity implements NewXListView.IXListViewListener {

    private NewXListView listView;
    private SelectCityAdapter adapter;
    /**
     * Maps each index letter to the position in newCitys of the last item whose name equals that
     * letter; the nested loops in initView and setData fill it.
     */
    private HashMap<String, Integer> selector;
    /**
     * Index letters in side-bar order: from the cache these are the one-character item names, from
     * the server they are the group keys.
     */
    private List<String> indextList = new ArrayList<>();
    private LinearLayout layoutIndex;
    private TextView tv_show;
    private List<RegionInfoItem> newCitys = new ArrayList<>();
    /**
     * Pixel height of one side-bar row; setLayout sets it, and the touch handler divides by it to
     * turn a y position into a row.
     */
    private int height;
    /**
     * Static, so every instance shares it; onDestroy sets it back to false.
     */
    public static boolean isSelectCity;
    private View toolbar;
    public static boolean isFinish = false;


    @Override
    public int getLayoutId() {
        return R.layout.home_activity_select_more_city;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        layoutIndex = (LinearLayout)findViewById(R.id.layout);
        listView=(NewXListView)findViewById(R.id.listView);
        tv_show=(TextView)findViewById(R.id.tv);
        toolbar=(View)findViewById(R.id.toolbar);
        //定制实现的下拉刷新上拉加载的监听接口
        listView.setXListViewListener(this);
        //设置可以下拉刷新
        listView.setPullRefreshEnable(true);
        //设置不可以上拉加载
        listView.setPullLoadEnable(false, false);
        tv_show = (TextView) findViewById(R.id.tv);
        tv_show.setVisibility(View.GONE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The row id, cast to int, is the index into newCitys for both the check and the saved
            // values.
            RegionInfoItem info = newCitys.get((int) id);
            // Items with an empty pinyin name do nothing on tap: no city is saved, no event is
            // posted and the screen stays open.
            if (!"".equals(info.getPinYinName())) {
                RegionTempModel.savaTempCityInfo(String.valueOf(newCitys.get((int) id).getRegionId()), String.valueOf(newCitys.get((int) id).getName()));
                CityModel cityModel = new CityModel();
                cityModel.setCityCode(info.getCityCode());
                cityModel.setCityName(info.getName());
                DataTransmissionProvider.getInstance().sendMessage(new CommonAction("select_city", cityModel));
                finish();
            }
        });
        // The cached list is read before any network call so the screen has content while setData
        // runs; a null result leaves an empty list and no side bar until the server answers.
        newCitys = CityUtils.initializateCity(this);
        if (newCitys != null) {
            for(int i=0;i<newCitys.size(); i++){
                // Only names one character long become index letters.
                if(newCitys.get(i).getName().length() == 1){
                    indextList.add(newCitys.get(i).getName());
                }
            }
            if(adapter==null){
                adapter = new SelectCityAdapter(this, newCitys);
                listView.setAdapter(adapter);
            }else{
                adapter.setList(newCitys);
                adapter.notifyDataSetChanged();
            }
            // put overwrites, so when several items share a letter's name, the last one becomes
            // the jump target.
            selector = new HashMap<>();
            for (int i = 0; i < indextList.size(); i++) {
                for (int j = 0; j < newCitys.size(); j++) {
                    if (newCitys.get(j).getName().equals(indextList.get(i))){
                        selector.put(indextList.get(i), j);
                    }
                }
            }
            setLayout();
        }else {
            newCitys = new ArrayList<>();
        }
        // Runs after the cached list is shown, so the server data replaces the cache on every
        // open.
        setData(false, true);
    }

    /**
     * 动态设置索引条大小
     */
    private void setLayout() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The space left after the toolbar and a 60 px margin is split into 26 rows whatever the
        // letter count, e.g. (1920 - 160 - 60) / 26 = 1700 / 26 = 65 px with integer division.
        height = (dm.heightPixels - toolbar.getMeasuredHeight() - 60) / 26;
        getIndexView();
    }

    /**
     * 设置索引条
     */
    public void getIndexView() {
        // Clearing first lets setData call this after every refresh without stacking duplicate
        // rows.
        layoutIndex.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        for (int i = 0; i < indextList.size(); i++) {
            TextView tvSlideBar = new TextView(this);
            tvSlideBar.setLayoutParams(params);
            tvSlideBar.setGravity(4);
            tvSlideBar.setTextSize(14);
            tvSlideBar.setTextColor(getResources().getColor(R.color.bar_select_blue));
            tvSlideBar.setText(indextList.get(i));
            layoutIndex.addView(tvSlideBar);
            //设置触摸事件
            layoutIndex.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //索引不足26个时上下各留有空白，减去偏移后按每项高度算出触摸的索引位置
                    float hh = event.getY() - 30 - (indextList.size() == 26 ? 0 : (26 - indextList.size()) / 2 * height);
                    // Example with 22 letters and 65 px rows: the offset is (26 - 22) / 2 * 65 =
                    // 130, so y = 300 gives hh = 140 and index 140 / 65 = 2, the third letter; a
                    // small negative hh truncates to 0 and still picks the first letter.
                    int index = (int) (hh / height);
                    if (index > -1 && index < indextList.size()) {
                        String key = indextList.get(index);
                        if (selector.containsKey(key)) {
                            // The list is scrolled so the matching item sits at the top; header
                            // views shift every adapter position by their count.
                            int pos = selector.get(key);
                            if (listView.getHeaderViewsCount() > 0) {//防止ListView有标题栏
                                listView.setSelectionFromTop(pos + listView.getHeaderViewsCount(), 0);
                            } else {
                                listView.setSelectionFromTop(pos, 0);//滑动到对应位置
                            }
                            tv_show.setVisibility(View.VISIBLE);
                            tv_show.setText(indextList.get(index));
                        }
                    }
                    // The large letter overlay stays up while the finger moves and is hidden only
                    // when it lifts.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        tv_show.setVisibility(View.GONE);
                    }
                    // Returning true consumes every event, so the bar keeps receiving the move
                    // events of the same gesture.
                    return true;
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the same server load that initView starts.
        setData(false,false);
    }

    @Override
    public void onLoadMore() {
    }


    private void setData(boolean isTempRefresh, boolean isFull) {
        RxService.createApi(ApiInterface.class)
                .getCityGroupData()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reponse -> {
                    // The refresh spinner is stopped before the success check, so an unsuccessful
                    // response ends it too and keeps the current list.
                    listView.stopRefresh();
                    if (reponse.isSuccess()) {
                        if (newCitys != null) {
                            newCitys.clear();
                            indextList.clear();
                        }
                        for (CityGroupReponse.CityGroupBean cityGroupBean : reponse.getData()) {
                            // Each group adds one item built from its group key ahead of its
                            // cities, and the key becomes an index letter.
                            RegionInfoItem regionInfoItemFir = new RegionInfoItem(cityGroupBean.getGroupKey());
                            newCitys.add(regionInfoItemFir);
                            indextList.add(cityGroupBean.getGroupKey());

                            for (CityGroupReponse.CityGroupBean.CityGroupItem cityGroupItem : cityGroupBean.getItems()) {
                                RegionInfoItem regionInfoItem = new RegionInfoItem(cityGroupItem.getName());
                                regionInfoItem.setName(cityGroupItem.getName());
                                regionInfoItem.setCityCode(cityGroupItem.getCityCode());
                                regionInfoItem.setRegionId(cityGroupItem.getRegionId());
                                newCitys.add(regionInfoItem);
                            }
                        }

                        selector = new HashMap<String, Integer>();
                        for (int i = 0; i < indextList.size(); i++) {
                            for (int j = 0; j < newCitys.size(); j++) {
                                if (newCitys.get(j).getName().equals(indextList.get(i)))
                                    selector.put(indextList.get(i), j);
                            }
                        }// 获取每个首字母index对应的数据List中的位置
                        // Redraws the side bar from the new letters.
                        setLayout();
                        // The fresh list is written to the cache that initView reads on the next
                        // open.
                        CityUtils.saveCityTOFile(SelectMoreCityActivity.this,newCitys);
                        if (adapter == null) {
                            adapter = new SelectCityAdapter(SelectMoreCityActivity.this, newCitys);
                        } else {
                            adapter.setList(newCitys);
                            adapter.notifyDataSetChanged();
                        }
                        listView.setAdapter(adapter);
                    }
                    }, throwable -> {

                    // On error only the refresh indicator stops; the list, the side bar and the
                    // cache keep their previous contents.
                    listView.stopRefresh();
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isSelectCity = false;
    }
}
