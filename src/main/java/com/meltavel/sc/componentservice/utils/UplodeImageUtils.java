/*
 * Uploads a list of images as multipart form requests and reports once, through
 * ServiceCallback.onSuccess, with a JSON array of the resulting URLs. Items whose path contains
 * "http" are kept as they are. Other paths are checked, compressed and posted on a new thread, and
 * the results are observed on the main thread. Each item advances a counter once, whether it is
 * missing, uploaded, rejected or failed, and the callback fires when the counter reaches the list
 * size. The instance method keeps that counter in fields and takes the object and usage types from
 * the caller; the static method keeps the counter per call and sends fixed types.
 */
package com.meltavel.sc.componentservice.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.meltavel.sc.baselibrary.utils.ToastUtils;
import com.meltavel.sc.basenetworkframe.api.ApiInterface;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.BeanEnum;
import com.meltavel.sc.basenetworkframe.net.rx.RxService;
import com.meltavel.sc.componentservice.constant.BaseConstant;
import com.meltavel.sc.componentservice.view.cameraview.ScreenShot;
import com.meltavel.smart_sdk.callback.ServiceCallback;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.ImageItemBean;
import com.meltavel.sc.baselibrary.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 上传图片
 */
public class UplodeImageUtils {
    /**
     * Per-instance state for uploadImagesToOssObj; each uploadImagesToOss batch keeps its own count
     * and list.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Items finished in the current batch, compared with the list size in setCallBack.
     */
    private int currentImageNum = 0;

    /**
     * 根据不同的业务传不同oject和usage
     * @param context
     * @param list
     * @param callBack
     */
    public void uploadImagesToOssObj(final Context context, final List<ImageItemBean> list, String imObject, String imgUsage, final ServiceCallback callBack) {
        // Resetting lets one instance be reused, but a call made before the previous batch has
        // called back would mix both batches' counts and URLs.
        currentImageNum = 0;
        imageUrls.clear();
        // An empty list never enters the loop, so the callback is never called.
        for (final ImageItemBean imageItemBean : list) {
            //如果是本地路径，则上传图片并获取url
            if (!imageItemBean.path.contains("http")) {
                //过滤一些异常情况
                File file = new File(imageItemBean.path);
                if (!file.exists()) {
                    ToastUtils.showContentToast(context, "请确认图片是否存在");
                    // A missing file is still counted so the batch can finish, but it adds no URL.
                    setCallBack(list.size(), callBack);
                    continue;
                }
                //获取压缩后的图片
                final File uplodeFile = FileCompressUtils.compressWithCompressor(context, file);
                final File tempFile = file;
                //上传图片
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // The compressed file becomes the resource part; objectType and usageType go as
                // plain form fields.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), uplodeFile);
                builder.addFormDataPart("resource", uplodeFile.getName(), requestBody);
                builder.addFormDataPart("objectType", imObject);
                builder.addFormDataPart("usageType", imgUsage);
                List<MultipartBody.Part> postImageParts = builder.build().parts();
                RxService.createApi(ApiInterface.class).postUpload(BaseConstant.currentApp0, BaseConstant.NO, postImageParts)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())//结果回调在主线程
                        .subscribe(new Action1<BaseCommonStringBean>() {
                            @Override
                            public void call(BaseCommonStringBean mBaseBean) {
                                // The compressed copy is deleted whatever the answer; the original
                                // is deleted only after a successful response.
                                ScreenShot.deleteFile(context,uplodeFile);
                                if (mBaseBean.isSuccess()) {
                                    ScreenShot.deleteFile(context,tempFile);
                                    // URLs are appended as responses arrive, so the list follows
                                    // completion order, not input order.
                                    imageUrls.add(mBaseBean.getData());
                                    setCallBack(list.size(), callBack);//每调一次 index就加1 直到 list的size 就说明图片上传完成
                                }else{
                                    // A rejected upload is counted but adds nothing, so the
                                    // returned list can be shorter than the input.
                                    setCallBack(list.size(), callBack);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // On a transport error the original file is kept and only the
                                // compressed copy is removed.
                                ScreenShot.deleteFile(context,uplodeFile);
                                setCallBack(list.size(), callBack);
                                LogUtils.e(imageItemBean.name + " 上传失败");
                            }
                        });
            } else {
                //网络图片直接添加urlitem到集合里面去
                imageUrls.add(imageItemBean.path);
                setCallBack(list.size(), callBack);
            }
        }
    }
    //上传成功后调用 (根据size-index都是一次数量判断图片上传完成)
    private void setCallBack(int size, ServiceCallback callBack) {
        // Example: with three items, one a remote URL, one a missing file and one a successful
        // upload, the count goes 1, 2, 3 and onSuccess receives two URLs.
        currentImageNum++;
        if (currentImageNum == size) {
            // callBack is dereferenced here, so it must not be null for a non-empty list.
            callBack.onSuccess(JSON.toJSONString(imageUrls));//图片上传完成 返回上传成功的url集合
        }
        LogUtils.d("已上传图片数量 ---> " + currentImageNum + "/" + size);
    }

