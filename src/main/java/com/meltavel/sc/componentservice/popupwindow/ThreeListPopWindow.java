/*
 * Shows a three-level cascading picker in a drop-down PopupWindow, with projects in the first
 * column, their floors in the second and each floor's units in the third. The constructor inflates
 * the layout and wires all three adapters, setmPopupWindowData loads the project tree and restores
 * its checked rows, and showPopupWindow then opens the popup below an anchor. Selection state
 * lives both in the beans' checked flags and in the position fields that the click listeners
 * share. Each confirmed choice goes to CallBack.confirm with project, building and unit ids, using
 * empty strings for levels not chosen, and the popup is then closed.
 */
package com.meltavel.sc.componentservice.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meltavel.sc.baselibrary.utils.ArrayUtil;
import com.meltavel.sc.baselibrary.utils.ToolsUtils;
import com.meltavel.sc.basenetworkframe.bean.workordercomponent.workorder.rsp.ProjectsListRsp;
import com.meltavel.sc.componentservice.R;
import com.meltavel.sc.componentservice.adapter.PopWindowTextListAdapter;
import com.meltavel.sc.componentservice.adapter.PopWindowTowerListAdapter;
import com.meltavel.sc.componentservice.adapter.PopWindowVillageListAdapter;
import com.meltavel.sc.componentservice.view.MaxHeightRecyclerView;

import java.util.List;

public class ThreeListPopWindow {
    private Activity mContext;
    private ViewGroup viewPop;
    /**
     * Created on the first show and reused by later shows; the touch listener, background and
     * animation are applied again each time.
     */
    private PopupWindow mPopupWindow;


    private MaxHeightRecyclerView village_list;
    private PopWindowVillageListAdapter villageListAdapter;

    private MaxHeightRecyclerView tower_list;
    private PopWindowTowerListAdapter towerListAdapter;

    private MaxHeightRecyclerView element_list;
    private PopWindowTextListAdapter elementListAdapter;

    private View line, line2;
    /**
     * The project tree from setmPopupWindowData; the click listeners index into it, so clicks
     * before data is set would fail on a null list.
     */
    private List<ProjectsListRsp.DataBean> listDataBeans;
    /**
     * Floors of the project shown in the second column, or null after the first project row is
     * picked.
     */
    private List<ProjectsListRsp.DataBean.FloorInfoListBean> floorInfoResList;
    private List<ProjectsListRsp.DataBean.FloorInfoListBean.FloorUnitInfoResListBean> floorUnitInfoResList;

    /**
     * Label passed as the last callback argument, built from area, floor and unit text joined by
     * "-".
     */
    private String resultName = "";

    private int firstListPosition = 0;
    /**
     * A value of -1 means no floor has been tapped since the project changed, so the next floor
     * tap always passes the same-row check.
     */
    private int secondClickPosition = 0;
    private int secondListRecordFirstListPosition;

    private int dispatchPosition;
    /**
     * maxHeight1 is the taller of the project and floor lists (first divider), maxHeight2 the
     * taller of the floor and unit lists (second divider); viewHeigh is the content height that
     * the touch interceptor compares against.
     */
    private int maxHeight1, maxHeight2, viewHeigh;

    /**
     * setmPopupWindowData does not touch this field, so a caller restoring a checked floor can set
     * it here to make a repeat tap on that floor a no-op.
     */
    public void setSecondClickPosition(int secondClickPosition) {
        this.secondClickPosition = secondClickPosition;
    }

    //Activity context
    public ThreeListPopWindow(Activity mContext) {
        this.mContext = mContext;
        // Adapters are created here, so setmPopupWindowData works only after construction.
        initInflateView();
    }

    /**
     * 展开选择列表
     *
     * @param anchor 下拉view
     */
    public void showPopupWindow(View anchor) {
        //展开列表
        initCommon(anchor);
        // Runs after the popup is shown, so the global-layout listeners fire on the laid-out
        // lists.
        measureLine();
    }

