/*
 * Helpers that size, place and style a Dialog's window by editing its WindowManager.LayoutParams
 * and writing them back with setAttributes. Sizes are derived from the default display's width and
 * height, read through the context's window service. The methods that take a context return early
 * when it is null and leave the window unchanged.
 */
package com.meltavel.sc.componentservice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.meltavel.sc.componentservice.R;

public class BaseDialog {

    /**
     * Width and height are in pixels, and 0 on either axis means the full screen size on that
     * axis. Example: on a 1080x1920 screen, a width of 0 and a height of 600 give a 1080 by 600
     * window. The gravity is applied and a background parsed from an ARGB hex string replaces the
     * window background.
     */
    public  void setDialogWidthHeight(Dialog dialog, Context context, int dialogWidth, int dialogHeight, int viewgravity){
        if(null == context){
            return;
        }
        Window dialogWindow = dialog.getWindow(); // 窗口
        WindowManager m = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();  // 获取屏幕尺寸
        int screenWidth = d.getWidth();
        int screenHeight = d.getHeight();
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 设置参数
        // The zero checks run before the assignments below, so lp receives real sizes rather than
        // 0.
        if(dialogHeight == 0) {
            dialogHeight = screenHeight;
        }
        if(dialogWidth == 0) {
            dialogWidth = screenWidth;
        }
        lp.width = dialogWidth; // 为0时使用屏幕宽度
        lp.height = dialogHeight;

        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#44000000")));
        dialogWindow.setGravity(viewgravity);
        // Writing lp back makes the window apply the changed width and height.
        dialogWindow.setAttributes(lp);
    }

    /**
     * The width is the screen width minus margin in pixels, for example 1080 - 100 = 980, and the
     * height wraps the content. Unlike setDialogWidthHeight, this overload fetches the window
     * before the null-context check and leaves the background as it is.
     */
    public  void setDialogWidth(Dialog dialog,Context context,int margin,int viewgravity){
        Window dialogWindow = dialog.getWindow(); // 窗口
        if(null == context){
            return;
        }
        WindowManager m = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();  // 获取屏幕尺寸
        int screenWidth = d.getWidth();
        int screenHeight = d.getHeight();
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 设置参数
        lp.width = (screenWidth - margin); // 宽度为屏幕宽度减去margin
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setGravity(viewgravity);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Uses a fixed 10-pixel reduction and a wrapped height, and leaves gravity and background
     * unchanged.
     */
    public  void setDialogWidth(Dialog dialog,Context context){
        Window dialogWindow = dialog.getWindow(); // 窗口
        if(null == context){
            return;
        }
        WindowManager m = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();  // 获取屏幕尺寸
        int screenWidth = d.getWidth();
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 设置参数
        lp.width = (screenWidth - 10); // 实际宽度为原屏幕宽度减去10
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
    }

    /**
     * Applies the gravity, sets the transparent colour resource as the background, and sets id as
     * the window animation style for showing and hiding.
     */
    public  void setDialogLocation(Dialog dialog, int gravity, int id) {
        Window dialogWindow = dialog.getWindow(); // 窗口
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 设置参数
        lp.gravity = gravity; // 设置Dialog位置
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);// 背景透明  设置窗口背景色
        dialogWindow.setWindowAnimations(id); // 设置窗口弹出动画
        dialogWindow.setAttributes(lp);
    }

    /**
     * Same as the three-argument overload, except that bgcolor is passed to
     * setBackgroundDrawableResource, so it must be a resource id and not a raw colour value.
     */
    public  void setDialogLocation(Dialog dialog,int gravity, int styleId,int bgcolor) {
        Window dialogWindow = dialog.getWindow(); // 窗口
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 设置参数
        lp.gravity = gravity; // 设置Dialog位置
        dialogWindow.setBackgroundDrawableResource(bgcolor);// 设置窗口背景色
        dialogWindow.setWindowAnimations(styleId); // 设置窗口弹出动画
        dialogWindow.setAttributes(lp);
    }

    public  boolean isShowing(Dialog dialog){
        return dialog.isShowing();
    }

}
