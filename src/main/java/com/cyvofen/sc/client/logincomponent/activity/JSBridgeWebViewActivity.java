/*
 * Shows web content in a JS-bridge WebView and answers the page's requests for location, the
 * user's phone, file picks, downloads and closing. Content comes from one of three sources, chosen
 * in that order: a bundled offline page when there is no network, the "url" extra, or a CMS entry
 * fetched by "detailId" through the presenter and shown as HTML. getPhone and getLocation reply
 * only when the current page's host matches the host of the "url" extra. A file-input request
 * stores the page's callback in filePathUploadCallBack; the picker dialog or onActivityResult
 * later hands it a result or null and clears it. initView applies settings and clients, reads the
 * extras, configures the picker and registers handlers, and only then calls initData to start
 * loading.
 */
package com.cyvofen.sc.client.logincomponent.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.meltavel.sc.baselibrary.utils.ArrayUtil;
import com.meltavel.sc.baselibrary.utils.DialogHelper;
import com.meltavel.sc.baselibrary.utils.LogUtils;
import com.meltavel.sc.baselibrary.utils.MyDateUtils;
import com.meltavel.sc.baselibrary.utils.NetUtils;
import com.meltavel.sc.baselibrary.utils.PermissionsUtils;
import com.meltavel.sc.baselibrary.utils.Utildp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.CmsCustomRsp;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.dialog.HomeDialog;
import com.meltavel.sc.componentservice.utils.glide.GlideImageLoader;
import com.meltavel.sc.componentservice.utils.location.IGetLocationCallBack;
import com.meltavel.sc.componentservice.utils.location.LocationBean;
import com.meltavel.sc.componentservice.utils.location.LocationUitl;
import com.meltavel.sc.componentservice.view.FraToolBar;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.cyvofen.sc.client.logincomponent.R;
import com.cyvofen.sc.client.logincomponent.mvp.constract.AppContract;
import com.cyvofen.sc.client.logincomponent.mvp.model.WebviewModelImpl;
import com.cyvofen.sc.client.logincomponent.mvp.presenter.WebvewPresenterImpl;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * ARouter opens this screen by this path; the presenter reports CMS results back through
 * showGetCmsCustomView and showError.
 */
@Route(path = "/login/JSBridgeWebViewActivity")
public class JSBridgeWebViewActivity extends MvpBaseActivity<WebvewPresenterImpl, WebviewModelImpl> implements AppContract.WebviewView {

    private BridgeWebView webView;
    private View ll_top_view;
    /**
     * Header views that are made visible only when a CMS entry loads successfully.
     */
    private TextView label_name, title, tv_check_number, tv_date;

    /**
     * Used by both picker launches; onActivityResult reads picked images only when the request
     * code matches it.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    /**
     * Kept so showGetCmsCustomView can raise the text zoom after setup.
     */
    private WebSettings webSettings;
    /**
     * Address from the "url" extra; it is the page to load and also the reference host for
     * isOpenedSite, so when it is null or empty no page passes that check.
     */
    private String url;
    /**
     * Callback the page is waiting on for a file input; each handling path passes it a Uri array
     * or null and then sets it to null, so it is answered once.
     */
    private ValueCallback<Uri[]> filePathUploadCallBack;
    /**
     * -1 means no CMS entry; initData requests the entry only when this is 0 or more, so 0 counts
     * as a valid id.
     */
    private int detailId = -1;

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_js_bridge_webview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        FraToolBar toolbar = (FraToolBar) findViewById(R.id.toolbar);
        title = findViewById(R.id.title);
        ll_top_view = findViewById(R.id.ll_top_view);
        label_name = findViewById(R.id.label_name);
        tv_check_number = findViewById(R.id.tv_check_number);
        tv_date = findViewById(R.id.tv_date);
        webView = findViewById(R.id.webview);

        // The settings object is held in a field and changed again when CMS content is shown.
        webSettings = webView.getSettings();

        //设置支持javascript
        webSettings.setJavaScriptEnabled(true);

        //支持获取手机位置
        webSettings.setGeolocationEnabled(true);

        //(存储数据)
        webSettings.setDatabaseEnabled(true);
        //(存储数据)
        webSettings.setDomStorageEnabled(true);
        //支持文件读取
        webSettings.setAllowFileAccess(true);
        webSettings.setBlockNetworkImage(false);