    /**
     * 设置列表数据
     *
     * @param listDataBeans 列表数据
     */
    public void setmPopupWindowData(List<ProjectsListRsp.DataBean> listDataBeans) {
        // The position is the checked project's row (0 when none is checked); a click on that row
        // hits the same-position early return until another project row has been picked.
        firstListPosition = 0;
        secondListRecordFirstListPosition = 0;
        this.listDataBeans = listDataBeans;
        villageListAdapter.setNewData(listDataBeans);
        // If no project is checked, the floor and unit adapters keep whatever data they held
        // before.
        if (listDataBeans != null && listDataBeans.size() > 0) {
            for (ProjectsListRsp.DataBean areaInfosBean : listDataBeans) {
                if (areaInfosBean.isChecked()) {
                    firstListPosition = listDataBeans.indexOf(areaInfosBean);
                    floorInfoResList = areaInfosBean.getFloorInfoList();
                    towerListAdapter.setNewData(floorInfoResList);
                    if (floorInfoResList != null) {
                        for (ProjectsListRsp.DataBean.FloorInfoListBean bean : floorInfoResList) {
                            if (bean.isChecked()) {

                                floorUnitInfoResList = bean.getFloorUnitInfoResList();
                                elementListAdapter.setNewData(floorUnitInfoResList);
                                break;
                            }
                        }
                        // The label is set only when the checked project has a non-null floor
                        // list; otherwise the previous label stays.
                        resultName = areaInfosBean.getAreaName();
                    }
                    break;
                }
            }
        }
    }

    //各种初始化
    void initCommon(final View belowView) {
        // The posted task runs once the content view is laid out and records its height for the
        // touch interceptor.
        if (viewPop != null)
            viewPop.getChildAt(0).post(new Runnable() {
                @Override
                public void run() {
                    Rect globalRect = new Rect();
                    belowView.getGlobalVisibleRect(globalRect);
                    int belowViewBottomY = globalRect.bottom;
                    viewHeigh = viewPop.getChildAt(0).getHeight();
                }
            });
        initPopWindow(belowView);
    }

