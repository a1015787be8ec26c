/*
 * Wraps the WeChat open SDK for one context: the constructor creates and registers an IWXAPI, and
 * each public method builds one SDK request and passes it to api.sendReq. The requests are a mini
 * program launch, an auth login, or an image, webpage or text share. A webpage share needs a
 * thumbnail. It is either downloaded through Glide and sent from Glide's callback, or decoded from
 * the bundled logo and sent at once. Both paths end in bmpToByteArray, which turns a bitmap into
 * PNG bytes and can recycle it.
 */
package com.meltavel.sc.componentservice.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.meltavel.sc.basenetworkframe.bean.chargecomponent.ShareWxBean;
import com.meltavel.sc.componentservice.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class ShareUtils {
    /**
     * Created in the constructor; every request method sends through it.
     */
    private IWXAPI api;
    private Context context;
    private static ShareUtils shareUtils;

    private ShareUtils(Context context) {
        this.context = context;
        // The same id string is used for creation and registration, so change both together.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Each call discards any stored instance and builds a new one, so the SDK is registered again
     * and the returned object holds the latest caller's context.
     */
    public static ShareUtils getShareUitls(Context context) {
        if (shareUtils == null) {
            shareUtils = new ShareUtils(context);
        } else {
            shareUtils = null;
            shareUtils = new ShareUtils(context);
        }
        return shareUtils;
    }

    /**
     * 打开小程序
     * @param usernaname
     * @param path
     */
    public void openMiniProgram(String usernaname, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = usernaname; // 填小程序原始id
        req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    //微信授权登录
    public void wxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // Nothing comes back from this method; the boolean from sendReq is ignored and any login
        // result must be handled elsewhere.
        api.sendReq(req);
    }

    //分享图片到微信
    public void shareToWXImage(Bitmap bitmap) {
        // The image object is built from the bitmap before it is recycled below, so these
        // steps must stay in this order.
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // A 150x150 copy serves as the thumbnail; it and the full-size bitmap are recycled here;
        // callers must not use it afterwards.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // createScaledBitmap can return the same object when the size already matches; this check
        // keeps bitmap alive in that case so it can still be compressed below, where
        // bmpToByteArray recycles it.
        if (thumbBmp != bitmap) bitmap.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = 0;
        api.sendReq(req);
    }

    //分享链接到微信
    public void shareToWX(int scence, ShareWxBean shareWxBean, ShareUtilsCallBack callBack) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareWxBean.getShareLinkUrl();
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        String title = shareWxBean.getShareTitle();
        String desc = shareWxBean.getShareContent();
        // Title is cut to its first 30 characters and description to 40; a 45-character title
        // keeps characters 0 to 29. Null or empty values pass through unchanged.
        if (!TextUtils.isEmpty(title) && title.length() > 30) {
            title = title.substring(0, 30);
        }
        if (!TextUtils.isEmpty(desc) && desc.length() > 40) {
            desc = desc.substring(0, 40);
        }
        msg.title = title;
        msg.description = desc;
        if (!TextUtils.isEmpty(shareWxBean.getSharePicUrl())) {
            //如果传了分享图片url 则下载到图片，否则分享默认的logo
            Glide.with(context)
                    .load(shareWxBean.getSharePicUrl())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Bitmap rzBitmap = Bitmap.createScaledBitmap(resource, 150, 150, true);
                            // The scaled copy is recycled only when it is a new bitmap, so the
                            // bitmap Glide delivered is not recycled here.
                            msg.thumbData = bmpToByteArray(rzBitmap, rzBitmap != resource);
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = String.valueOf(buildTransaction("webpage"));
                            req.message = msg;
                            // A scence of 0 sends to the timeline scene; any other value, such as
                            // 1, sends to the session scene.
                            req.scene = scence == 0 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                            // The callback runs only when sendReq returns true, and on this path
                            // it runs later from Glide's callback, after shareToWX has returned.
                            if(api.sendReq(req)){
                                if(callBack!=null){
                                    callBack.callBack();
                                }
                            }
                        }
                    });
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
            // The decoded logo is a fresh bitmap owned here, so it is recycled once compressed.
            msg.thumbData = bmpToByteArray(bitmap, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(buildTransaction("webpage"));
            req.message = msg;
            req.scene = scence == 0 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            if (api.sendReq(req)) {
                if (callBack != null) callBack.callBack();
            }
        }
    }

    //分享文本到微信
    public void shareTextToWx(int scence, String content) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = content;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction =  String.valueOf(buildTransaction("text"));
        req.message = msg;
        req.scene = scence == 0 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private String buildTransaction(String type){
        // A null type gives just the current milliseconds; otherwise the type is the prefix, so
        // "text" plus 1234 gives "text1234".
        return type == null ? String.valueOf(System.currentTimeMillis()):type + System.currentTimeMillis();
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling here does not change the result because the bytes are already in the stream;
        // with needRecycle true the caller must not use bmp again.
        if (needRecycle)
            bmp.recycle();
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so the catch only logs.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Lets shareToWX callers learn that sendReq accepted a webpage share; null skips it.
     */
    public interface ShareUtilsCallBack {
        void callBack();

    }
}
