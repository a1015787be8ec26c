/*
 * Opens each dialog class on a plain AppCompatActivity under Robolectric, then takes the dialog
 * just shown from ShadowDialog. It taps that dialog's buttons or list rows and checks what reached
 * the caller's callback. Callbacks append a tag or the handed-back values to calls, a new list for
 * each test instance, so each assertion compares the whole list with the expected entries. The
 * time pickers compare against today's date formatted at run time, and the pay-type dialog is
 * checked through an EventBus subscriber rather than a callback.
 */
package com.meltavel.sc.componentservice.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meltavel.sc.baselibrary.app.FraApplication;
import com.meltavel.sc.basenetworkframe.bean.BeanEnum;
import com.meltavel.sc.basenetworkframe.bean.TestBean;
import com.meltavel.sc.basenetworkframe.bean.chargecomponent.charge.rsp.PayTypeRsp;
import com.meltavel.sc.componentlibrary.eventbus.action.app.CommonAction;
import com.meltavel.sc.componentservice.R;
import com.meltavel.sc.componentservice.view.SelectTimeDialogSQBJ;
import com.meltavel.sc.componentservice.view.workorder.NewTimeDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Each offered dialog opens with its layout and hands the user's choice back to its caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FraApplication.class)
public class DialogsTest {
    private AppCompatActivity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // A fresh host activity for each test gives the dialogs a window context.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * ShadowDialog returns the most recently shown dialog, so call this only after the code under
     * test has shown one; it fails at once when none has been shown.
     */
    private static Dialog latest() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d;
    }

    /**
     * Idling the main looper after the click runs any work the click posted before the caller
     * asserts.
     */
    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly; no key events or focus changes are simulated.
     */
    private static void type(Dialog d, int id, String s) {
        ((EditText) d.findViewById(id)).setText(s);
    }

    /**
     * Formats the current date with the given pattern and the default locale; the date-picker
     * tests use it as the expected date prefix.
     */
    private static String today(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    @Test
    public void confirmDialogConfirms() {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.creataDialog();
        dialog.setContent("确认删除？");
        // The content and callback are set after creataDialog, yet the shown dialog reflects them,
        // so they act on the dialog already built.
        dialog.setCashFlowIml(() -> calls.add("confirm"));
        Dialog d = latest();
        assertEquals("确认删除？", text(d, R.id.tv_content));
        // Here tv_quit_btn is the confirm button: tapping it calls the callback and dismisses the
        // dialog.
        click(d, R.id.tv_quit_btn);
        assertEquals(Arrays.asList("confirm"), calls);
        assertFalse(d.isShowing());
    }

    @Test
    public void confirmCancleDialogReportsCancel() {
        ConfirmCancleDialog dialog = new ConfirmCancleDialog(activity);
        dialog.creataDialog();
        dialog.setCashFlowIml(new ConfirmCancleDialog.CashFlowIml() {
            @Override
            public void confirmCashClick() {
                calls.add("confirm");
            }

            @Override
            public void conCancleClick() {
                calls.add("cancel");
            }
        });
        click(latest(), R.id.tv_cancel_btn);
        assertEquals(Arrays.asList("cancel"), calls);
    }

    @Test
    public void confirmCancelFalseDialogOffersOnlyConfirm() {
        ConfirmCancelFalseDialog dialog = new ConfirmCancelFalseDialog(activity);
        dialog.creataDialog();
        dialog.setCashFlowIml(() -> calls.add("confirm"));
        Dialog d = latest();
        // The cancel button is hidden, leaving confirm as the only button to tap.
        assertEquals(View.GONE, d.findViewById(R.id.tv_cancel_btn).getVisibility());
        click(d, R.id.tv_quit_btn);
        assertEquals(Arrays.asList("confirm"), calls);
    }

    @Test
    public void commonDialogShowsItsTextsAndConfirms() {
        CommonDialog dialog = new CommonDialog(activity);
        dialog.creataDialog();
        // The arguments are content, cancel label and confirm label, as the asserts on tvCancle
        // and tvConfirm show.
        dialog.setContent("版本过旧", "稍后", "更新");
        dialog.setCallBack(new CommonDialog.CallBack() {
            @Override
            public void confirmCashClick() {
                calls.add("confirm");
            }

            @Override
            public void conCancleClick() {
                calls.add("cancel");
            }
        });
        Dialog d = latest();
        assertEquals("更新", text(d, R.id.tvConfirm));
        assertEquals("稍后", text(d, R.id.tvCancle));
        click(d, R.id.tvConfirm);
        assertEquals(Arrays.asList("confirm"), calls);
    }

    @Test
    public void normalDialogReportsBack() {
        NormalDialog dialog = new NormalDialog(activity);
        dialog.creataDialog();
        dialog.setNormalClick(new NormalDialog.NormalClick() {
            @Override
            public void dialogConfirmClick() {
                calls.add("confirm");
            }

            @Override
            public void dialogBackClick() {
                calls.add("back");
            }
        });
        // tv_cancel_btn reports through dialogBackClick.
        click(latest(), R.id.tv_cancel_btn);
        assertEquals(Arrays.asList("back"), calls);
    }

    @Test
    public void downloadDialogConfirms() {
        DownloadDialog dialog = new DownloadDialog(activity);
        dialog.creataDialog();
        dialog.setContent("发现新版本");
        dialog.setCashFlowIml(new DownloadDialog.CallBack() {
            @Override
            public void confirmCashClick() {
                calls.add("download");
            }

            @Override
            public void conCancleClick() {
                calls.add("cancel");
            }
        });
        click(latest(), R.id.tv_quit_btn);
        assertEquals(Arrays.asList("download"), calls);
    }

    @Test
    public void grapSheetConfirmDialogConfirms() {
        GrapSheetConfirmDialog dialog = new GrapSheetConfirmDialog(activity);
        dialog.creataDialog();
        dialog.setCashFlowIml(new GrapSheetConfirmDialog.CashFlowIml() {
            @Override
            public void confirmCashClick() {
                calls.add("grab");
            }

            @Override
            public void conCancleClick() {
                calls.add("cancel");
            }
        });
        click(latest(), R.id.tv_quit_btn);
        assertEquals(Arrays.asList("grab"), calls);
    }

    @Test
    public void phoneAndCodeDialogHandsBackPhoneAndCode() {
        PhoneAndCodeDialog dialog = new PhoneAndCodeDialog(activity);
        dialog.createDialog();
        dialog.setContentCallBack(new PhoneAndCodeDialog.CommitContent() {
            @Override
            public void setCommitContent(String phone, String code) {
                calls.add(phone + "/" + code);
            }

            @Override
            public void sendCode(String phone) {
                calls.add("send " + phone);
            }
        });
        Dialog d = latest();
        type(d, R.id.et_phone_number, "13812345678");
        type(d, R.id.et_code, "1234");
        // Confirm hands back both fields together and does not trigger sendCode.
        click(d, R.id.tv_quit_btn);
        assertEquals(Arrays.asList("13812345678/1234"), calls);
    }

    @Test
    public void businessMaterialTypeDialogHandsBackTextAndType() {
        BusinessMaterialTypeEditTextDialog dialog = new BusinessMaterialTypeEditTextDialog(activity);
        dialog.createDialog();
        dialog.setContentCallBack((content, type) -> calls.add(content + "/" + type));
        Dialog d = latest();
        ((CheckBox) d.findViewById(R.id.cbPay)).setChecked(true);
        assertFalse(((CheckBox) d.findViewById(R.id.cbCharge)).isChecked());
        type(d, R.id.etContent, "水泥");
        click(d, R.id.tv_quit_btn);
        assertEquals(Arrays.asList("水泥/Pay"), calls);
    }

    /**
     * Registered on the default EventBus to see what the dialog posts; it records type=data for
     * each CommonAction.
     */
    public static class PayTypeSubscriber {
        final List<String> got = new ArrayList<>();

        @Subscribe
        public void onEvent(CommonAction action) {
            got.add(action.getType() + "=" + action.getData());
        }
    }

    @Test
    public void choosePayTypeDialogPostsTheChosenType() {
        PayTypeRsp.DataBean data = new PayTypeRsp.DataBean();
        data.setWechatPay(true);
        data.setAlipay(false);
        data.setOffline(true);
        ChoosePayTypeDialog dialog = new ChoosePayTypeDialog(activity, true, true);
        dialog.setData(data);
        // The money string follows a fixed prefix in the commit button label, so 12.50 becomes
        // 确认收费￥12.50.
        dialog.setMoney("12.50");
        dialog.setFromSorce(BeanEnum.ChoosePaySourceEnum.CHARGE.toString());
        PayTypeSubscriber subscriber = new PayTypeSubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            dialog.show();
            Dialog d = latest();
            assertEquals("确认收费￥12.50", text(d, R.id.btCommit));
            // Alipay is off in the data, so its row is hidden.
            assertEquals(View.GONE, d.findViewById(R.id.llAliPay).getVisibility());
            click(d, R.id.btCommit);
            // Committing with no method checked shows a toast and posts nothing, so got stays
            // empty until a box is checked.
            assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());
            ((CheckBox) d.findViewById(R.id.cbWx)).setChecked(true);
            click(d, R.id.btCommit);
            // With CHARGE as the source and WeChat checked, the posted action has type
            // charge_unpay_qr and the WXPAY enum as its data.
            assertEquals(Arrays.asList("charge_unpay_qr=" + BeanEnum.PayTypeEnum.WXPAY), subscriber.got);
            assertFalse(d.isShowing());
        } finally {
            // Unregistered in finally, so a failed assert does not leave the subscriber on the
            // shared default bus for later tests.
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Test
    public void choosePositionTypeDialogHandsBackTheTappedType() {
        ChoosePositionTypeDialog dialog = new ChoosePositionTypeDialog(activity);
        dialog.createDialog("选择位置类型");
        dialog.setSelectedCategoryListener(item -> calls.add(item.getValue()));
        dialog.showDialog();
        Dialog d = latest();
        // Idles so the RecyclerView lays out its rows before getChildAt is used.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("选择位置类型", text(d, R.id.tvTitle));
        RecyclerView list = d.findViewById(R.id.recycleView);
        // Four types are offered; the third row, index 2, carries EQUIPMENT_ROOM, and tapping its
        // name also closes the dialog.
        assertEquals(4, list.getAdapter().getItemCount());
        list.getChildAt(2).findViewById(R.id.tvName).performClick();
        assertEquals(Arrays.asList("EQUIPMENT_ROOM"), calls);
        assertFalse(d.isShowing());
    }

    @Test
    public void customerProgressDialogShowsTheProgress() {
        CustomerProgressDialog dialog = new CustomerProgressDialog(activity);
        dialog.creataDialog(false);
        dialog.setContent("正在上传");
        // 1 of 4 shows as the fraction 1/4 and as 1 * 100 / 4 = 25%.
        dialog.setProgress(1, 4);
        Dialog d = latest();
        assertEquals("1/4", text(d, R.id.tvTotle));
        assertEquals("25%", text(d, R.id.tvProgress));
        // Reaching the total keeps the dialog open at first; it closes by itself within two
        // seconds of main-looper time, which idleFor advances.
        dialog.setProgress(4, 4);
        assertTrue(d.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(d.isShowing());
    }

    @Test
    public void showAlertBottomDialogHandsBackTheTappedRow() {
        TestBean a = new TestBean();
        a.setContent("拍照");
        TestBean b = new TestBean();
        b.setContent("相册");
        // The listener gets the zero-based position of the tapped row, so the second row reports
        // 1.
        ShowAlertDialog.showBottomDialog(activity, Arrays.asList(a, b), po -> calls.add("row " + po));
        Dialog bottom = latest();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = bottom.findViewById(R.id.bottom_dialog_list);
        assertEquals("相册", ((TextView) list.getChildAt(1).findViewById(R.id.text)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList("row 1"), calls);
    }

    @Test
    public void permissionDescribeDialogShowsWhyAndCloses() {
        // The test checks only the description text, and that the static dismissDialog closes the
        // dialog shown last.
        PermissionDescribeDialog.showPermissionDialog(activity, "定位权限", "用于查找附近小区", android.view.Gravity.START, true);
        Dialog d = latest();
        assertEquals("用于查找附近小区", text(d, R.id.tv_content));
        PermissionDescribeDialog.dismissDialog();
        assertFalse(d.isShowing());
    }

    @Test
    public void selectTimeDialogWorkOrderNewConfirmsARange() {
        // The callback gets the start and end strings; confirmed unchanged, the start begins with
        // today's date.
        SelectTimeDialogWorkOrderNew dialog = new SelectTimeDialogWorkOrderNew(activity, new TextView(activity), (s, e) -> calls.add(s + "~" + e));
        dialog.createDialog();
        dialog.showDialog();
        click(latest(), R.id.tvWorkOrderConfirm);
        assertEquals(1, calls.size());
        assertTrue(calls.get(0).startsWith(today("yyyy-MM-dd")));
    }

    @Test
    public void workOrderSearchSelectTimeDialogHandsBackTheDay() {
        // Confirmed unchanged, the dialog hands back today's date as yyyy-MM-dd.
        WorkOrderSearchSelectTimeDialog dialog = new WorkOrderSearchSelectTimeDialog(activity, calls::add);
        dialog.createDialog();
        dialog.showDialog();
        click(latest(), R.id.tvWorkOrderConfirm);
        assertEquals(Arrays.asList(today("yyyy-MM-dd")), calls);
    }

    @Test
    public void selectTimeDialogSqbjHandsBackTheChosenTime() {
        TextView target = new TextView(activity);
        // Opens with a 00:00 to 23:59 range; the chosen value is also written into the target
        // TextView.
        SelectTimeDialogSQBJ dialog = new SelectTimeDialogSQBJ(activity, target, null, "00:00", "23:59", false, true);
        dialog.setSelectTimeListener(calls::add);
        dialog.show();
        // The dialog itself is passed to click, since this class is itself the Dialog that show()
        // displays.
        click(dialog, R.id.dialogExpdt_ok_button);
        assertEquals(1, calls.size());
        // The default time falls in the 12 o'clock hour, so the result is today's date in year,
        // month and day characters, then a space and 12:.
        assertTrue(calls.get(0).startsWith(today("yyyy年MM月dd日") + " 12:"));
        assertEquals(calls.get(0), target.getText().toString());

        // Made with the short constructor, it opens the whole day.
        TextView plainTarget = new TextView(activity);
        SelectTimeDialogSQBJ plain = new SelectTimeDialogSQBJ(activity, plainTarget);
        plain.show();
        click(plain, R.id.dialogExpdt_ok_button);
        assertTrue(plainTarget.getText().toString().startsWith(today("yyyy年MM月dd日") + " 12:"));
    }

    @Test
    public void newTimeDialogHandsBackTheChosenTime() {
        NewTimeDialog dialog = new NewTimeDialog(activity);
        dialog.setStartTime(true);
        dialog.setSelectedTimeListener(new NewTimeDialog.SelectedTimeListener() {
            @Override
            public void selectedTime(String time, boolean isStartTime) {
                calls.add(time + " " + isStartTime);
            }

            @Override
            public void cancelTime(String time) {
                calls.add("cancel");
            }
        });
        // The start-time flag and the listener are both set before createDialog.
        dialog.createDialog();
        dialog.showDialog();
        click(latest(), R.id.tv_confirm);
        assertEquals(1, calls.size());
        // The seconds are always :00, and the trailing flag echoes setStartTime(true).
        assertTrue(calls.get(0), calls.get(0).matches(today("yyyy-MM-dd") + " \\d\\d:\\d\\d:00 true"));
    }
}
