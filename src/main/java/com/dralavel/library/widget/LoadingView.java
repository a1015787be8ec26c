/*
 * A placeholder panel that shows a loading text or a no-network text, or hides itself. Each public
 * method posts a numbered message to a private Handler, and the Handler then sets the text and
 * visibility on its looper thread. Because of that, each change appears only after the current
 * call returns. When offline, show and hide both post the no-network message instead of their own.
 */
package com.dralavel.library.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralavel.library.R;
import com.dralavel.library.utils.NetWorkUtils;

public class LoadingView extends LinearLayout implements View.OnClickListener {

    public LoadingView(Context context) {
        super(context);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private ImageView mImg;
    private TextView mTxt;
    private boolean isLoading = false;


    private void init(Context context) {
        // A fixed resource id, so a parent can find this panel with findViewById.
        setId(R.id.yc_loading_view);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.color.white);
        // With this panel as the root, the layout is attached as its children and the root is
        // returned, so the lookup below searches those children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_loading_view, this);
        if (view == null) {
            return;
        }
        mTxt = view.findViewById(R.id.tv_txt);
    }

    public void show(Context context) {
        if (!NetWorkUtils.isNetworkConnected(context)) {
            mHandler.obtainMessage(101).sendToTarget();
            return;
        }
        mHandler.obtainMessage(100).sendToTarget();
    }

    public void notNetWorkMsg() {
        if (mTxt == null) {
            return;
        }
        mHandler.obtainMessage(101).sendToTarget();
    }

    public void notDataMsg() {
        if (mTxt == null) {
            return;
        }
        mHandler.obtainMessage(101).sendToTarget();
    }


    public void hide(Context context) {
        if (!NetWorkUtils.isNetworkConnected(context)) {
            mHandler.obtainMessage(101).sendToTarget();
            return;
        }
        mHandler.obtainMessage(103).sendToTarget();
    }


    /**
     * The Handler is built with the no-argument constructor, so it is bound to the looper of the
     * thread that creates the view. Code 100 sets the loading text and shows the panel, 101 sets
     * the no-network text and shows it, and 103 hides it. Any other code does nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (mTxt != null) {
                        mTxt.setText(getResources().getString(R.string.loading_data));
                    }
                    setVisibility(View.VISIBLE);
                    break;
                case 101:
                    // The text is set only when the lookup in init found the view, but visibility
                    // changes either way.
                    if (mTxt != null) {
                        mTxt.setText(getResources().getString(R.string.no_network_data));
                    }
                    setVisibility(View.VISIBLE);
                    break;
                case 103:
                    setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {

    }
}
