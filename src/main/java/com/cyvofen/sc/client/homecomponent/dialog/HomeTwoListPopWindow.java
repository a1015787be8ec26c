/*
 * Shows a two-level picker below an anchor view, with service station categories on the left and
 * the chosen category's children on the right, and reports the chosen pair through a CallBack. The
 * constructor inflates the layout and wires both adapters. setmPopupWindowData fills the lists,
 * and showPopupWindow then sizes and shows the window. Tapping a category only swaps the right
 * list's data; tapping a child builds the result label, calls the callback and dismisses the
 * popup. Selection lives in the beans' own selected flags and in two position fields that both
 * click handlers share.
 */
package com.cyvofen.sc.client.homecomponent.dialog;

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
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meltavel.sc.baselibrary.utils.ToolsUtils;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.ServiceStationBean;
import com.cyvofen.sc.client.homecomponent.R;
import com.cyvofen.sc.client.homecomponent.adapter.HousePopWindowListAdapter;
import com.cyvofen.sc.client.homecomponent.adapter.HousePopWindowTextListAdapter;

import java.util.List;

/**
 * Holds a single PopupWindow, created on the first show and reused after that, plus its inflated
 * content view.
 */
public class HomeTwoListPopWindow {
    private PopupWindow mPopupWindow;
    private HousePopWindowListAdapter towerListAdapter;
    private HousePopWindowTextListAdapter elementListAdapter;
    // 外层列表项数据
    private List<ServiceStationBean.ServiceStationCategoriesBean> listDataBeans;
    /**
     * Children of the selected category. The right adapter is always handed this same list, so the
     * selected flags set on its items are what it redraws.
     */
    private List<ServiceStationBean.ServiceStationCategoriesBean.ChildrenBean> floorUnitInfoResList;
    private Activity mContext;
    private int maxHeight = 0;
    private View line;
    private RecyclerView tower_list;
    private RecyclerView element_list;
    /**
     * Label of the selected category, used as the prefix of the string passed to the callback.
     */
    private String resultName = "";
    private int dispatchPosition;
    private ViewGroup viewPop;
    /**
     * Height in pixels of the content's first child; a touch released below this y closes the
     * popup.
     */
    private int viewHeigh;
    CallBack callBack;

    /**
     * Value of the selected category and of the last chosen child, both handed to
     * CallBack.confirm.
     */
    private String firstValue = "";
    private String secondValue = "";

    /**
     * Inflates and wires the views at once, so the adapters exist before setmPopupWindowData is
     * called.
     */
    public HomeTwoListPopWindow(Activity _mContext) {
        mContext = _mContext;
        initInflateView();
    }

    public void showPopupWindow(View belowView) {
        initCommon(belowView);
    }

    /**
     * Resets both recorded positions to 0 and preselects the first category's children, label and
     * value. With a null or empty list, only the left adapter receives it and the earlier
     * right-hand data stays.
     */
    public void setmPopupWindowData(List<ServiceStationBean.ServiceStationCategoriesBean> _listDataBeans) {
        firstListPosition = 0;
        secondListRecordFirstListPosition = 0;
        this.listDataBeans = _listDataBeans;
        towerListAdapter.setNewData(_listDataBeans);
        if (null != _listDataBeans && _listDataBeans.size() > 0) {
            floorUnitInfoResList = listDataBeans.get(0).getChildren();
            elementListAdapter.setNewData(floorUnitInfoResList);

            resultName = _listDataBeans.get(0).getLabel();
            firstValue = _listDataBeans.get(0).getValue();
        }
    }

    /**
     * The posted runnable runs after the popup has been shown, so viewHeigh is filled in once the
     * content has laid out.
     */
    void initCommon(View belowView) {
        if (null != viewPop) {
            viewPop.getChildAt(0).post(new Runnable() {
                @Override
                public void run() {
                    Rect r = new Rect();
                    belowView.getGlobalVisibleRect(r);
                    int y = r.bottom;//y轴 就是popwindow顶部位置
                    viewHeigh = viewPop.getChildAt(0).getHeight();//内容区域布局高度
                }
            });
        }
        initPopWindow(belowView);
    }

