/*
 * Bottom-anchored, full-width dialog for picking one of three pay options (Wx, AliPay, cash), each
 * row shown only when the matching flag in PayTypeRsp.DataBean is set. Callers set data, money,
 * fromSorce and the hidden-money flag before the dialog is first shown, because onCreate reads
 * them once. On confirm, the chosen pay type is broadcast through DataTransmissionProvider as a
 * CommonAction whose tag depends on the source. The close icon broadcasts a close action instead.
 * Both paths dismiss the dialog.
 */
package com.meltavel.sc.componentservice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meltavel.sc.basenetworkframe.bean.BeanEnum;
import com.meltavel.sc.basenetworkframe.bean.chargecomponent.charge.rsp.PayTypeRsp;
import com.meltavel.sc.componentlibrary.eventbus.action.app.CommonAction;
import com.meltavel.sc.componentlibrary.eventbus.manager.DataTransmissionProvider;
import com.meltavel.sc.componentservice.R;

/**
 * 选择支付方式的对话框
 */

public class ChoosePayTypeDialog extends Dialog {

    private TextView tv_quota;
    private Context context;
    private View view;
    private String money;
    private LinearLayout llWx, llAliPay, llCash,llPayMoney;
    private TextView tvPayMoneyDes;
    private Button btCommit;
    private CheckBox cbWx;
    private CheckBox cbAliPay;
    private CheckBox cbCash;
    /**
     * Set only in the commit handler, from whichever checkbox is checked; it holds a
     * BeanEnum.PayTypeEnum name.
     */
    private String payType;
    private String fromSorce;
    private ImageView iv_close;
    /**
     * When true, onCreate hides the amount row and drops the amount from the button label.
     */
    private boolean isHiddenMoney = false;
    public boolean isHiddenMoney(){
        return isHiddenMoney;
    }
    public void setHiddenMoney(boolean isHiddenMoney){
        this.isHiddenMoney = isHiddenMoney;
    }
    public PayTypeRsp.DataBean getData() {
        return data;
    }

    public void setData(PayTypeRsp.DataBean data) {
        this.data = data;
    }

    /**
     * Must be non-null by the time onCreate runs, because getData() is dereferenced there without
     * a check.
     */
    private PayTypeRsp.DataBean data;
    private boolean iscancelable;
    private boolean isBackCancelable;

    /**
     * iscancelable goes to setCancelable, which governs the back key. isBackCancelable goes to
     * setCanceledOnTouchOutside, which governs taps outside the window.
     */
    public ChoosePayTypeDialog(Context context, boolean iscancelable, boolean isBackCancelable) {
        super(context, R.style.dialog_choose_paytype);
        this.context = context;
        this.iscancelable = iscancelable;
        this.isBackCancelable = isBackCancelable;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getFromSorce() {
        return fromSorce;
    }

    public void setFromSorce(String fromSorce) {
        this.fromSorce = fromSorce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_paytype, null);//获取自定义布局
        setContentView(view);
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        Window dialogWindow = getWindow();

        // Bottom gravity combined with the MATCH_PARENT width below makes the dialog a full-width
        // sheet at the bottom of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        tv_quota = (TextView) view.findViewById(R.id.tv_quota);
        btCommit = (Button) view.findViewById(R.id.btCommit);
        cbWx = (CheckBox) view.findViewById(R.id.cbWx);
        cbAliPay = (CheckBox) view.findViewById(R.id.cbAliPay);
        cbCash = (CheckBox) view.findViewById(R.id.cbCash);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);

        llWx = (LinearLayout) view.findViewById(R.id.llWx);
        llAliPay = (LinearLayout) view.findViewById(R.id.llAliPay);
        llCash = (LinearLayout) view.findViewById(R.id.llCash);
        tvPayMoneyDes = (TextView) view.findViewById(R.id.tvPayMoneyDes);
        llPayMoney = (LinearLayout) view.findViewById(R.id.llPayMoney);

