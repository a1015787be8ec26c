/*
 * Shows a web page given by URL, or an article fetched by id, inside a WebView. Pages on the same
 * host as that URL can also ask for pictures, which are picked, uploaded and handed back to the
 * page's script. initView sets up the WebView and reads the "url", "detailId" and "title" extras,
 * and onResume then decides what to load. The pageLoaded flag stops a return from the picker from
 * reloading the page. Article data comes back from the presenter into showGetCmsCustomView.
 * Pictures go getPicture, dialog, permission check, ImageGridActivity, onActivityResult, upImage,
 * and finally sendPicture, which calls the page's own sendPicture function.
 */
package com.cyvofen.sc.client.logincomponent.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.meltavel.sc.baselibrary.utils.ArrayUtil;
import com.meltavel.sc.baselibrary.utils.FraCommUtil;
import com.meltavel.sc.baselibrary.utils.MyDateUtils;
import com.meltavel.sc.baselibrary.utils.NetUtils;
import com.meltavel.sc.baselibrary.utils.PermissionsUtils;
import com.meltavel.sc.baselibrary.utils.Utildp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.CmsCustomRsp;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.dialog.HomeDialog;
import com.meltavel.sc.componentservice.utils.UplodeImageUtils;
import com.meltavel.sc.componentservice.utils.glide.GlideImageLoader;
import com.meltavel.sc.componentservice.view.FraToolBar;
import com.meltavel.smart_sdk.callback.ServiceCallback;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.ImageItemBean;
import com.cyvofen.sc.client.logincomponent.R;
import com.cyvofen.sc.client.logincomponent.mvp.constract.AppContract;
import com.cyvofen.sc.client.logincomponent.mvp.model.WebviewModelImpl;
import com.cyvofen.sc.client.logincomponent.mvp.presenter.WebvewPresenterImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

@Route(path = "/login/WebViewActivity")
public class WebViewActivity extends MvpBaseActivity<WebvewPresenterImpl, WebviewModelImpl> implements AppContract.WebviewView {
    private WebView webView;
    /**
     * Target from the "url" extra. When it is empty the screen falls back to the article given by
     * detailId, and getPicture then rejects every request because it has no host to compare.
     */
    private String url;
    private TextView title;
    /**
     * -1 means no article; only values of 0 or more trigger the article request in onResume.
     */
    private int detailId=-1;
    /**
     * Header row that stays hidden until an article loads successfully.
     */
    private View ll_top_view;
    private TextView label_name;
    private TextView tv_check_number;
    private TextView tv_date;
    /**
     * Kept as a field so showGetCmsCustomView can raise the text zoom after setup.
     */
    private WebSettings webSettings;
    // Set once the page or article is asked for, so a return from the picker or the background keeps the page as it is
    private boolean pageLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_webview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        FraToolBar toolBar = findViewById(R.id.toolbar);
        title= findViewById(R.id.title);
        ll_top_view=findViewById(R.id.ll_top_view);
        label_name = findViewById(R.id.label_name);
        tv_check_number = findViewById(R.id.tv_check_number);
        tv_date = findViewById(R.id.tv_date);

        webView = findViewById(R.id.webview);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        //是否支持地理定位
        webSettings.setGeolocationEnabled(true);

