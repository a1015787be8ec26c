/*
 * Shows the signed-in user's cached profile (avatar, masked phone, nickname, gender, age group)
 * and lets the user change each field, log out or open the unsubscribe screen. Clicks open dialogs
 * whose choices go to the presenter as a new MineBean with only the changed field set. The
 * presenter answers through the show* callbacks, which dismiss the loading dialog, save returned
 * data through SharedPreferenceHelper and redraw via initData. Avatar changes run through the
 * camera or gallery, onActivityResult, an image upload and then the same profile update. A phone
 * change runs in order: confirm the cached number, check the new number is unregistered, request a
 * code, then submit number and code.
 */
package com.cyvofen.sc.client.homecomponent.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.meltavel.sc.baselibrary.utils.FraCommUtil;
import com.meltavel.sc.baselibrary.utils.PermissionsUtils;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBean;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonBooleanBean;
import com.meltavel.sc.basenetworkframe.bean.BaseCommonStringBean;
import com.meltavel.sc.basenetworkframe.bean.homecomponent.rsp.UpdataUserInfoRsp;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.MineBean;
import com.meltavel.sc.basenetworkframe.bean.logincomponent.rsp.UserInfoBean;
import com.meltavel.sc.basenetworkframe.helper.SharedPreferenceHelper;
import com.meltavel.sc.basenetworkframe.login.LoginManager;
import com.meltavel.sc.componentlibrary.eventbus.action.app.CommonAction;
import com.meltavel.sc.componentlibrary.eventbus.manager.DataTransmissionProvider;
import com.meltavel.sc.componentservice.base.MvpBaseActivity;
import com.meltavel.sc.componentservice.dialog.EditTextDialog;
import com.meltavel.sc.componentservice.dialog.HomeDialog;
import com.meltavel.sc.componentservice.dialog.PhoneAndCodeDialog;
import com.meltavel.sc.componentservice.dialog.PhoneEdittextDialog;
import com.meltavel.sc.componentservice.utils.UplodeImageUtils;
import com.meltavel.sc.componentservice.utils.glide.GlideCircleTransform;
import com.meltavel.smart_sdk.callback.ServiceCallback;
import com.meltavel.smart_sdk.networkframe.bean.commonbean.ImageItemBean;
import com.meltavel.sc.basenetworkframe.net.exception.ApiException;
import com.cyvofen.sc.client.homecomponent.R;
import com.cyvofen.sc.client.homecomponent.mvp.constract.AppContract;
import com.cyvofen.sc.client.homecomponent.mvp.model.UserInfoModelImpl;
import com.cyvofen.sc.client.homecomponent.mvp.presenter.UserInfoPresenterImpl;

import java.io.File;
import java.util.ArrayList;

public class UserInformationActivity extends MvpBaseActivity<UserInfoPresenterImpl, UserInfoModelImpl> implements View.OnClickListener, AppContract.UserInfoView {