    void initPopWindow(View belowView) {
        // The window is created only once, so its content view and settings carry over between
        // shows. Passing true makes it focusable, so it takes input while open.
        if (null == mPopupWindow) {
            mPopupWindow = new PopupWindow(viewPop, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mPopupWindow.setTouchable(true);
        // The interceptor returns false, so the touch still reaches the lists and this only adds
        // dismissal. With viewHeigh 600, releasing at y 800 on the dimmed area closes the popup,
        // while releasing at y 300 does not.
        mPopupWindow.setTouchInterceptor((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // 获取到当前触摸位置相对于popwindow左上角的坐标
                int y = (int) motionEvent.getY();
                // 获取到y的位置判断是否大于内容区域高度，如果大于就隐藏
                if (y > viewHeigh) {
                    mPopupWindow.dismiss();
                }
            }
            return false;
        });
        // Outside touches do not close the window; the interceptor above handles closing instead.
        mPopupWindow.setOutsideTouchable(false);
        // The semi-transparent background dims the part of the popup that lies below the list
        // content.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#44000000")));
        mPopupWindow.setAnimationStyle(R.style.topPopupWindow_anim_style);
        showAsDropDown(mPopupWindow, belowView, 0, 0);
    }

    // 消失弹出层
    public void dismissPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 兼容机型适配
     */
    public void showAsDropDown(PopupWindow popupWindow, View parent, int xOff, int yOff) {
        // On API 24 and later the height is set to the space between the anchor's bottom edge and
        // the bottom bar, so the dimmed area reaches down to that bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            parent.getGlobalVisibleRect(visibleFrame);
            DisplayMetrics outMetrics = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
            int bottomStatusHeight = ToolsUtils.getBottomStatusHeight(mContext);
            // For example, a real display height of 2400, an anchor bottom at 400 and a bottom bar
            // of 120 give a popup height of 1880 pixels.
            int popupHeight = outMetrics.heightPixels - visibleFrame.bottom - bottomStatusHeight;
            popupWindow.setHeight(popupHeight);
            popupWindow.showAsDropDown(parent, xOff, yOff);
        } else {
            popupWindow.showAsDropDown(parent, xOff, yOff);
        }
    }

    /**
     * Index of the category currently selected in the left list.
     */
    private int firstListPosition;
    /**
     * Index of the category whose children last got a selection in the right list. It is used to
     * clear that old selection when a child of another category is picked.
     */
    private int secondListRecordFirstListPosition;

    void initInflateView() {
        viewPop = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.home_house_list_popwindow, null);
        tower_list = viewPop.findViewById(R.id.tower_list);
        element_list = viewPop.findViewById(R.id.element_list);
        line = viewPop.findViewById(R.id.line);
        towerListAdapter = new HousePopWindowListAdapter(R.layout.home_dialog_text_list_item);
        elementListAdapter = new HousePopWindowTextListAdapter(R.layout.home_dialog_text_list_item);

        tower_list.setLayoutManager(new LinearLayoutManager(mContext));
        tower_list.setAdapter(towerListAdapter);
        // Both lists share one divider decoration instance.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.common_shape_recyclerview_decoration_eff4f9_1px));
        tower_list.addItemDecoration(itemDecoration);

        element_list.setLayoutManager(new LinearLayoutManager(mContext));
        element_list.setAdapter(elementListAdapter);
        element_list.addItemDecoration(itemDecoration);

        towerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the category that is already selected does nothing, so the right list is
                // not reset.
                if (HomeTwoListPopWindow.this.firstListPosition == position) return;
                HomeTwoListPopWindow.this.firstListPosition = position;
                // Only the tapped category ends up flagged as selected; every other category is
                // cleared.
                for (int i = 0; i < HomeTwoListPopWindow.this.listDataBeans.size(); i++) {
                    if (i == position) {
                        HomeTwoListPopWindow.this.listDataBeans.get(i).setSelected(true);
                    } else {
                        HomeTwoListPopWindow.this.listDataBeans.get(i).setSelected(false);
                    }
                }
                towerListAdapter.notifyDataSetChanged();
                HomeTwoListPopWindow.this.resultName = HomeTwoListPopWindow.this.listDataBeans.get(position).getLabel();
                HomeTwoListPopWindow.this.firstValue = HomeTwoListPopWindow.this.listDataBeans.get(position).getValue();
                // The right list switches to the new category's children, but secondValue keeps
                // its old value until a child is tapped.
                HomeTwoListPopWindow.this.floorUnitInfoResList = HomeTwoListPopWindow.this.listDataBeans.get(position).getChildren();
                elementListAdapter.setNewData(HomeTwoListPopWindow.this.floorUnitInfoResList);
            }
        });
        elementListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // If the child belongs to a different category than the last choice, all children
                // of the old category are deselected first. This leaves only one child selected
                // across all categories.
                if (HomeTwoListPopWindow.this.secondListRecordFirstListPosition != HomeTwoListPopWindow.this.firstListPosition) {
                    for (ServiceStationBean.ServiceStationCategoriesBean.ChildrenBean floorUnitInfoResListBean : HomeTwoListPopWindow.this.listDataBeans.get(secondListRecordFirstListPosition).getChildren()) {
                        if (floorUnitInfoResListBean.isSelected()) {
                            floorUnitInfoResListBean.setSelected(false);
                        }
                    }
                    HomeTwoListPopWindow.this.secondListRecordFirstListPosition = HomeTwoListPopWindow.this.firstListPosition;
                }
                for (int i = 0; i < floorUnitInfoResList.size(); i++) {
                    if (i == position) {
                        // Tapping a child that is already selected returns here, without calling
                        // the callback or dismissing.
                        if (floorUnitInfoResList.get(i).isSelected()) return;
                        floorUnitInfoResList.get(i).setSelected(true);
                    } else {
                        floorUnitInfoResList.get(i).setSelected(false);
                    }
                }
                elementListAdapter.notifyDataSetChanged();
                String resultStr = resultName;
                // The child at position 0 adds no suffix, so the label is the category alone. Any
                // other child's label is appended after a slash; for example, category "A" with
                // child "B" at position 2 gives "A/B".
                if (0 != position) {
                    resultStr += "/" + floorUnitInfoResList.get(position).getLabel();
                }
                secondValue = floorUnitInfoResList.get(position).getValue();
                if(callBack!=null){
                    callBack.confirm(firstValue, secondValue, resultStr);
                }
                // The popup closes after each new child selection, whether or not a callback is
                // set.
                dismissPopupWindow();
            }
        });
    }

    /**
     * Sizes the divider line to the taller of the two lists once both have been laid out.
     */
    private void measureLine() {
        maxHeight = 0;
        // Each listener removes itself on its first call, so it runs once. The first listener to
        // run only stores its list's height; the second keeps the larger height and applies it to
        // the line. Heights of 300 and 500 give a line of 500 in either order.
        tower_list.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tower_list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = tower_list.getHeight();

                if (maxHeight == 0) {
                    maxHeight = height;
                } else {
                    if (maxHeight < height) {
                        maxHeight = height;
                    }
                    ViewGroup.LayoutParams layoutParams = line.getLayoutParams();
                    layoutParams.height = maxHeight;
                    line.setLayoutParams(layoutParams);
                }
            }
        });
        element_list.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                element_list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = element_list.getHeight();
                if (maxHeight == 0) {
                    maxHeight = height;
                } else {
                    if (maxHeight < height) {
                        maxHeight = height;
                    }
                    ViewGroup.LayoutParams layoutParams = line.getLayoutParams();
                    layoutParams.height = maxHeight;
                    line.setLayoutParams(layoutParams);
                }
            }
        });
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the selected category value, the child value and the combined display label.
     */
    public interface CallBack{
        void confirm(String firstValue, String secondValue,String labels);
    }
}
