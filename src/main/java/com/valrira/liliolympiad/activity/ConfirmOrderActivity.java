/*
 * Order confirmation screen. BaseActivity sets its layout and binds its views. This class only
 * sets the top-bar title; the list, price fields and submit button are bound here but get no data
 * or listeners.
 */
package com.valrira.liliolympiad.activity;

import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.baseclass.BaseActivity;
import com.valrira.liliolympiad.view.TopBar;

public class ConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.lv_confirmorder)
    ListView lvConfirmorder;
    @BindView(R.id.tv_submitOrder)
    TextView tvSubmitOrder;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_priceTotal)
    TextView tvPriceTotal;
    @BindView(R.id.rl_bottomBar)
    RelativeLayout rlBottomBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initView() {
        topbar.setTitle("确认订单");
    }
}
