/*
 * Shows a drop-down popup for drilling through a tree of flat DataBean records, linked by
 * parentId, with one horizontal column per level, and reports the chosen id and a label. The
 * constructor builds the root column from records with an empty parentId, then creates the adapter
 * and the PopupWindow. Each row click trims deeper columns and records the row index. It then
 * either appends the clicked node's children as a new column or, for a leaf or a catch-all row,
 * closes the popup and calls back. show() snapshots the column and index lists first, and a
 * dismiss not caused by a selection restores that snapshot.
 */
package com.meltavel.sc.componentservice.popupwindow;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavel.sc.baselibrary.utils.StringUtils;
import com.meltavel.sc.componentservice.R;
import com.meltavel.sc.componentservice.view.recyclerview.BaseRecyclerAdapter;
import com.meltavel.sc.componentservice.view.recyclerview.RecyclerViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description : 树形数据的弹窗筛选
 */

public class CustomSelectPopupWindow {
    private  View view_empty;
    private PopupWindow mPW;
    private LinearLayout mLinearLayout;
    private Context mContext;
    private View targetView;
    private RecyclerView rv_custom_select_content;
    private BaseRecyclerAdapter<List<DataBean>> mCustomContentAdapter;
    /**
     * One selected row index per column: entry k is the row chosen in column k of
     * mCustomContentList. This list is as long as the column list after a leaf pick, and one
     * shorter while the newest column has no choice yet.
     */
    private List<Integer> mCustomCurPositionList = new ArrayList<>();
    /**
     * Visible columns, root first; each inner list holds the rows of one tree level and is the
     * data the outer adapter binds.
     */
    private List<List<DataBean>> mCustomContentList = new ArrayList<>();
    /**
     * Index of the deepest column; a click in this or an earlier column discards the columns after
     * it.
     */
    private int curCustomContentPosition = 0;
    /**
     * Copies made by show(). They copy list references only, so inner column lists are shared with
     * the live list; clicks only add or remove whole columns and never edit a column's rows.
     */
    private List<Integer> mCustomCurPositionListSnapshot = new ArrayList<>();
    private List<List<DataBean>> mCustomContentListSnapshot = new ArrayList<>();
    private int curCustomContentPositionSnapshot = 0;
    private String btnText;
    /**
     * Holds the constructor's default id, used to mark the initial root row, and later the id
     * reported by each selection.
     */
    private String curCustomtId;
    /**
     * Set just before a selection dismisses the popup, so the dismiss listener keeps the new state
     * instead of restoring the snapshot.
     */
    private boolean isCommonClose = false;
    /**
     * When true, every column starts with a catch-all row whose parentId holds the parent's id
     * (empty for the root), and choosing it reports that parent.
     */
    private boolean canSelectAll = true;
    private OnCustomSelectCallback onCustomSelectCallback;
    /**
     * Flat list of all nodes; it is searched again for children on every click.
     */
    private List<DataBean> allCustomList;

    /**
     * Defaults canSelectAll to true.
     */
    public CustomSelectPopupWindow(Context context, View targetView, List<DataBean> listData, String btnText,
            OnCustomSelectCallback onCustomSelectCallback) {
        this(context, targetView, listData, btnText, true, onCustomSelectCallback);
    }

    public CustomSelectPopupWindow(Context context, View targetView, List<DataBean> listData, String btnText,
            boolean canSelectAll, OnCustomSelectCallback onCustomSelectCallback) {
        this(context, targetView, listData, btnText, canSelectAll, null, onCustomSelectCallback);
    }

    /**
     * Inflates the layout before initFilter because that method looks up its views. An empty
     * btnText falls back to a fixed default label, which is what a root-level catch-all choice
     * reports.
     */
    public CustomSelectPopupWindow(Context context, View targetView, List<DataBean> listData, String btnText,
            boolean canSelectAll, String defaultChooseId, OnCustomSelectCallback onCustomSelectCallback) {
        mContext = context;
        this.targetView = targetView;
        this.allCustomList = listData;
        this.canSelectAll = canSelectAll;
        curCustomtId = defaultChooseId;
        if (TextUtils.isEmpty(btnText)) {
            this.btnText = "默认";
        } else {
            this.btnText = btnText;
        }
        this.onCustomSelectCallback = onCustomSelectCallback;
        mLinearLayout = (LinearLayout)LayoutInflater.from(mContext).inflate(R.layout.common_popup_windows_custom_select, null);
        initFilter();
        initPopup();
    }

