/*
 * Shows a list of strings anchored to the bottom, with a cancel button, and reports the tapped row
 * or the cancel tap through HomeDialogOnClickListener. The constructor inflates the content view
 * once. initDialog must run next, because it builds the AlertDialog that showSexDialog,
 * dismissDialog and the other setters use. Calling initDialog again builds a new dialog with new
 * items around the same inflated view. A row tap or the cancel tap calls the callback and then
 * dismisses.
 */
package com.meltavel.sc.componentservice.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meltavel.sc.componentservice.R;

public class HomeDialog implements
        AdapterView.OnItemClickListener,
        View.OnClickListener {
    private ListView listView;
    private Context mContext;
    private View view;
    private AlertDialog alertDialog;
    private AlertDialog.Builder mBuilder;
    private LayoutInflater mLayoutInflater;
    private ListAdapter adapter;
    private String[] mItems;
    private HomeDialogOnClickListener mcallback;
    private TextView cancelButton;
    private LinearLayout container;
    private boolean isShowing;
    private Resources resources;

    public HomeDialog(Context context) {
        mContext = context;
        resources = mContext.getResources();
        mBuilder = new AlertDialog.Builder(mContext);
        /*关联dialog布局*/
        mLayoutInflater = LayoutInflater.from(context);
        // The view is inflated without a parent so it can be moved into each AlertDialog that
        // initDialog creates.
        view = mLayoutInflater.inflate(R.layout.home_dialog_content_view, null);

        listView = (ListView) view.findViewById(R.id.za_dialog_collection);
        cancelButton = (TextView) view.findViewById(R.id.za_btn_cancel);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Passes on the row's view, position and id. The adapter returns the position as the id, so
     * tapping row 2 arrives as (view, 2, 2).
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        mcallback.onClickBackListener(view, i, l);
        dismissDialog();
    }

    /**
     * This isShowing flag does not control visibility. The adapter reads it to recolor the text of
     * every row.
     */
    public void initDialog(String[] items, HomeDialogOnClickListener listener, boolean isShowing) {
        this.isShowing = isShowing;
        mcallback = listener;
        mItems = items;
        adapter = new MyListAdapter();
        listView.setAdapter((ListAdapter) adapter);
        listView.setOnItemClickListener(this);
        alertDialog = mBuilder.create();
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //点 Dialog 以外 是否关闭
        alertDialog.setCanceledOnTouchOutside(true);
        // The width is reduced in pixels. On a display 1080 pixels wide, the window becomes 1080 -
        // 25 = 1055 pixels wide.
        setDialogWidth(alertDialog, mContext, 25);
    }

    /**
     * 显示dialog
     */
    public void showSexDialog() {
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        // After initDialog runs again, the inflated view may still belong to an earlier dialog's
        // window. It is detached first because a view can have only one parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The content is set after show() so it replaces the layout that AlertDialog installs when
        // shown.
        alertDialog.getWindow().setContentView(view);
    }

    public void dismissDialog() {
        alertDialog.dismiss();
    }

    /**
     * CanceledOnTouchOutside
     */
    public void setCanceledOnTouchOutside(boolean isCancleTouch) {
        alertDialog.setCanceledOnTouchOutside(isCancleTouch);
    }

    /**
     * buttonCancle
     *
     * @param isShowBtnCancle
     */
    public void enableButton(boolean isShowBtnCancle) {
        cancelButton.setVisibility(isShowBtnCancle ? View.VISIBLE : View.GONE);
    }

    public void setZACancelButtonBG(int id) {
        cancelButton.setBackground(resources.getDrawable(id));
    }

    /**
     * CancelButton 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();

        // Cancel reports position -2 and id 0, which cannot clash with a row position, since those
        // start at 0. The dismiss below runs for any clicked view, not only the cancel button.
        if (R.id.za_btn_cancel == id)
            mcallback.onClickBackListener(view, -2, 0);
        dismissDialog();
    }

    /**
     * adapter
     */
    public class MyListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mItems.length;
        }

        @Override
        public Object getItem(int i) {
            return mItems[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View view1 = mLayoutInflater.inflate(R.layout.home_dialog_item, null);
            TextView textView = (TextView) view1.findViewById(R.id.tv_content);
            textView.setText(mItems[i]);
            // When the flag passed to initDialog is true, each row gets the common_color_1F text
            // color. Otherwise the row keeps the color from its layout.
            if (isShowing) {
                textView.setTextColor(mContext.getResources().getColor(R.color.common_color_1F));
            }
            return view1;
        }
    }

    /**
     * 回掉关联
     */
    public interface HomeDialogOnClickListener {
        public void onClickBackListener(View v, int i, long l);
    }

    /**
     * This needs initDialog first. A later initDialog creates a new AlertDialog, so the listener
     * must then be set again.
     */
    public void setOnDialogDismissListener(DialogInterface.OnDismissListener listener) {
        alertDialog.setOnDismissListener(listener);
    }

    /*设置dialog宽度*/
    public void setDialogWidth(Dialog dialog, Context context, int p) {
        // Gets the window before the null check and returns without changes when context is null.
        // Otherwise the width becomes the default display width minus p pixels, the height wraps
        // the content, and the window is pinned to the bottom.
        Window dialogWindow = dialog.getWindow();
        if (context == null) {
            return;
        }
        WindowManager m = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        int width = d.getWidth();
        d.getHeight();
        WindowManager.LayoutParams p1 = dialogWindow.getAttributes();
        p1.width = width - p;
        p1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#44000000")));
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(p1);
    }

}
