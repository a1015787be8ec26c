/*
 * Shows a permission-explanation dialog pinned to the top of the screen, with a title, body and
 * title alignment supplied by the caller. The only state is a static reference to the most
 * recently shown dialog. dismissDialog closes that dialog, and a detach listener clears the
 * reference. Nothing is shown when the activity is null or finishing.
 */
package com.meltavel.sc.componentservice.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltavel.sc.componentservice.R;

public class PermissionDescribeDialog {
    private static AlertDialog dialog;

    // 权限说明弹窗
    public static void showPermissionDialog(Activity activity, String title, String content,int gravity,boolean isCancle) {
        if (null != activity && !activity.isFinishing()) {
            Activity realActivity = activity;
            // Climbs the parent chain to the top-level activity, so a child activity embedded in
            // another shows the dialog on its outermost parent's window.
            for (; null != realActivity.getParent(); realActivity = realActivity.getParent()) {
            }
            dialog = new AlertDialog.Builder(realActivity).create();
            dialog.setCanceledOnTouchOutside(isCancle);
            dialog.show();
            Window window = dialog.getWindow();
            final AlertDialog shownDialog = dialog;
            window.getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Clears the static field only if it still holds this dialog. If an older
                    // dialog detaches after a newer one was shown, the reference to the newer one
                    // stays intact.
                    if (dialog == shownDialog) {
                        dialog = null;
                    }
                }
            });
            window.setContentView(R.layout.dialog_layout_permission);
            window.setGravity(Gravity.TOP);
            TextView tv_title = window.findViewById(R.id.tv_title);
            TextView tv_content = window.findViewById(R.id.tv_content);
            tv_title.setText(title);
            tv_content.setText(content);
            // The title gets fresh wrap-content LinearLayout params whose gravity is the caller's
            // value, which aligns the title within its parent. These replace the params the layout
            // gave it.
            LinearLayout.LayoutParams layoutParams = new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = gravity;
            tv_title.setLayoutParams(layoutParams);
        }
    }

    public static void dismissDialog(){
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }



}