    void initPopWindow(View anchor) {
        // 创建弹出窗口并设置可触
        if (mPopupWindow == null) {
            // The last argument makes the popup focusable, so it takes key and touch focus while
            // open.
            mPopupWindow = new PopupWindow(viewPop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        }
        mPopupWindow.setTouchable(true);

        // Returning false leaves the event to the popup's normal handling; this listener only
        // watches for a lift below the content.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                // 获取当前的控件的事件类型(按下或者松开等操作)
                int action = event.getAction();
                // 获取事件的Y坐标
                int Y = (int) event.getY();
                // 如果是离开屏幕
                if (action == MotionEvent.ACTION_UP) {
                    // 抬起位置在弹窗内容下方时关闭弹窗
                    if (Y > viewHeigh) {
                        mPopupWindow.dismiss();
                    }
                }

                return false;

            }

        });

        // Outside taps do not dismiss the popup, so the backdrop area under the content is closed
        // only through the interceptor above.
        mPopupWindow.setOutsideTouchable(false);

        // The partly transparent black drawable dims the screen area the popup covers below its
        // content.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#44000000")));

        mPopupWindow.setAnimationStyle(R.style.topPopupWindow_anim_style);

        showAsDropDown(mPopupWindow, anchor, 0, 0);
    }

    /**
     *
     * 隐藏列表
     */
    public void dismissPopupWindow() {
        // Safe to call repeatedly; the selection handlers call it after each confirm.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 解决pop计算可用高度时减掉虚拟按键
     *
     * @param popupWindow
     * @param anchor
     * @param xoff
     * @param yoff
     */
    public void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        // From API 24 the height is set explicitly so the window ends above the bottom bar instead
        // of relying on WRAP_CONTENT.
        if (Build.VERSION.SDK_INT >= 24) {
            // 设置PopupWindow的可用高度(全屏幕高度 - anchor的底部)
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = 0;
            DisplayMetrics dm = new DisplayMetrics();
            // 获取屏幕信息
            mContext.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            int bottomStatusHeight = ToolsUtils.getBottomStatusHeight(mContext);
            // Example: real screen height 2340, anchor bottom at 300 and a bar height of 130 gives
            // 2340 - 300 - 130 = 1910 pixels.
            height = dm.heightPixels - visibleFrame.bottom - bottomStatusHeight;

            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        } else {
            // Below API 24 the popup keeps its WRAP_CONTENT height.
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }

    }

    //初始化布局
    void initInflateView() {

        LayoutInflater inflater = LayoutInflater.from(mContext);

        // Inflated without a parent, so the root's own layout params are not applied; the first
        // child is the content whose height is measured.
        viewPop = (ViewGroup) inflater.inflate(R.layout.three_list_popwindow, null);

        tower_list = viewPop.findViewById(R.id.tower_list);
        village_list = viewPop.findViewById(R.id.village_list);
        element_list = viewPop.findViewById(R.id.element_list);
        line = viewPop.findViewById(R.id.line);
        line2 = viewPop.findViewById(R.id.line2);
        villageListAdapter = new PopWindowVillageListAdapter(R.layout.dialog_text_list_item);
        towerListAdapter = new PopWindowTowerListAdapter(R.layout.dialog_text_list_item);
        elementListAdapter = new PopWindowTextListAdapter(R.layout.dialog_text_list_item);
        village_list.setLayoutManager(new LinearLayoutManager(mContext));
        village_list.setAdapter(villageListAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.common_shape_recyclerview_decoration_eff4f9_1px));
        // One divider instance is shared by all three lists; the count checks keep each list from
        // getting a second decoration.
        if (village_list.getItemDecorationCount() == 0) {
            village_list.addItemDecoration(dividerItemDecoration);
        }

        tower_list.setLayoutManager(new LinearLayoutManager(mContext));
        tower_list.setAdapter(towerListAdapter);
        if (tower_list.getItemDecorationCount() == 0) {
            tower_list.addItemDecoration(dividerItemDecoration);
        }

        element_list.setLayoutManager(new LinearLayoutManager(mContext));
        element_list.setAdapter(elementListAdapter);
        if (element_list.getItemDecorationCount() == 0) {
            element_list.addItemDecoration(dividerItemDecoration);
        }
        //一级列表
        villageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already-selected project does nothing, which also blocks row 0 while
                // it is the initial position.
                if (firstListPosition == position) {
                    return;
                }
                firstListPosition = position;
                // Invalidates the remembered floor so any floor in the new project can be tapped.
                secondClickPosition = -1;
                // Only the tapped project's floors and units are unchecked; other projects just
                // lose their own checked flag.
                for (int i = 0; i < listDataBeans.size(); i++) {
                    if (i == position) {
                        listDataBeans.get(i).setChecked(true);
                        List<ProjectsListRsp.DataBean.FloorInfoListBean> floorInfoList = listDataBeans.get(i).getFloorInfoList();
                        if (floorInfoList != null) {
                            for (int j = 0; j < floorInfoList.size(); j++) {
                                floorInfoList.get(j).setChecked(false);
                                List<ProjectsListRsp.DataBean.FloorInfoListBean.FloorUnitInfoResListBean> floorUnitInfoResList = floorInfoList.get(j).getFloorUnitInfoResList();
                                if (!ArrayUtil.isEmpty(floorUnitInfoResList)) {
                                    for (ProjectsListRsp.DataBean.FloorInfoListBean.FloorUnitInfoResListBean bean : floorUnitInfoResList) {
                                        bean.setChecked(false);
                                    }

                                }
                            }
                        }
                    } else {
                        listDataBeans.get(i).setChecked(false);
                    }
                }
                villageListAdapter.notifyDataSetChanged();
                //第一项：清空下级列表，直接回调并关闭
                if (position == 0) {
                    resultName = "";
                    floorInfoResList = null;
                    towerListAdapter.setNewData(floorInfoResList);
                    floorUnitInfoResList = null;
                    elementListAdapter.setNewData(floorUnitInfoResList);
                    measureLine();
                    if (callBack != null) {
                        callBack.confirm("", "", "", resultName);
                    }
                    dismissPopupWindow();
                } else {
                    resultName = listDataBeans.get(position).getAreaName();
                    floorInfoResList = listDataBeans.get(position).getFloorInfoList();
                    towerListAdapter.setNewData(floorInfoResList);
                    // Until a floor is tapped, the unit column shows the first floor's units, or
                    // is emptied when the project has no floors.
                    floorUnitInfoResList = ArrayUtil.isEmpty(floorInfoResList) ? null : floorInfoResList.get(0).getFloorUnitInfoResList();
                    elementListAdapter.setNewData(floorUnitInfoResList);
                    measureLine();
                }
            }
        });
        //二级列表
        towerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A repeat tap on the current floor is ignored; after a project change the field
                // is -1, so the first tap always passes.
                if (secondClickPosition == position) {
                    return;
                }
                secondClickPosition = position;
                // Units of every floor in the project are unchecked, so no stale unit selection
                // survives a floor change.
                for (int i = 0; i < floorInfoResList.size(); i++) {
                    if (i == position) {
                        floorInfoResList.get(i).setChecked(true);
                    } else {
                        floorInfoResList.get(i).setChecked(false);
                    }
                    List<ProjectsListRsp.DataBean.FloorInfoListBean.FloorUnitInfoResListBean> floorUnitInfoResList = floorInfoResList.get(i).getFloorUnitInfoResList();
                    if (!ArrayUtil.isEmpty(floorUnitInfoResList)) {
                        for (ProjectsListRsp.DataBean.FloorInfoListBean.FloorUnitInfoResListBean bean : floorUnitInfoResList) {
                            bean.setChecked(false);
                        }
                    }
                }
                towerListAdapter.notifyDataSetChanged();
                floorUnitInfoResList = floorInfoResList.get(position).getFloorUnitInfoResList();
                elementListAdapter.setNewData(floorUnitInfoResList);

                // Floor row 0 means the whole project: the callback gets only the project id and
                // the popup closes.
                if (position == 0) {
                    resultName = listDataBeans.get(firstListPosition).getAreaName();
                    if (callBack != null) {
                        callBack.confirm(listDataBeans.get(firstListPosition).getId(), "", "", resultName);
                    }
                    dismissPopupWindow();
                } else {
                    measureLine();

                    // Other floors update the label and keep the popup open for a unit choice,
                    // e.g. area "North", floor number "1", name "B" gives "North-1B".
                    resultName = listDataBeans.get(firstListPosition).getAreaName()
                            .concat("-").concat(floorInfoResList.get(position).getFloorNo())
                            .concat(floorInfoResList.get(position).getFloorName());
                }

            }
        });
        //三级列表（叶子节点）
        elementListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a unit that is already checked returns before notifying the adapter or
                // calling back.
                for (int i = 0; i < floorUnitInfoResList.size(); i++) {
                    if (i == position) {
                        if (floorUnitInfoResList.get(i).isChecked()) {
                            return;
                        }
                        floorUnitInfoResList.get(i).setChecked(true);
                    } else {
                        floorUnitInfoResList.get(i).setChecked(false);
                    }
                }
                elementListAdapter.notifyDataSetChanged();
                // Unit row 0 selects the whole floor and passes the floor's own id with an empty
                // unit id. Other rows pass the unit's floorId and id, and append "-" plus the unit
                // number and name.
                // With no floor tapped yet, the unit list shows the first floor's units.
                int floorPosition = secondClickPosition < 0 ? 0 : secondClickPosition;
                // Example: area "North", floor "1"+"B" and unit "02"+"East" gives
                // "North-1B-02East".
                if (position != 0) {
                    resultName = listDataBeans.get(firstListPosition).getAreaName()
                            .concat("-").concat(floorInfoResList.get(floorPosition).getFloorNo())
                            .concat(floorInfoResList.get(floorPosition).getFloorName()).concat("-").concat(floorUnitInfoResList.get(position).getUnitNo())
                            .concat(floorUnitInfoResList.get(position).getUnitName());
                    if (callBack != null) {
                        callBack.confirm(listDataBeans.get(firstListPosition).getId(), floorUnitInfoResList.get(position).getFloorId(), floorUnitInfoResList.get(position).getId(), resultName);
                    }
                } else {
                    resultName = listDataBeans.get(firstListPosition).getAreaName()
                            .concat("-").concat(floorInfoResList.get(floorPosition).getFloorNo())
                            .concat(floorInfoResList.get(floorPosition).getFloorName());
                    if (callBack != null) {
                        callBack.confirm(listDataBeans.get(firstListPosition).getId(), floorInfoResList.get(floorPosition).getId(), "", resultName);
                    }
                }
                // Any unit tap that passes the checked test ends the selection and closes the
                // popup.
                dismissPopupWindow();
            }
        });
    }

    //计算分割线高度

    private void measureLine() {
        // Reset so shorter lists after a data change can shrink the dividers again.
        maxHeight1 = 0;
        maxHeight2 = 0;
        // Each listener removes itself on first call, so the heights are sampled once per call of
        // this method.
        village_list.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                village_list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int stackedView1Height = village_list.getHeight();
                if (maxHeight1 == 0) {
                    maxHeight1 = stackedView1Height;
                } else {
                    if (maxHeight1 < stackedView1Height) {
                        maxHeight1 = stackedView1Height;
                    }
                }
                ViewGroup.LayoutParams layoutParams1 = line.getLayoutParams();
                layoutParams1.height = maxHeight1;
                line.setLayoutParams(layoutParams1);


            }
        });
        tower_list.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tower_list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int stackedView1Height = tower_list.getHeight();
                // If the floor list reports before the project list, it seeds both maxima; e.g.
                // heights 400, 600, 300 (project, floor, unit) in registration order give both
                // dividers 600.
                if (maxHeight1 == 0) {
                    maxHeight1 = stackedView1Height;
                    maxHeight2 = stackedView1Height;
                } else {
                    if (maxHeight1 < stackedView1Height) {
                        maxHeight1 = stackedView1Height;
                    }
                    if (maxHeight2 < stackedView1Height) {
                        maxHeight2 = stackedView1Height;
                    }
                }
                ViewGroup.LayoutParams layoutParams1 = line.getLayoutParams();
                layoutParams1.height = maxHeight1;
                line.setLayoutParams(layoutParams1);
                ViewGroup.LayoutParams layoutParams2 = line2.getLayoutParams();
                layoutParams2.height = maxHeight2;
                line2.setLayoutParams(layoutParams2);


            }
        });
        element_list.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                element_list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int stackedView1Height = element_list.getHeight();
                // The unit list only affects the second divider, which ends up as the taller of
                // the floor and unit lists.
                if (maxHeight2 == 0) {
                    maxHeight2 = stackedView1Height;
                } else {
                    if (maxHeight2 < stackedView1Height) {
                        maxHeight2 = stackedView1Height;
                    }
                }

                ViewGroup.LayoutParams layoutParams2 = line2.getLayoutParams();
                layoutParams2.height = maxHeight2;
                line2.setLayoutParams(layoutParams2);


            }
        });

        // Refreshes the content height after the lists change, so the touch interceptor uses the
        // new bottom edge.
        viewPop.getChildAt(0).post(new Runnable() {
            @Override
            public void run() {
                viewHeigh = viewPop.getChildAt(0).getHeight();
            }
        });

    }

    /**
     * Optional; every confirm call is guarded by a null check, so without a callback selections
     * just close the popup.
     */
    CallBack callBack;

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * buildingId holds the floor's id for a whole-floor choice and the unit's floorId otherwise;
     * unitId is empty unless a unit other than row 0 was picked.
     */
    public interface CallBack {
        void confirm(String projectId, String buildingId, String unitId, String projectName);
    }
}