    private LinearLayout userIconLy;
    private ImageView userIconImg;
    private LinearLayout accountLy;
    private TextView accountTxt;
    private LinearLayout nicNameLy;
    private TextView nicNameTxt;
    private TextView nicNameSetTxt;
    private LinearLayout mLinearGender;
    private TextView mTvGender;
    private LinearLayout mLinearAge;
    private TextView mTvAge;
    private TextView personOutTxt;
    //当前选择对话框的选项
    private String[] photoKey;
    private LinearLayout userinformation_unsubscribe_ly;
    /**
     * Request code for the camera capture; onActivityResult matches it before reading the picker's
     * captured file.
     */
    private static final int CAMERA_QRCODE = 100;
    /**
     * Request code for the gallery pick, matched in onActivityResult to read the returned content
     * Uri.
     */
    private static final int PHOTO_QRCODE = 200;
    /**
     * Assigned only when the camera option is chosen; onActivityResult reads the captured file
     * from it for CAMERA_QRCODE results.
     */
    private ImagePicker imagePicker;
    /**
     * Camera capture file; each upload callback deletes it when it is non-null, whatever the
     * upload outcome.
     */
    private File takeImageFile;
    /**
     * Kept as a field so showGetMessageCode can start this dialog's countdown via startLoop after
     * a code is sent.
     */
    private PhoneAndCodeDialog phoneAndCodeDialog;
    /**
     * Number last passed to sendCode; used for the code request and written into the cache after a
     * successful phone update.
     */
    private String checkPhone;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_userinformation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binds views, then registers this activity as click listener for every row so onClick
        // dispatches by view id; initData at the end fills the rows from the cache.
        userIconLy= (LinearLayout) findViewById(R.id.userinformation_usericon_ly);
        userIconImg= (ImageView) findViewById(R.id.userinformation_usericon_img);
        accountLy= (LinearLayout) findViewById(R.id.userinformation_account_ly);
        accountTxt= (TextView) findViewById(R.id.userinformation_account_txt);
        nicNameLy= (LinearLayout) findViewById(R.id.userinformation_nicname_ly);
        nicNameTxt= (TextView) findViewById(R.id.userinformation_nicname_txt);
        nicNameSetTxt= (TextView) findViewById(R.id.userinformation_nicname_set_txt);
        mLinearGender = findViewById(R.id.userinformation_gender_ly);
        mTvGender = findViewById(R.id.userinformation_gender_txt);
        mLinearAge = findViewById(R.id.userinformation_age_ly);
        mTvAge = findViewById(R.id.userinformation_age_txt);
        personOutTxt= (TextView) findViewById(R.id.person_out_txt);
        userinformation_unsubscribe_ly = findViewById(R.id.userinformation_unsubscribe_ly);
        userIconLy.setOnClickListener(this);
        nicNameLy.setOnClickListener(this);
        mLinearGender.setOnClickListener(this);
        accountLy.setOnClickListener(this);
        mLinearAge.setOnClickListener(this);
        personOutTxt.setOnClickListener(this);
        userinformation_unsubscribe_ly.setOnClickListener(this);
        initData();
    }

    /**
     * Redraws all rows from the cached MineBean; it runs at start-up and again after each
     * successful update, so the screen shows what was last saved.
     */
    private void initData() {
        MineBean mineBean = SharedPreferenceHelper.getUserInfo();
        // Circle-cropped avatar; the default photo drawable is shown when the load fails.
        Glide.with(this).load(mineBean.getHeadUrl()).transform(new GlideCircleTransform(this)).error(R.drawable.defult_photo_icon).into(userIconImg);
        String account = mineBean.getPhone();
        // Masks characters 3 to 6 of numbers at least 11 long: "12345678901" becomes "123" +
        // "****" + "8901" = "123****8901". Shorter or empty numbers are shown as an empty string.
        if (!TextUtils.isEmpty(account)&&account.length()>=11){
            account=account.substring(0,3).concat("****").concat(account.substring(7,account.length()));
        }else {
            account="";
        }
        com.meltavel.sc.baselibrary.utils.TextUtils.filtNullString(accountTxt,account);
        com.meltavel.sc.baselibrary.utils.TextUtils.filtNullString(nicNameTxt,mineBean.getNickName());
        String sexType = mineBean.getSexType();
        // Stored values are "Male" and "Female", matched case-insensitively; any other value, null
        // included, shows "未知".
        if ("Male".equalsIgnoreCase(sexType)) {
            mTvGender.setText("男");
        } else if ("Female".equalsIgnoreCase(sexType)) {
            mTvGender.setText("女");
        } else {
            mTvGender.setText("未知");
        }
        com.meltavel.sc.baselibrary.utils.TextUtils.filtNullString(mTvAge,mineBean.getAgeGroup());
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.userinformation_usericon_ly) {
            HomeDialog userIconDialog = new HomeDialog(this);
            // Reassigning photoKey on every open keeps the field pointing at the options of the
            // dialog shown last, which the gender and age listeners read when clicked.
            photoKey =new String[]{"拍照","从手机相册选择"};
            userIconDialog.initDialog(photoKey, new HomeDialog.HomeDialogOnClickListener() {
                @Override
                public void onClickBackListener(View view, final int which, long id) {
                    // Camera and storage permissions are both requested whichever option was
                    // picked; on denial only a toast is shown.
                    PermissionsUtils.getInstance().checkPermissions(UserInformationActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionsUtils.IPermissionsResult() {
                        @Override
                        public void passPermissions() {
                            // Index 0 is "拍照" and launches the camera with CAMERA_QRCODE; index 1
                            // opens the system picker for any image type with PHOTO_QRCODE.
                            if (which == 0) {
                                imagePicker = ImagePicker.getInstance();
                                imagePicker.takePicture(UserInformationActivity.this, CAMERA_QRCODE);
                            } else if (which == 1) {
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(intent, PHOTO_QRCODE);
                            }

                        }

                        @Override
                        public void forbidPermissions() {
                            showToast("获取权限不通过");
                        }
                    });
                }
            },true);
            userIconDialog.showSexDialog();
        } else if (viewId == R.id.userinformation_account_ly) {
            PhoneEdittextDialog phoneEdittextDialog=new PhoneEdittextDialog(this);
            phoneEdittextDialog.createDialog();
            // The cache fills the hints with the first three digits and digits 7 to 10 of the
            // stored number, matching the mask in initData; numbers shorter than 11 leave the
            // hints unset.
            final MineBean userInfo = SharedPreferenceHelper.getUserInfo();
            String cachedPhone = userInfo.getPhone();
            if (!TextUtils.isEmpty(cachedPhone) && cachedPhone.length() >= 11) {
                phoneEdittextDialog.setTv1(cachedPhone.substring(0,3));
                phoneEdittextDialog.setTv2(cachedPhone.substring(7,11));
            }
            phoneEdittextDialog.setContentCallBack(new PhoneEdittextDialog.CommitContent() {
                @Override
                public void setCommitContent(String content) {
                    // The typed text must equal the cached phone exactly before the new-number
                    // dialog opens; otherwise a verification-failed toast appears and nothing is
                    // sent.
                    if (content.equals(userInfo.getPhone())){
                        sendMessageCodeDialog();
                    }else {
                        showToast("手机号验证错误");
                    }
                }
            });
        } else if (viewId == R.id.userinformation_nicname_ly) {
            EditTextDialog userInfoDialog = new EditTextDialog(this);
            userInfoDialog.createDialog();
            // The submitted text is sent unchanged in a bean carrying only the nickname; the
            // loading dialog stays until showPutUserInfor or showError dismisses it.
            userInfoDialog.setContentVisibility(false);
            userInfoDialog.setEditHintContent("请输入新昵称");
            userInfoDialog.setContentCallBack(new EditTextDialog.CommitContent() {
                @Override
                public void setCommitContent(String content) {
                    showLoadDialog();
                    MineBean bean = new MineBean();
                    bean.setNickName(content);
                    mPresenter.putUserInfor(bean);
                }
            });
        } else if (viewId == R.id.userinformation_gender_ly) {
            HomeDialog userInfoHomeDialog = new HomeDialog(this);
            photoKey =new String[]{"男","女"};
            userInfoHomeDialog.initDialog(photoKey, new HomeDialog.HomeDialogOnClickListener() {
                @Override
                public void onClickBackListener(View view, int position, long id) {
                    // A position of -2 ends the callback without showing the loading dialog or
                    // sending a request.
                    if (position==-2){
                        return;
                    }
                    showLoadDialog();
                    // Labels map back to stored values: "男" sends "Male", any other choice sends
                    // "Female".
                    if (photoKey[position].equals("男")){
                        MineBean bean = new MineBean();
                        bean.setSexType("Male");
                        mPresenter.putUserInfor(bean);
                    }else {
                        MineBean bean = new MineBean();
                        bean.setSexType("Female");
                        mPresenter.putUserInfor(bean);
                    }
                }
            },true);
            userInfoHomeDialog.showSexDialog();
        } else if (viewId == R.id.userinformation_age_ly) {
            HomeDialog ageHomeDialog = new HomeDialog(this);
            photoKey =new String[]{"70前","70后","80后","90后","00后","10后"};
            ageHomeDialog.initDialog(photoKey, new HomeDialog.HomeDialogOnClickListener() {
                @Override
                public void onClickBackListener(View view, int position, long id) {
                    if (position==-2){
                        return;
                    }
                    showLoadDialog();
                    MineBean bean = new MineBean();
                    // The shown label itself, for example "80后", is sent as the age group, so
                    // stored values match the texts in photoKey.
                    bean.setAgeGroup(photoKey[position]);
                    mPresenter.putUserInfor(bean);
                }
            },false);
            ageHomeDialog.showSexDialog();
        } else if (viewId == R.id.person_out_txt) {
            // The loading dialog stays open until showPutLogout or showError handles the logout
            // result.
            showLoadDialog();
            mPresenter.logout();
        } else if (viewId == R.id.userinformation_unsubscribe_ly) {
            startActivity(UnsubscribePersonInfoActivity.class);
        }
    }

    /**
     * Second step of the phone change. sendCode records the number in checkPhone before the
     * registration check, because showPostCheckRegisterPhone and showUpdatePhone read it later;
     * commit passes code and number to updatePhone.
     */
    private void sendMessageCodeDialog() {
        phoneAndCodeDialog = new PhoneAndCodeDialog(this);
        phoneAndCodeDialog.createDialog();
        phoneAndCodeDialog.setContentCallBack(new PhoneAndCodeDialog.CommitContent() {
            @Override
            public void setCommitContent(String phone, String code) {
                showLoadDialog();
                mPresenter.updatePhone(code,phone);
            }

            @Override
            public void sendCode(String phone) {
                showLoadDialog();
                checkPhone=phone;
                mPresenter.postCheckRegisterPhone(phone);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results take the file from the picker, not from the Intent, and upload only when
        // file and path are non-null; results other than RESULT_OK do nothing.
        if (requestCode == CAMERA_QRCODE && resultCode == Activity.RESULT_OK) {
            takeImageFile = imagePicker.getTakeImageFile();
            if (takeImageFile != null && takeImageFile.getPath() != null) {
                postPhoto(takeImageFile.getPath());
            }
        } else if (requestCode == PHOTO_QRCODE && resultCode == Activity.RESULT_OK) {
            if (data != null&&data.getData()!=null) {
                Uri uri = data.getData();
                // Gallery results convert the content Uri to a File through FraCommUtil and upload
                // its path.
                File file = FraCommUtil.getUriToFile(this, uri);
                postPhoto(file.getPath());
            }
        }


    }
    /**
     * 上传资源文件
     ***/
    private void postPhoto(String path) {
        // Wraps the path as the single ImageItemBean of the upload list; the loading dialog opened
        // here stays through the profile update on success and is dismissed on every other
        // outcome.
        showLoadDialog();
        UplodeImageUtils uplodeImageUtils = new UplodeImageUtils();
        ArrayList<ImageItemBean> imagePaths = new ArrayList<>();
        ImageItemBean imageItemBean = new ImageItemBean();
        imageItemBean.path = path;
        imagePaths.add(imageItemBean);
        uplodeImageUtils.uploadImagesToOssObj(this,  imagePaths, "PROPERTY", "APPLICATION", new ServiceCallback() {

            @Override
            public void onSuccess(String successStr) {
                // The captured camera file is removed on success, invalid and error alike, once
                // the upload has finished.
                if (takeImageFile!=null){
                    takeImageFile.delete();
                }
                // The success payload is parsed as a JSON array of strings; its first entry
                // becomes the new head URL, sent like any other field change, while an empty array
                // just closes the loading dialog.
                ArrayList<String> list = (ArrayList<String>) JSON.parseArray(successStr, String.class);
                if (list.size() > 0) {
                    MineBean bean = new MineBean();
                    bean.setHeadUrl(list.get(0));
                    mPresenter.putUserInfor(bean);
                } else {
                    dismissDialog();
                }
            }

            @Override
            public void onInvalid() {
                if (takeImageFile!=null){
                    takeImageFile.delete();
                }
                dismissDialog();
            }

            @Override
            public void onError(ApiException ex) {
                if (takeImageFile!=null){
                    takeImageFile.delete();
                }
                dismissDialog();
                showToast(ex.errorInfo.error);
            }


        });
    }

    /**
     * Shared result of every putUserInfor call (nickname, gender, age, avatar): on success it
     * saves the returned data, sends a "mine_refresh" CommonAction through
     * DataTransmissionProvider and redraws; on failure it toasts the server message.
     */
    @Override
    public void showPutUserInfor(UpdataUserInfoRsp updataUserInfoRsp) {
        dismissDialog();
        if (updataUserInfoRsp.isSuccess()){
            SharedPreferenceHelper.saveUserInfo(updataUserInfoRsp.getData());
            DataTransmissionProvider.getInstance().sendMessage(new CommonAction("mine_refresh", null));
            initData();
        }else {
            showToast(updataUserInfoRsp.getErrorMsg());
        }
    }

    /**
     * On success LoginManager performs the sign-out; on failure the screen stays and the server
     * message is shown.
     */
    @Override
    public void showPutLogout(BaseCommonBean baseCommonBean) {
        dismissDialog();
        if (baseCommonBean.isSuccess()){
           new LoginManager().logout();
        }else {
            showToast(baseCommonBean.getErrorMsg());
        }
    }

    /**
     * Failure path for presenter requests: closes the loading dialog and toasts the error text
     * carried by the ApiException.
     */
    @Override
    public void showError(com.meltavel.sc.basenetworkframe.net.exception.ApiException ex) {
        dismissDialog();
        showToast(ex.errorInfo.error);
    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Third step of the phone change: on success it starts the countdown on phoneAndCodeDialog,
     * which sendMessageCodeDialog must have created earlier.
     */
    @Override
    public void showGetMessageCode(BaseCommonStringBean requestStringBean) {
        dismissDialog();
        if (requestStringBean.isSuccess()){
            phoneAndCodeDialog.startLoop();
            showToast(getString(R.string.common_login_detail_info_01));
        }else {
            showToast(requestStringBean.getErrorMsg());
        }
    }

    /**
     * For an unregistered number the loading dialog from sendCode stays open, because the code
     * request follows and showGetMessageCode closes it; registered numbers and failed checks close
     * it here.
     */
    @Override
    public void showPostCheckRegisterPhone(BaseCommonBooleanBean baseCommonBooleanBean) {
        if (baseCommonBooleanBean.isSuccess()){
            // isData() false is the unregistered case that continues to the code request with the
            // number saved in checkPhone.
            if (!baseCommonBooleanBean.isData()){
                //未注册
                mPresenter.getMessageCode("UPDATE_PHONE",checkPhone);
            }else {
                showToast("该手机号已注册,请联系物业修改");
                dismissDialog();
            }
        }else {
            dismissDialog();
            showToast(baseCommonBooleanBean.getErrorMsg());
        }
    }

    /**
     * Final step: on success the cache is rebuilt from the stored age, head URL, nicknames, real
     * name and gender, with checkPhone, the number the code was sent to, as the phone, then saved
     * and redrawn.
     */
    @Override
    public void showUpdatePhone(BaseCommonBean requestBooleanBean) {
        dismissDialog();
        if (requestBooleanBean.isSuccess()){
            MineBean userInfo = SharedPreferenceHelper.getUserInfo();
            UserInfoBean.UserAccountDetailsResponseBean detailsResponseBean=new UserInfoBean.UserAccountDetailsResponseBean();
            detailsResponseBean.setAgeGroup(userInfo.getAgeGroup());
            detailsResponseBean.setHeadUrl(userInfo.getHeadUrl());
            detailsResponseBean.setNickName(userInfo.getNickName());
            detailsResponseBean.setPhone(checkPhone);
            detailsResponseBean.setRealName(userInfo.getRealName());
            detailsResponseBean.setSexType(userInfo.getSexType());
            SharedPreferenceHelper.saveUserInfo(detailsResponseBean);
            initData();
        }else {
            showToast(requestBooleanBean.getErrorMsg());
        }
    }
}