    /**
     * Builds the single root column: the optional catch-all row, then every record whose parentId
     * is empty, in list order. With no default id, row 0 is marked, which is the catch-all when
     * canSelectAll is true. Example: records A(root), B(root), C(parent A) with canSelectAll give
     * the column [catch-all, A, B].
     */
    private void initFilter() {
        rv_custom_select_content = mLinearLayout.findViewById(R.id.rv_custom_select_content);
        //空白区域点击关闭弹窗
        view_empty = mLinearLayout.findViewById(R.id.view_empty);
        view_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPW != null && mPW.isShowing()) {
                    mPW.dismiss();
                }
            }
        });
        LinearLayoutManager customLinearLayoutManager = new LinearLayoutManager(mContext);
        customLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_custom_select_content.setLayoutManager(customLinearLayoutManager);
        List<DataBean> contentList = new ArrayList<>();
        if (canSelectAll) {
            contentList.add(new DataBean("", "", "不限"));
        }
        for (DataBean bean : allCustomList) {
            if (TextUtils.isEmpty(bean.getParentId())) {
                contentList.add(bean);
            }
        }
        mCustomContentList.add(contentList);
        // The recorded index is looked up in the root column. If no entry has this id, no mark is
        // added and nothing is highlighted.
        if (!StringUtils.isEmpty(curCustomtId)) {
            for (int i = 0; i < contentList.size(); i++) {
                if (curCustomtId.equals(contentList.get(i).getId())) {
                    mCustomCurPositionList.add(i);
                    break;
                }
            }
        } else {
            mCustomCurPositionList.add(0);
        }
        curCustomContentPosition = 0;
        initCustomRecycle();
    }

    private void initPopup() {
        mPW = new PopupWindow(mLinearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPW.setAnimationStyle(0);
        mPW.setTouchable(true);
        // Returning false leaves each touch unconsumed, so it goes on to the popup's own views.
        mPW.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mPW.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // A dismiss without isCommonClose, such as a tap on the empty area, rolls the columns back
        // to the state saved by show() and redraws. A selection clears the flag instead and keeps
        // its state.
        mPW.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isCommonClose) {
                    isCommonClose = false;
                } else {//回溯快照
                    restoreSnapshot();
                    initCustomRecycle();
                }
            }
        });
    }

    /**
     * On API 24 and later the height is set to the space from the anchor's visible bottom edge to
     * the bottom of the display; earlier versions keep the WRAP_CONTENT height. Example: a 1920 px
     * display with the anchor's bottom at 300 gives a height of 1620.
     */
    public void showAsDropDown(PopupWindow popupWindow, View anchor, int x, int y) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(anchor, x, y);
        } else {
            popupWindow.showAsDropDown(anchor, x, y);
        }
    }

    /**
     * The snapshot must be taken before showing so that a dismiss without a selection returns to
     * this point.
     */
    public void show() {
        takeSnapshot();
        showAsDropDown(mPW, targetView, 0, 0);
    }

    /**
     * Creates the two-level adapter on the first call; later calls only refresh the existing one.
     */
    private void initCustomRecycle() {
        if (mCustomContentAdapter == null) {
            mCustomContentAdapter = new BaseRecyclerAdapter<List<DataBean>>(mContext, mCustomContentList) {
                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.common_item_custom_select_content;
                }

                @Override
                public void bindData(final RecyclerViewHolder holder, final int position, List<DataBean> item) {
                    // Every column gets the same width: full display width for one column, half
                    // for two, a third for three or more. At most three fit on screen, and the
                    // outer list scrolls horizontally beyond that.
                    ViewGroup.LayoutParams param = (ViewGroup.LayoutParams) holder.getView(R.id.ll_custom_content).getLayoutParams();
                    ViewGroup.LayoutParams rvParam = (ViewGroup.LayoutParams) holder.getView(R.id.rv_custom).getLayoutParams();
                    if (mCustomContentList.size() == 0) {
                        param.width = 0;
                        rvParam.width = 0;
                    } else if (mCustomContentList.size() == 1) {
                        param.width = getScreenWidth(mContext);
                        rvParam.width = getScreenWidth(mContext);
                    } else if (mCustomContentList.size() == 2) {
                        param.width = getScreenWidth(mContext) / 2;
                        rvParam.width = getScreenWidth(mContext) / 2;
                    } else {
                        param.width = getScreenWidth(mContext) / 3;
                        rvParam.width = getScreenWidth(mContext) / 3;
                    }

                    holder.getView(R.id.ll_custom_content).setLayoutParams(param);
                    holder.getView(R.id.rv_custom).setLayoutParams(rvParam);
                    // The root column uses one background color and all deeper columns another.
                    if (position != 0) {
                        ((RecyclerView) holder.getView(R.id.rv_custom)).setBackgroundColor(mContext.getResources().getColor(R.color.common_color_white_bj));
                    } else {
                        ((RecyclerView) holder.getView(R.id.rv_custom)).setBackgroundColor(mContext.getResources().getColor(R.color.common_color_white));
                    }
                    LinearLayoutManager customLinearLayoutManager1 = new LinearLayoutManager(mContext);
                    customLinearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                    ((RecyclerView) holder.getView(R.id.rv_custom)).setLayoutManager(customLinearLayoutManager1);

                    // A new inner adapter is made on every bind over this column's rows; position
                    // is the column index and itemPosition the row index.
                    BaseRecyclerAdapter<DataBean> customContentAdapter = new BaseRecyclerAdapter<DataBean>(mContext, item) {
                        @Override
                        public int getItemLayoutId(int viewType) {
                            return R.layout.common_item_custom_select;
                        }

                        @Override
                        public void bindData(RecyclerViewHolder holder1, int itemPosition, DataBean item) {
                            holder1.getTextView(R.id.tv_custom_name).setText(item.getItemName());
                            // A row is highlighted when its index equals the index recorded for
                            // its column; a column without a recorded index, such as a newly
                            // appended one, has no highlight.
                            if (mCustomCurPositionList != null && mCustomCurPositionList.size() > 0 && position < mCustomCurPositionList.size()
                                    && itemPosition == mCustomCurPositionList.get(position)) {
                                holder1.getTextView(R.id.tv_custom_name).setTextColor(mContext.getResources().getColor(R.color.common_color_34));
                            } else {
                                holder1.getTextView(R.id.tv_custom_name).setTextColor(mContext.getResources().getColor(R.color.common_color_gray_66));
                            }
                        }
                    };
                    ((RecyclerView) holder.getView(R.id.rv_custom)).setAdapter(customContentAdapter);
                    // Scrolls each column so its recorded row is in view when the panel is
                    // rebuilt.
                    if (mCustomCurPositionList != null && mCustomCurPositionList.size() > 0 && position < mCustomCurPositionList.size()) {
                        ((RecyclerView) holder.getView(R.id.rv_custom)).scrollToPosition(mCustomCurPositionList.get(position));
                    }
                    customContentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int adapterPosition) {
                            //丢弃当前层级之后的数据
                            if (position <= curCustomContentPosition) {
                                // Example: with three columns and a click in column 0, columns 1
                                // and 2 are removed and the index list is cut to length 0, so the
                                // new index becomes entry 0.
                                while (mCustomContentList.size() != position + 1) {
                                    mCustomContentList.remove(mCustomContentList.size() - 1);
                                }
                                while (mCustomCurPositionList.size() != position) {
                                    mCustomCurPositionList.remove(mCustomCurPositionList.size() - 1);
                                }
                            }
                            // The new index lands at slot position, because the index list was cut
                            // to that length above.
                            mCustomCurPositionList.add(adapterPosition);
                            if (canSelectAll) {
                                // Row 0 is the catch-all here. Its parentId is the id of the node
                                // whose children are listed, or empty in the root column, and that
                                // id is what is reported.
                                if (adapterPosition == 0) {
                                    curCustomtId = item.get(adapterPosition).getParentId();
                                    isCommonClose = true;
                                    mPW.dismiss();
                                    if (onCustomSelectCallback != null) {
                                        onCustomSelectCallback.onSelected(curCustomtId, resetCustomBtnText());
                                    }
                                } else {
                                    // The child column starts with its own catch-all tied to the
                                    // clicked id. A size above one means real children exist, so a
                                    // new column is shown; otherwise the clicked node is a leaf
                                    // and is reported directly.
                                    List<DataBean> childList = new ArrayList<>();
                                    childList.add(new DataBean("", item.get(adapterPosition).getId() + "", "不限"));
                                    for (DataBean bean : allCustomList) {
                                        if (TextUtils.equals(bean.getParentId(), item.get(adapterPosition).getId() + "")) {
                                            childList.add(bean);
                                        }
                                    }
                                    if (childList.size() > 1) {
                                        mCustomContentList.add(childList);
                                    } else {
                                        curCustomtId = item.get(adapterPosition).getId() + "";
                                        isCommonClose = true;
                                        mPW.dismiss();
                                        if (onCustomSelectCallback != null) {
                                            onCustomSelectCallback.onSelected(curCustomtId, resetCustomBtnText());
                                        }
                                    }
                                }
                            } else {
                                // Without catch-all rows, any child makes a new column, and an
                                // empty child list marks a leaf.
                                List<DataBean> childList = new ArrayList<>();
                                for (DataBean bean : allCustomList) {
                                    if (TextUtils.equals(bean.getParentId(), item.get(adapterPosition).getId() + "")) {
                                        childList.add(bean);
                                    }
                                }
                                if (childList.size() > 0) {
                                    mCustomContentList.add(childList);
                                } else {
                                    curCustomtId = item.get(adapterPosition).getId() + "";
                                    isCommonClose = true;
                                    mPW.dismiss();
                                    if (onCustomSelectCallback != null) {
                                        onCustomSelectCallback.onSelected(curCustomtId, resetCustomBtnText());
                                    }
                                }
                            }
                            // Points at the deepest column, whether or not one was added, then
                            // scrolls the outer list to it.
                            curCustomContentPosition = mCustomContentList.size() - 1;
                            mCustomContentAdapter.notifyDataSetChanged();
                            rv_custom_select_content.scrollToPosition(mCustomContentAdapter.getItemCount() - 1);
                        }
                    });
                }
            };
            rv_custom_select_content.setAdapter(mCustomContentAdapter);
        } else {
            if (rv_custom_select_content.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !rv_custom_select_content.isComputingLayout()) {
                mCustomContentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the label for the current selection from the index list. With catch-all rows, an
     * empty list or a lone root catch-all gives btnText. A deeper catch-all gives the name of the
     * parent chosen in the previous column, and any other choice gives its own name. Example:
     * index list [1, 0] over columns [[all, A, B], [all, C]] returns A's name.
     */
    private String resetCustomBtnText() {
        if (canSelectAll) {
            if (mCustomCurPositionList.size() == 0) {
                return btnText;
            }
            if (mCustomCurPositionList.size() == 1 && mCustomCurPositionList.get(0) == 0) {
                return btnText;
            }
            int customLastTitlePosition = mCustomCurPositionList.size() - 1;
            if (mCustomCurPositionList.get(mCustomCurPositionList.size() - 1) == 0) {
                return mCustomContentList.get(customLastTitlePosition - 1).get(mCustomCurPositionList.get(mCustomCurPositionList.size() - 2)).getItemName();
            } else {
                return mCustomContentList.get(customLastTitlePosition).get(mCustomCurPositionList.get(mCustomCurPositionList.size() - 1)).getItemName();
            }
        } else {
            // Without catch-all rows, the last recorded row in the deepest column names the
            // choice; this runs after a leaf click, when both lists have the same length.
            int lastPosition = mCustomCurPositionList.size() - 1;
            return mCustomContentList.get(lastPosition).get(mCustomCurPositionList.get(mCustomCurPositionList.size() - 1)).getItemName();
        }
    }

    /**
     * Returns the default display's width in pixels, used to size the columns.
     */
    private int getScreenWidth(Context mContext) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation") int width = wm.getDefaultDisplay().getWidth();
        return width;
    }

    /**
     * Copies the live state into the snapshot fields, overwriting any earlier snapshot.
     */
    private void takeSnapshot() {
        mCustomCurPositionListSnapshot.clear();
        mCustomCurPositionListSnapshot.addAll(mCustomCurPositionList);
        mCustomContentListSnapshot.clear();
        mCustomContentListSnapshot.addAll(mCustomContentList);
        curCustomContentPositionSnapshot = curCustomContentPosition;
    }

    /**
     * Copies the snapshot back into the same live list objects, so the outer adapter's list
     * reflects the restored columns.
     */
    private void restoreSnapshot() {
        mCustomCurPositionList.clear();
        mCustomCurPositionList.addAll(mCustomCurPositionListSnapshot);
        mCustomContentList.clear();
        mCustomContentList.addAll(mCustomContentListSnapshot);
        curCustomContentPosition = curCustomContentPositionSnapshot;
    }

    /**
     * Receives the chosen id and its label; a catch-all choice passes the parent's id, which is
     * empty in the root column.
     */
    public interface OnCustomSelectCallback {
        void onSelected(String id, String content);
    }

    /**
     * One tree node: an empty parentId marks a root, and children hold their parent's id as
     * parentId, compared as strings.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String parentId;
        private String itemName;

        public DataBean() {
        }

        public DataBean(String id, String parentId, String itemName) {
            this.id = id;
            this.parentId = parentId;
            this.itemName = itemName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }
}