        /** 依据页面大小进行自适应布局 */
        webSettings.setUseWideViewPort(true);

        /** 设置JavaScript执行弹窗能否被打开 */
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //默认缩放模式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Together with the wide viewport, this zooms the page out so its full width fits the
        // screen.
        webSettings.setLoadWithOverviewMode(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //设置WebView自己处理页面内的连接 交给H5 ，不设置默认系统处理，且无法打开
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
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
                // Closes the loading dialog that initData opened; the error callback below does
                // the same, so a failed load does not leave it on screen.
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
                // The raw form is kept for loading, and the decoded form is used only for the
                // prefix tests; if decoding throws, url stays raw.
                final String rawUrl = url;
                try {
                    url = URLDecoder.decode(url, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Bridge message URLs go to the parent client, which turns them into handler
                // calls; note that the decoded form is passed on.
                if (url.trim().startsWith("yy:") || url.trim().startsWith("wvjbscheme:"))//yy  为截取 格式
                {

                    return super.shouldOverrideUrlLoading(view, url);
                } else if (url.trim().startsWith("tel")) {

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);

                } else if (url.contains("csdn")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    startActivity(intent);

                } else {
                    // Every other link loads in this WebView in its undecoded form; returning true
                    // tells the WebView the load was handled here.
                    view.loadUrl(rawUrl);
                }
                return true;
            }

        });
        //设置为WebView设置H5弹出框
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            //添加定位
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Allows geolocation only for origins whose host matches the opened URL, and the
                // last argument being false means the choice is not remembered.
                callback.invoke(origin, isOpenedSite(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType) {

            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {
                openFileChooser(uploadMsg, AcceptType);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Stored until the picker finishes; getPicture's dialog branches or
                // onActivityResult complete it.
                filePathUploadCallBack = filePathCallback;
                // 这里简单写了选择图片,也就是在H5标签<input type=="file" accept="image/*">下才会被调用
                if (fileChooserParams.getAcceptTypes()[0].contains("image")) {
                    getPicture();
                } else {
                    Intent intent = new Intent(JSBridgeWebViewActivity.this, ImageGridActivity.class);
                    intent.putExtra("TAKE", true);
                    //视频
                    intent.putExtra("TAKE_VIDEO", true);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                }
                return true;
            }
        });
        // The toolbar title is replaced only when a non-empty "title" extra is present.
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            detailId = getIntent().getIntExtra("detailId", -1);
            String str = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(str)) {
                toolbar.setTitle(str);
            }
        }
        // Handlers are registered before initData starts loading, so bridge calls from the first
        // page find their handlers.
        initImagePicker();
        jsCallNative();
        initData();
    }

    /**
     * With no connection, the bundled offline page loads and no dialog is shown; otherwise url
     * takes precedence over detailId, and when both are missing nothing loads.
     */
    private void initData() {
        if (!NetUtils.isConnected(this)) {
            webView.loadUrl("file:///android_asset/openwebview/outline.html");
        } else if (!TextUtils.isEmpty(url)) {
            showLoadDialog();
            webView.loadUrl(url);
        } else if (detailId >= 0) {
            showLoadDialog();
            // The dialog is closed by showGetCmsCustomView or showError when the presenter
            // replies.
            mPresenter.getCmsCustomView(detailId);
        }
    }

    /**
     * Registers the handler names that page scripts call through the bridge.
     */
    private void jsCallNative() {
        //注册 H5-->Android 获取定位
        webView.registerHandler("getLocation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The check uses the page loaded now, not the first one; on a mismatch the
                // callback is never called, so the page gets no reply.
                if (isOpenedSite(webView.getUrl())) {
                    reqPermission(function);
                }
            }
        });
        //注册 H5-->Android 关闭页面
        webView.registerHandler("closePage", (data, function) -> finish());

        //注册 H5-->Android 下载文件(传参)
        webView.registerHandler("downloadFile", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The data is taken as a URL; only http and https links are sent to an outside app
                // as a browsable VIEW intent, and other schemes are dropped with no reply.
                Uri uri = Uri.parse(data);
                if (!"http".equalsIgnoreCase(uri.getScheme()) && !"https".equalsIgnoreCase(uri.getScheme())) {
                    return;
                }
                Intent webintent = new Intent();
                webintent.setAction(Intent.ACTION_VIEW);
                webintent.addCategory(Intent.CATEGORY_BROWSABLE);
                webintent.setData(uri);
                mContext.startActivity(webintent);
            }
        });
        //获取用户电话号码
        webView.registerHandler("getPhone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (isOpenedSite(webView.getUrl())) {
                    // Replies with the phone number from the stored user info, only for the opened
                    // site.
                    function.onCallBack(SharedPreferenceHelper.getUserInfo().getPhone());
                }
            }
        });
    }

    /** True for a page or origin of the site this screen was opened for; only it gets the phone and the location. */
    private boolean isOpenedSite(String pageUrl) {
        String pageHost = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
        return !TextUtils.isEmpty(url) && pageHost != null && pageHost.equals(Uri.parse(url).getHost());
    }

    /**
     * 点击返回键，返回上个网页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves through the WebView's history, and only when there is none does it fall
        // back to the activity's default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void showGetCmsCustomView(CmsCustomRsp cmsCustomRsp) {
        dismissDialog();
        if (cmsCustomRsp.isSuccess()) {
            title.setVisibility(View.VISIBLE);
            ll_top_view.setVisibility(View.VISIBLE);
            // Assumes the WebView sits in a LinearLayout; its side margins become 15dp each so the
            // article is inset.
            LinearLayout.LayoutParams layoutParm = (LinearLayout.LayoutParams) webView.getLayoutParams();
            layoutParm.leftMargin = Utildp.dip2px(this, 15);
            layoutParm.rightMargin = Utildp.dip2px(this, 15);
            webView.setLayoutParams(layoutParm);
            // 250 means text is drawn at 250% of the normal size.
            webSettings.setTextZoom(250);
            //让html内容中的图片宽度自适应
            String content = "<html><body>" + cmsCustomRsp.getData().getContent() + "</body></html>";
            content = content.replaceAll("<img", "<img style=\"width:100%;height:auto\"");
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

            // Fills the header from the response; the view count is turned into a string and the
            // publish time is formatted as month.day hour:minute.
            com.meltavel.sc.baselibrary.utils.TextUtils.filtNullString(title, cmsCustomRsp.getData().getTitle());
            com.meltavel.sc.baselibrary.utils.TextUtils.filtNullString(label_name, cmsCustomRsp.getData().getBulletinLabelName());
            com.meltavel.sc.baselibrary.utils.TextUtils.filtNullString(tv_check_number, cmsCustomRsp.getData().getViews() + "");
            com.meltavel.sc.baselibrary.utils.TextUtils.filtNullString(tv_date, MyDateUtils.formatDateLongToString(cmsCustomRsp.getData().getPublishTime(), "MM.dd HH:mm"));
        } else {
            // On failure the header views are not made visible and the error message is shown.
            showToast(cmsCustomRsp.getErrorMsg());
        }
    }

    @Override
    public void showError(ApiException e) {
        showToast(e.errorInfo.error);
        dismissDialog();
    }

    //  --------------------------------------------------------- 图片选择 ---------------------------------------------

    private void initImagePicker() {
        // ImagePicker is a shared singleton, so these settings apply to every later use of it;
        // since crop is off, the focus box and output size take effect only if cropping is turned
        // on.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(9);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * Shows a camera/album choice; which is 0 for camera, 1 for album and -2 for cancel. Camera
     * and storage permissions are checked before any branch runs, and a refusal answers the page
     * with null.
     */
    public void getPicture() {
        HomeDialog homeDialog = new HomeDialog(this);
        homeDialog.initDialog(new String[]{"拍照", "从手机相册选择"}, new HomeDialog.HomeDialogOnClickListener() {
            @Override
            public void onClickBackListener(View view, final int which, long id) {
                PermissionsUtils.getInstance().checkPermissions(JSBridgeWebViewActivity.this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                        new PermissionsUtils.IPermissionsResult() {
                            @Override
                            public void passPermissions() {
                                if (which == 0) {
                                    //拍照
                                    Intent intent = new Intent(JSBridgeWebViewActivity.this, ImageGridActivity.class);
                                    intent.putExtra("TAKE", true);
                                    startActivityForResult(intent, JSBridgeWebViewActivity.REQUEST_CODE_SELECT);
                                } else if (which == 1) {
                                    Intent intent = new Intent(JSBridgeWebViewActivity.this, ImageGridActivity.class);
                                    intent.putExtra("TAKE", false);
                                    startActivityForResult(intent, JSBridgeWebViewActivity.REQUEST_CODE_SELECT);
                                } else if (which == -2) {//取消
                                    if (filePathUploadCallBack != null) {
                                        filePathUploadCallBack.onReceiveValue(null);
                                        filePathUploadCallBack = null;
                                    }
                                }
                            }

                            @Override
                            public void forbidPermissions() {
                                showToast("获取权限不通过");
                                if (filePathUploadCallBack != null) {
                                    filePathUploadCallBack.onReceiveValue(null);
                                    filePathUploadCallBack = null;
                                }
                            }
                        });
            }
        }, true);
        // The dialog can only be closed through its own options, each of which leads to an answer
        // for the page.
        homeDialog.setCanceledOnTouchOutside(false);
        homeDialog.showSexDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch ends by completing filePathUploadCallBack, with picked files or null, and
        // clearing it; a result code other than the picker's item code counts as a cancel.
        super.onActivityResult(requestCode, resultCode, data);
        // 选择图片
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if ((filePathUploadCallBack == null) || (ArrayUtil.isEmpty(images))) {
                    if (filePathUploadCallBack != null) {
                        filePathUploadCallBack.onReceiveValue(null);
                        filePathUploadCallBack = null;
                    }
                } else {
                    //多选
                    Uri[] uris = new Uri[images.size()];
                    for (int i = 0; i < images.size(); i++) {
                        uris[i] = Uri.fromFile(new File(images.get(i).path));
                    }
                    if (filePathUploadCallBack != null) {
                        filePathUploadCallBack.onReceiveValue(uris);
                        filePathUploadCallBack = null;
                    }
                }
            } else {//取消拍照等，默认返回
                if (filePathUploadCallBack != null) {
                    filePathUploadCallBack.onReceiveValue(null);
                    filePathUploadCallBack = null;
                }
            }
        } else {
            if (filePathUploadCallBack != null) {
                filePathUploadCallBack.onReceiveValue(null);
                filePathUploadCallBack = null;
            }
        }
    }

    private void reqPermission(final CallBackFunction function) {
        // requestEach emits one result for each of the two location permissions.
        RxPermissions rxPermissions = new RxPermissions(this);
        // A one-slot array so the lambda can set it; it makes requestLocation run once even when
        // both fine and coarse are granted.
        final boolean[] located = {false};
        rxPermissions
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(permission -> {
                    // A refusal is only logged, so the page's callback is not called.
                    if (permission.granted) {
                        // `permission.name` is granted !
                        if (!located[0] && (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION) ||
                                permission.name.equals(Manifest.permission.ACCESS_COARSE_LOCATION))) {
                            located[0] = true;
                            requestLocation(function);
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        Log.d(TAG, permission.name + " is denied. More info should be provided.");
                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        Log.d(TAG, permission.name + " is denied.");
                    }
                }, throwable -> showToast("获取位置权限出错"));
    }

    /**
     * On success it replies with JSON holding the keys longitude, latitude and locName; on failure
     * or refusal it only logs, so the page gets no reply.
     */
    private void requestLocation(final CallBackFunction function) {
        LocationUitl location = new LocationUitl(this);
        location.startGetLocation(new IGetLocationCallBack() {
            @Override
            public void getLocationSuccess(LocationBean locationBean) {
                DialogHelper.stopProgressMD();
                double geoLat = locationBean.getGeoLat();
                double geoLng = locationBean.getGeoLng();
                LogUtils.log("getLocationGFail-->" + geoLng);
                HashMap<String, Object> params = new HashMap<>();
                params.put("longitude", geoLng);
                params.put("latitude", geoLat);
                params.put("locName", locationBean.getPoiName());
                // Gson serialises the map, so key order follows the HashMap and is not fixed.
                String locationStr = new Gson().toJson(params);
                function.onCallBack(locationStr);
            }

            @Override
            public void getLocationFail(String msgInfo) {
                LogUtils.log("getLocationGFail-->" + msgInfo);
            }

            @Override
            public void permissionRefuse() {
                LogUtils.log("permissionRefuse");
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy, and the field is nulled afterwards, so nothing
        // can use the WebView after this point.
        webView.removeAllViews();
        webView.destroy();
        webView = null;
    }
}