        //是否开启Web数据库存储
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//自动响应点击弹出新窗口
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL); //代表不调整，同时，页面是不可以缩小的
        webSettings.setLoadWithOverviewMode(true);//是否使用预览模式加载界面

        if (Build.VERSION.SDK_INT>=21){
            //5.0以上允许加载http和https混合的页面(解决http资源加载不出来的问题)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //以该类本身作为暴露给js调用的类
        webView.addJavascriptInterface(this, "jsApi");
        // onPageFinished and onReceivedError both dismiss the loading dialog shown in onResume, so
        // a finished or a failed load clears it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissDialog();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                dismissDialog();
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:") || url.startsWith("phone:")) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + url.replace("phone:", "").replace("tel:", ""))));
                } else if (url.startsWith("web:http:") || url.startsWith("web:https:")) {
                    view.loadUrl(url.replace("web:", ""));
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        // The alert and confirm overrides defer to the default WebChromeClient behaviour.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }
        });
        // Extras are only read here; loading waits for onResume so that it can respect the network
        // check and the pageLoaded flag.
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            detailId=getIntent().getIntExtra("detailId",-1);
            String  s= getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(s)){
                toolBar.setTitle(s);
            }
        }
        // Configures the shared ImagePicker instance before any picture request can arrive from
        // the page.
        initImagePicker();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through the WebView's history and only closes the screen
        // when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断当前如果没有网络
        if (!NetUtils.isConnected(this)){
            // Offline, a bundled page replaces the content and pageLoaded is cleared, so the next
            // resume with a connection loads the real target again.
            webView.loadUrl("file:///android_asset/openwebview/outline.html");
            pageLoaded = false;
            return;
        }
        // Skipping here keeps page state intact after the picker or a trip to the background.
        if (pageLoaded) {
            return;
        }
        pageLoaded = true;
        // url takes priority over detailId; with neither one set, nothing is loaded and no dialog
        // is shown.
        if (!TextUtils.isEmpty(url)){
            showLoadDialog();
            webView.loadUrl(url);

        }else if (detailId>=0){
            showLoadDialog();
            mPresenter.getCmsCustomView(detailId);
        }
    }

    @Override
    public void showGetCmsCustomView(CmsCustomRsp cmsCustomRsp) {
        dismissDialog();
        if (cmsCustomRsp.isSuccess()){
            title.setVisibility(View.VISIBLE);
            ll_top_view.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
            layoutParams.leftMargin=(Utildp.dip2px(this, 15));
            layoutParams.rightMargin=(Utildp.dip2px(this, 15));
            webView.setLayoutParams(layoutParams);
            webSettings.setTextZoom(250);

            String s="<html><body>"+cmsCustomRsp.getData().getContent()+"</body></html>";
            // Every "<img" gets an inline style so images fit the width; "<img src=a>" becomes
            // "<img style=\"width:100%;height:auto\" src=a>".
            s = s.replaceAll("<img", "<img style=\"width:100%;height:auto\"");
            // The content is loaded as a string with no base URL, so it never passes through
            // shouldOverrideUrlLoading for this initial load.
            webView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
            com.meltavel.sc.baselibrary.utils.TextUtils.filtNullString(title,cmsCustomRsp.getData().getTitle());
            com.meltavel.sc.baselibrary.utils.TextUtils.filtNullString(label_name,cmsCustomRsp.getData().getBulletinLabelName());
            com.meltavel.sc.baselibrary.utils.TextUtils.filtNullString(tv_check_number,cmsCustomRsp.getData().getViews()+"");
            // The publish time is shown as month.day hour:minute, for example "03.07 14:05".
            com.meltavel.sc.baselibrary.utils.TextUtils.filtNullString(tv_date, MyDateUtils.formatDateLongToString(cmsCustomRsp.getData().getPublishTime(),"MM.dd HH:mm"));
        }else {
            showToast(cmsCustomRsp.getErrorMsg());

        }
    }

    @Override
    public void showError(ApiException apiException) {
        showToast(apiException.errorInfo.error);
        dismissDialog();
    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Allows up to 9 images with a camera button and cropping turned off; the focus and output
     * sizes are set on the shared instance as well.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(9);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);     //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);
    }
    /**
     * Exposed to page script as jsApi.getPicture(), because initView registers this activity under
     * the name "jsApi".
     */
    @JavascriptInterface
    public void getPicture() {
        if (Looper.myLooper() != Looper.getMainLooper()) { runOnUiThread(this::getPicture); return; } // the page calls on the WebView's JavaBridge thread
        // Compares the host of the page now shown with the host of url. A page on host a opened
        // from a url on host a passes, but one that navigated to host b is refused.
        String pageUrl = webView.getUrl();
        if (TextUtils.isEmpty(url) || pageUrl == null || !TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(url).getHost())) {
            return;   // only pages of the site this screen was opened for may ask for pictures
        }
        HomeDialog homeDialog = new HomeDialog(this);
        homeDialog.initDialog(new String[]{"拍照", "从手机相册选择"}, new HomeDialog.HomeDialogOnClickListener() {
            @Override
            public void onClickBackListener(View view, int which, long id) {
                // Camera and storage-read permission are both required for either choice; a
                // refusal only shows a toast.
                PermissionsUtils.getInstance().checkPermissions(WebViewActivity.this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,}, new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissions() {
                        // Choice 0 opens the picker straight into the camera and choice 1 opens
                        // the gallery grid; both report back under REQUEST_CODE_SELECT.
                        if (which == 0) {
                            Intent intent = new Intent(WebViewActivity.this, ImageGridActivity.class);
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                        } else if (which == 1) {
                            Intent intent = new Intent(WebViewActivity.this, ImageGridActivity.class);
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, false); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                        }
                    }

                    @Override
                    public void forbidPermissions() {
                        showToast("获取权限不通过");
                    }
                });
            }
        }, true);
        homeDialog.showSexDialog();
    }

    /**
     * Request code that ties the picker's result back to onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's item result carrying data under this request code goes on to upload; a
        // cancel is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_CODE_SELECT) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            //提交多张图片
            upImage(images);
        }
    }

    private void upImage(final ArrayList<ImageItem> images) {
        // An empty selection returns before the loading dialog is shown, so no dialog is left
        // open.
        if (ArrayUtil.isEmpty((Collection) images)) {
            return;
        }
        // Only each image's local path is copied into the upload beans.
        ArrayList<ImageItemBean> uploadItems = new ArrayList<>();
        for (ImageItem imageItem : images) {
            ImageItemBean imageItemBean = new ImageItemBean();
            imageItemBean.path = imageItem.path;
            uploadItems.add(imageItemBean);
        }
        showLoadDialog();
        // Each of the three callbacks dismisses the loading dialog opened just above.
        new UplodeImageUtils().uploadImagesToOssObj(WebViewActivity.this, uploadItems, "PROPERTY", "APPLICATION",new ServiceCallback(){
            @Override
            public void onSuccess(String result) {
                // After a successful upload, files whose path contains the app's package name are
                // deleted; files elsewhere, such as gallery images, are left.
                for (ImageItem imageItem : images) {
                    if (imageItem.path.contains(FraCommUtil.getPackageName(WebViewActivity.this))) {
                        new File(imageItem.path).delete();
                    }
                }
                dismissDialog();
                sendPicture(result);
            }

            @Override
            public void onError(com.meltavel.sc.basenetworkframe.net.exception.ApiException e) {
                dismissDialog();
                showToast(e.errorInfo.error);
            }

            @Override
            public void onInvalid() {
                dismissDialog();
            }
        });

    }

    /**
     * The upload result is placed unquoted as the argument, so it must be a JavaScript expression.
     * For example, ["u1","u2"] yields javascript:sendPicture(["u1","u2"]).
     */
    private void sendPicture(String imageList){
        webView.loadUrl("javascript:sendPicture("+imageList+")");
    }
}
