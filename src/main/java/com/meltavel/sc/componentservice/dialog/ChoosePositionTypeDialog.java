/*
 * Shows a centred list dialog that offers four fixed position types and reports the one the user
 * taps. The caller builds it once with createDialog(title), registers a SelectedCategoryListener,
 * and then calls showDialog(). Building the dialog inflates the layout, fills the list through
 * initAdapter(), and sizes the window. Each row's click handler sends its PositionType to the
 * listener and then closes the dialog. The cancel text closes the dialog without a callback.
 */
package com.meltavel.sc.componentservice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltavel.sc.baselibrary.utils.TextUtils;
import com.meltavel.sc.componentservice.R;

import java.util.ArrayList;
import java.util.List;

public class ChoosePositionTypeDialog extends BaseDialog {
    private Context mContext;
    private Dialog dialog;
    private RecyclerView recyclerview;
    private TextView tvCancel;
    private TextView tvTitle;
    private MyAdapter1 myAdapter1;
    private SelectedCategoryListener selectedCategoryListener;
    /**
     * Backing list for the adapter. It is cleared and refilled by initAdapter(), so it only ever
     * holds the four entries added there.
     */
    private List<PositionType> positionTypeList = new ArrayList<>();

    public ChoosePositionTypeDialog(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Must run before showDialog(), which does nothing while dialog is still null. Each call
     * builds a new Dialog and a new adapter.
     */
    public void createDialog(String title) {
        dialog = new Dialog(mContext, R.style.custom_dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_dialog_position_type,
                null);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        recyclerview = (RecyclerView) view.findViewById(R.id.recycleView);
        // Needs recyclerview to be looked up first, because initAdapter() sets its layout manager
        // and adapter.
        initAdapter();
        tvTitle.setText(title);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        // Inherited helpers from BaseDialog. The window attributes set below are written after
        // them, so the width, margin and padding set here are the last values applied.
        setDialogLocation(dialog, Gravity.CENTER, R.style.DialogStyle);
        setDialogWidth(dialog, mContext, 0, 80);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0f;
        window.setAttributes(lp);
        // A minimum width equal to the screen's pixel width, together with zero decor padding,
        // lets the transparent window span the full screen width.
        window.getDecorView().setMinimumWidth(mContext.getResources().getDisplayMetrics()
                .widthPixels);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Builds four PositionType entries, each pairing a label shown in the row with a code for the
     * listener. Clearing first means a repeated call still leaves exactly four entries rather than
     * eight.
     */
    public void initAdapter() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        myAdapter1 = new MyAdapter1();
        recyclerview.setAdapter(myAdapter1);
        positionTypeList.clear();
        PositionType building = new PositionType();
        building.setName("楼宇");
        building.setValue("BUILDING");
        positionTypeList.add(building);
        PositionType unit = new PositionType();
        unit.setName("单元");
        unit.setValue("UNIT");
        positionTypeList.add(unit);
        PositionType equipmentRoom = new PositionType();
        equipmentRoom.setName("设备间");
        equipmentRoom.setValue("EQUIPMENT_ROOM");
        positionTypeList.add(equipmentRoom);
        PositionType patrolPosition = new PositionType();
        patrolPosition.setName("巡检点");
        patrolPosition.setValue("PATROL_POSITION");
        positionTypeList.add(patrolPosition);
        // The adapter receives this same list instance, so later changes to positionTypeList
        // affect what it holds.
        myAdapter1.setNewData(positionTypeList);
    }

    /**
     * The isShowing() check makes repeated calls harmless. Before createDialog() has run, the call
     * does nothing.
     */
    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public SelectedCategoryListener getSelectedCategoryListener() {
        return selectedCategoryListener;
    }

    public void setSelectedCategoryListener(SelectedCategoryListener selectedCategoryListener) {
        this.selectedCategoryListener = selectedCategoryListener;
    }

    /**
     * Binds each PositionType to a row from common_dialog_position_type_item. The click handler is
     * attached to the name text, not to the whole row.
     */
    public class MyAdapter1 extends BaseQuickAdapter<PositionType, BaseViewHolder> {
        public MyAdapter1() {
            super(R.layout.common_dialog_position_type_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PositionType item) {
            TextView tvName = helper.getView(R.id.tvName);
            // Fills tvName through the shared TextUtils helper rather than setText directly, so a
            // null name is left to that helper.
            TextUtils.filtNull(tvName, item.getName());
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener must be set before a row is tapped, because it is called
                    // without a null check. The dialog closes only after the listener returns.
                    selectedCategoryListener.selectedCategory(item);
                    dismissDialog();
                }
            });
        }
    }

    public interface SelectedCategoryListener {
        void selectedCategory(PositionType item);
    }

    /**
     * 构建Bean类
     */
    public class PositionType {
        /**
         * name is the text shown in the list. value is the code carried to the listener.
         */
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