    /**
     * 上传图片
     * @param context
     * @param list
     * @param callBack
     */
    public static void uploadImagesToOss(final Context context, final List<ImageItemBean> list, final ServiceCallback callBack) {
        // Same flow as uploadImagesToOssObj, but with fixed PROPERTY/REPAIR form fields; each
        // batch keeps its own count and list.
        final int[] currentNum = {0};
        // This list and the one-element count array above are final locals, so the anonymous
        // callbacks can capture them and still update the count.
        final List<String> imageUrlList = new ArrayList<>();
        for (final ImageItemBean imageItemBean : list) {
            //如果是本地路径，则上传图片并获取url
            if (!imageItemBean.path.contains("http")) {
                //过滤一些异常情况
                File file = new File(imageItemBean.path);
                if (!file.exists()) {
                    ToastUtils.showContentToast(context, "请确认图片是否存在");
                    processImageUrl(list.size(), callBack, currentNum, imageUrlList);
                    continue;
                }
                //获取压缩后的图片
                final File uplodeFile = FileCompressUtils.compressWithCompressor(context, file);
                final File tempFile = file;
                //上传图片
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), uplodeFile);
                builder.addFormDataPart("resource", uplodeFile.getName(), requestBody);
                builder.addFormDataPart("objectType", BeanEnum.ObjectTypeEnum.PROPERTY.toString());
                builder.addFormDataPart("usageType", BeanEnum.UsageTypeEnum.REPAIR.toString());
                List<MultipartBody.Part> postImageParts = builder.build().parts();
                RxService.createApi(ApiInterface.class).postUpload(BaseConstant.currentApp0, BaseConstant.NO, postImageParts)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())//结果回调在主线程
                        .subscribe(new Action1<BaseCommonStringBean>() {
                            @Override
                            public void call(BaseCommonStringBean mBaseBean) {
                                // Deletion and counting follow the same rules as in
                                // uploadImagesToOssObj.
                                ScreenShot.deleteFile(context,uplodeFile);
                                if (mBaseBean.isSuccess()) {
                                    ScreenShot.deleteFile(context,tempFile);
                                    imageUrlList.add(mBaseBean.getData());
                                    processImageUrl(list.size(), callBack, currentNum, imageUrlList);//每调一次 index就加1 直到 list的size 就说明图片上传完成
                                }else{
                                    processImageUrl(list.size(), callBack, currentNum, imageUrlList);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                ScreenShot.deleteFile(context,uplodeFile);
                                processImageUrl(list.size(), callBack, currentNum, imageUrlList);
                                LogUtils.e(imageItemBean.name + " 上传失败");
                            }
                        });
            } else {
                //网络图片直接添加url item到集合里面去
                imageUrlList.add(imageItemBean.path);
                processImageUrl(list.size(), callBack, currentNum, imageUrlList);
            }
        }
    }

    /**
     * 上传成功后调用
     * @param size
     * @param callBack
     */
    public static void processImageUrl(int size, ServiceCallback callBack, int[] currentNum, List<String> imageUrlList) {
        // The batch's count reaches size once, so the callback fires once per batch.
        currentNum[0]++;
        // For a list of two, the first finished item only logs 1/2; the second triggers onSuccess
        // and then logs 2/2.
        if (currentNum[0] == size) {
            callBack.onSuccess(JSON.toJSONString(imageUrlList));//图片上传完成 返回上传成功的url集合
        }
        LogUtils.d("已上传图片数量 ---> " + currentNum[0] + "/" + size);
    }


}