        if (tv_quota != null) {
            tv_quota.setText(money);
        }
        if (btCommit != null) {
            // Hidden mode makes the amount row INVISIBLE, so it keeps its space, while the
            // description is set to GONE and takes none. Example: with money "25.00" and the mode
            // off, the button reads "确认收费￥25.00".
            if (isHiddenMoney){
                btCommit.setText("确认收费");
                llPayMoney.setVisibility(View.INVISIBLE);
                tvPayMoneyDes.setVisibility(View.GONE);
            }else {
                llPayMoney.setVisibility(View.VISIBLE);
                tvPayMoneyDes.setVisibility(View.VISIBLE);
                btCommit.setText("确认收费￥" + money);
            }

        }
        // Each option row is visible only when its flag in data is true.
        if (getData().isAlipay()) {
            llAliPay.setVisibility(View.VISIBLE);
        } else {
            llAliPay.setVisibility(View.GONE);
        }
        if (getData().isWechatPay()) {
            llWx.setVisibility(View.VISIBLE);
        } else {
            llWx.setVisibility(View.GONE);
        }

        if (getData().isOffline()) {
            llCash.setVisibility(View.VISIBLE);
        } else {
            llCash.setVisibility(View.GONE);
        }
        // The three listeners make the boxes behave like radio buttons, where checking one
        // unchecks the other two. Unchecking does nothing, so tapping the checked box can leave
        // none checked, and commit then rejects the choice with a toast.
        cbCash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbCash.setChecked(true);
                    cbAliPay.setChecked(false);
                    cbWx.setChecked(false);
                }
            }
        });
        cbWx.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbCash.setChecked(false);
                    cbWx.setChecked(true);
                    cbAliPay.setChecked(false);
                }
            }
        });
        cbAliPay.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbCash.setChecked(false);
                    cbAliPay.setChecked(true);
                    cbWx.setChecked(false);
                }
            }
        });
        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listeners keep at most one box checked. If several were checked, the later
                // ifs would win, with cash last.
                if (cbWx.isChecked() || cbAliPay.isChecked() || cbCash.isChecked()) {
                    if (cbWx.isChecked())
                        payType = BeanEnum.PayTypeEnum.WXPAY.toString();
                    if (cbAliPay.isChecked())
                        payType = BeanEnum.PayTypeEnum.ALIPAY.toString();
                    if (cbCash.isChecked())
                        payType = BeanEnum.PayTypeEnum.CASH.toString();
                    // The WORK_ORDER_DETAIL test is a separate if, followed by the ACCEPTED/CHARGE
                    // chain, so each source sends at most one action. A source matching none of
                    // them sends nothing but still dismisses the dialog, and a null source throws.
                    // Example: source CHARGE with cash checked sends a "charge_unpay_qr" action
                    // carrying CASH's name.
                    if (getFromSorce().equals(BeanEnum.ChoosePaySourceEnum.WORK_ORDER_DETAIL.toString())) {
                        DataTransmissionProvider.getInstance().sendMessage(new CommonAction("CHOOSE_PAY_TYPE_1", payType));
                    }
                    if (getFromSorce().equals(BeanEnum.ChoosePaySourceEnum.WORK_ORDER_ACCEPTED.toString())) {
                        DataTransmissionProvider.getInstance().sendMessage(new CommonAction("CHOOSE_PAY_TYPE_2", payType));
                    }else if(getFromSorce().equals(BeanEnum.ChoosePaySourceEnum.CHARGE.toString())) {
                        DataTransmissionProvider.getInstance().sendMessage(new CommonAction("charge_unpay_qr", payType));
                    }
                    // Dismissal happens only after a valid choice. With no box checked, the dialog
                    // stays open.
                    dismiss();
                } else {
                    Toast.makeText(context, "请选择支付方式！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close action carries an empty payload and is sent whatever the source.
                DataTransmissionProvider.getInstance().sendMessage(new CommonAction("CHARGE_QR_CLOSE", ""));
                dismiss();
            }
        });

    }
}
