/*
 * Shows two reusable dialogs on an Android activity: a centred confirm/cancel prompt and a bottom
 * sheet that lists TestBean rows. Both methods are static and keep no state between calls. Each
 * inflates its own layout, fills it from the arguments, and reports a choice through one of the
 * two callback interfaces before closing itself.
 */
package com.meltavel.sc.componentservice.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meltavel.sc.basenetworkframe.bean.TestBean;
import com.meltavel.sc.componentservice.R;
import com.meltavel.sc.componentservice.adapter.TextListAdapter;

import java.util.List;

public class ShowAlertDialog {

    /**
     * Run by the confirm button of showCommenDialog, before the dialog is cancelled.
     */
    public interface CallInterface {
        void execute();
    }

    /**
     * 确认取消弹窗
     */

    public static void showCommenDialog(Activity mContext, String title,
                                 String content, String hit, String cancelMsg, String confirmMsg,
                                 boolean isCanceledOnTouchOutside, CallInterface callInterface) {

        // A null or finishing activity returns without showing anything, so the callback never
        // fires for that call.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }

        Activity activity = mContext;
        // Climbs to the activity that has no parent, and builds the dialog on that one; for an
        // activity without a parent the loop does not run.
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }

        AlertDialog dialog = new AlertDialog.Builder(activity).create();

        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        // AlertDialog installs its own layout during its first show, so the custom layout has to
        // be set on the window after show() or it would be replaced.
        dialog.show();

        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_common_hint_layout);
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) window.findViewById(R.id.tv_msg);
        TextView tvHint = (TextView) window.findViewById(R.id.tv_hint);
        final TextView tvCancel = (TextView) window.findViewById(R.id.btn_cancel);
        TextView tvConfirm = (TextView) window.findViewById(R.id.btn_ok);

        // A null or empty title hides the title view instead of leaving a blank row.
        if (TextUtils.isEmpty(title))
            tvTitle.setVisibility(View.GONE);
        else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        //这里作下判断兼容7.0以下版本
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
            tvHint.setText(Html.fromHtml(hit,Html.FROM_HTML_MODE_LEGACY));
        else
            tvHint.setText(Html.fromHtml(hit));
        // Only the hint is rendered as HTML; the content and both button labels are set as plain
        // text.
        tvContent.setText(content);
        tvCancel.setText(cancelMsg);
        tvConfirm.setText(confirmMsg);
        // Confirm runs the callback and then cancels the dialog; with a null callback it only
        // closes it.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callInterface != null) {
                    callInterface.execute();
                }
                dialog.cancel();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Receives the adapter position of the tapped row, which is its index in the list passed to
     * showBottomDialog.
     */
    public interface CallBackInterface {
        void execute(int po);
    }

    /**
     * Builds a full-width bottom sheet with the given rows, shows it, and only then wires the list
     * and the buttons.
     */
    public static void showBottomDialog(Activity mContext, List<TestBean> list, CallBackInterface cancelBackInterface) {
        //1创建Dialog
        final Dialog dialog = new Dialog(mContext, R.style.custom_dialog_type1);
        //2 加载布局
        View rootView = View.inflate(mContext, R.layout.app_bottom_dialog, null);
        //3 设置布局
        dialog.setContentView(rootView);
        //4 设置窗体
        Window window = dialog.getWindow();
        //5 设置位置
        window.setGravity(Gravity.BOTTOM);
        //6 设置动画和宽高
        window.setWindowAnimations(R.style.DialogStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //7 显示
        dialog.show();
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.bottom_dialog_list);
        TextListAdapter adapter = new TextListAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no callback, a row tap is ignored and the sheet stays open; then only the
                // cancel text closes it.
                if (cancelBackInterface == null) {
                    return;
                }
                cancelBackInterface.execute(position);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
