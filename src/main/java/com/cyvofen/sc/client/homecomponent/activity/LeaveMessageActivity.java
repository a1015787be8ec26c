/*
 * Collects a text feedback message plus up to nine pictures and saves it to the server. Pictures
 * come from the shared ImagePicker, by camera or gallery, and are kept in selImageList, which the
 * grid adapter also shows. Picker and preview results come back through onActivityResult and
 * update that list. On submit, any pictures are uploaded first and the returned URLs go into the
 * feedback map, and a successful save reply closes the screen. Pictures whose path contains the
 * app's package name are deleted from disk when removed or when the screen is destroyed.
 */
package com.cyvofen.sc.client.homecomponent.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.meltavel.sc.baselibrary.utils.ArrayUtil;
import com.meltavel.sc.baselibrary.utils.FraCommUtil;
import com.meltavel.sc.baselibrary.utils.PermissionsUtils;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.dialog.HomeDialog;
import com.meltavel.sc.componentservice.utils.UplodeImageUtils;
import com.meltavel.sc.componentservice.utils.glide.GlideImageLoader;
import com.meltavel.smart_sdk.callback.ServiceCallback;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.ImageItemBean;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.cyvofen.sc.client.homecomponent.R;
import com.cyvofen.sc.client.homecomponent.adapter.ImagePickerAdapter;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;
import com.cyvofen.sc.client.homecomponent.mvp.model.LeaveMessageModelImpl;
import com.cyvofen.sc.client.homecomponent.mvp.presenter.LeaveMessagePresenterImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/home/LeaveMessageActivity")
public class LeaveMessageActivity extends MvpBaseActivity<LeaveMessagePresenterImpl, LeaveMessageModelImpl> implements View.OnClickListener, ImagePickerAdapter.OnRecyclerViewItemClickListener, AppContract.LeaveMessageView {

    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private EditText editview;
    private ImagePickerAdapter photoAdapter;
    /**
     * Upper bound on pictures, and each pick is limited to the slots still free.
     */
    private int maxImgCount = 9;
    /**
     * Shared with the grid adapter and changed in place, then handed back through setImages after
     * each change.
     */
    private List<ImageItem> selImageList = new ArrayList<>();
    private RecyclerView phone_list;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_leave_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        editview = findViewById(R.id.editview);
        TextView tv_length = findViewById(R.id.tv_length);
        phone_list = findViewById(R.id.phone_list);
        View tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        editview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The submit button is enabled only while there is text, so pictures alone can't
                // be sent; the counter shows the current length.
                if (TextUtils.isEmpty(editable)) {
                    tv_length.setText("0");
                    tv_submit.setEnabled(false);
                    tv_submit.setBackgroundResource(R.drawable.common_shape_corner_r6_c6cbd4_bg);
                } else {
                    tv_length.setText(String.valueOf(editable.length()));
                    tv_submit.setEnabled(true);
                    tv_submit.setBackgroundResource(R.drawable.common_shape_corner_r6_red_bg);
                }
            }
        });
        initImagePicker();
        initRecyclerView();
    }

    private void initImagePicker() {
        // ImagePicker is a singleton, so these settings stay for the whole app until changed
        // again.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        // This first limit is replaced before every pick by the number of free slots.
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪矩形
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    /**
     * 设置数据源
     */
    private void initRecyclerView() {
        // Four pictures per row.
        phone_list.setLayoutManager(new GridLayoutManager(this, 4));
        photoAdapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        photoAdapter.setOnItemClickListener(this);
        phone_list.setAdapter(photoAdapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            // With pictures, the loading dialog opens here and stays through both upload and save;
            // without pictures, submitData opens it.
            if (!ArrayUtil.isEmpty(selImageList)) {
                ArrayList<ImageItemBean> images = new ArrayList<>();
                for (ImageItem bean : selImageList) {
                    ImageItemBean imageItemBean = new ImageItemBean();
                    // Only the local path is copied, and the uploader gets no other picture
                    // fields.
                    imageItemBean.path = bean.path;
                    images.add(imageItemBean);
                }
                showLoadDialog();
                // The upload runs with two fixed category strings and reports through the
                // callback: onError and onInvalid close the dialog, while on success it stays open
                // until the save reply.
                new UplodeImageUtils().uploadImagesToOssObj(this, images, "PROPERTY", "APPLICATION", new ServiceCallback() {
                    @Override
                    public void onSuccess(String data) {
                        // The success data is read as a JSON array of strings, one URL per
                        // uploaded picture, and passed on as the image list.
                        ArrayList<String> imageUrls = (ArrayList<String>) JSON.parseArray(data, String.class);
                        submitData(imageUrls);
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        dismissDialog();
                        showToast(apiException.errorInfo.error);
                    }

                    @Override
                    public void onInvalid() {
                        dismissDialog();
                    }
                });
            } else {
                submitData(null);
            }
        }
    }

    private void submitData(ArrayList<String> imageUrls) {
        HashMap map = new HashMap<>();
        map.put("content", editview.getText().toString());
        ArrayList<HashMap> feedbackImageList = new ArrayList<>();
        // Each URL becomes its own map with a single imageUrl key. With no URLs the list is sent
        // empty, and the dialog opens here because the upload path did not open it.
        if (!ArrayUtil.isEmpty(imageUrls)) {
            for (String url : imageUrls) {
                HashMap hashMap = new HashMap();
                hashMap.put("imageUrl", url);
                feedbackImageList.add(hashMap);
            }
        } else {
            showLoadDialog();
        }
        map.put("customerFeedbackImageList", feedbackImageList);
        // Area, phone, nickname and open id come from stored preferences, tying the message to the
        // signed-in user and current area.
        map.put("areaId", SharedPreferenceHelper.getAreaId());
        map.put("areaName", SharedPreferenceHelper.getAreaName());
        map.put("phone", SharedPreferenceHelper.getUserInfo().getPhone());
        map.put("userName", SharedPreferenceHelper.getUserInfo().getNickName());
        map.put("wechatOpenId", SharedPreferenceHelper.getUserOpenId());
        mPresenter.feedbackSave(map);
    }

    /**
     * 图片添加Item
     */
    @Override
    public void onItemClick(View view, int position) {
        // Position -1 is the add slot, and any other position is a picture already chosen.
        if (position == -1) {
            HomeDialog showHeardListDialog = new HomeDialog(this);
            showHeardListDialog.initDialog(new String[]{"拍照", "从手机相册选择"}, new HomeDialog.HomeDialogOnClickListener() {
                @Override
                public void onClickBackListener(View view, int which, long id) {
                    PermissionsUtils
                            .getInstance()
                            .checkPermissions(
                                    LeaveMessageActivity.this,
                                    new String[]{
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.READ_EXTERNAL_STORAGE
                                    },
                                    new PermissionsUtils.IPermissionsResult() {
                                        @Override
                                        public void passPermissions() {
                                            if (which == 0) {
                                                // The limit is the free slot count, so with 3
                                                // pictures chosen at most 6 more can be picked.
                                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                                Intent intent = new Intent(LeaveMessageActivity.this, ImageGridActivity.class);
                                                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                                            } else if (which == 1) {
                                                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                                                Intent intent1 = new Intent(LeaveMessageActivity.this, ImageGridActivity.class);
                                                intent1.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, false); // 是否是直接打开相机
                                                startActivityForResult(intent1, REQUEST_CODE_SELECT);
                                            }
                                        }

                                        @Override
                                        public void forbidPermissions() {
                                            showToast("获取权限不通过");
                                        }
                                    });


                }
            }, true);
            showHeardListDialog.showSexDialog();
        } else {
            // Opens the preview with delete over all current pictures, starting at the tapped one;
            // the list it keeps comes back as RESULT_CODE_BACK.
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) photoAdapter.getImages());
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    @Override
    public void onItemDeleteClick(View view, int position) {
        if (position != -1) {
            // A path containing the package name points into the app's own storage, such as a
            // camera shot, and is removed from disk; gallery files are only dropped from the list.
            if (selImageList.get(position).path.contains(FraCommUtil.getPackageName(LeaveMessageActivity.this))) {
                File file = new File(selImageList.get(position).path);
                file.delete();
            }
            selImageList.remove(position);
            photoAdapter.setImages(selImageList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's own result codes are checked rather than RESULT_OK, so a result matching
        // neither branch changes nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // New picks are appended to those already chosen.
                    selImageList.addAll(images);
                    photoAdapter.setImages(selImageList);
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {//预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // The preview returns the full list left after deletions, so it replaces the
                    // current list rather than adding to it.
                    selImageList.clear();
                    selImageList.addAll(images);
                    photoAdapter.setImages(selImageList);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Every remaining picture is checked by the same package-name rule as a single deletion.
        for (ImageItem imageItem : selImageList) {//删除相机拍摄的生成的文件
            if (imageItem.path.contains(FraCommUtil.getPackageName(LeaveMessageActivity.this))) {
                File file = new File(imageItem.path);
                file.delete();
            }
        }
        super.onDestroy();
    }

    @Override
    public void showPostFeedbackSave(BaseCommonBean rsp) {
        dismissDialog();
        // On failure the screen stays with its text and pictures, so submitting again uploads the
        // pictures again.
        if (rsp.isSuccess()) {
            showToast("提交成功");
            finish();
        } else {
            showToast(rsp.getErrorMsg());
        }
    }

    @Override
    public void showError(com.meltavel.sc.basenetworkframe.net.exception.ApiException apiException) {
        dismissDialog();
        // Any presenter error closes the dialog opened for the upload or the save and shows the
        // error text.
        showToast(apiException.errorInfo.error);
    }

    @Override
    public Context getContext() {
        return null;
    }
}
