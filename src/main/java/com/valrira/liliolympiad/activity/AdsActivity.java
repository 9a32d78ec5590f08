/*
 * Lists ads in a vertical RecyclerView and opens a tapped ad's link in WebDisActivity. The list is
 * created in the constructor and handed to the adapter in initView. initData fetches the ads
 * asynchronously, appends them to that same list and refreshes the adapter. Item taps read from
 * the list by adapter position.
 */
package com.valrira.liliolympiad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.adapter.RvAdsAdapter;
import com.valrira.liliolympiad.baseclass.BaseActivity;
import com.valrira.liliolympiad.baseclass.BaseResponse;
import com.valrira.liliolympiad.bean.AdsData;
import com.valrira.liliolympiad.callback.HttpCallback;
import com.valrira.liliolympiad.callback.OnRecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AdsActivity extends BaseActivity {


    @BindView(R.id.rv_ads)
    RecyclerView rvAds;
    @BindView(R.id.tv_no_ads)
    TextView tvNoAds;
    @BindView(R.id.rl_no_ads)
    RelativeLayout rlNoAds;
    @BindView(R.id.activity_ads)
    FrameLayout activityAds;
    private RvAdsAdapter adapter;

    /**
     * Created in the constructor so it already exists when initView passes it to RvAdsAdapter. The
     * fetch callback appends to it and click handling reads from it.
     */
    private List<AdsData.DataBean> adsList;

    public AdsActivity(){
        super();
        adsList = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ads;
    }

    @Override
    public void initView() {
        rvAds.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new RvAdsAdapter(context, adsList);
        rvAds.setAdapter(adapter);

    }

    @Override
    public void initData() {
        showLoading("正在加载...");
        apiService.getAdsData().enqueue(new HttpCallback<BaseResponse<List<AdsData.DataBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<AdsData.DataBean>>>call, BaseResponse<List<AdsData.DataBean>> response) {
                // The no-ads layout is shown only when data is null. A non-null empty list hides
                // it, and no rows appear.
                if(response.getData()!=null){
                    rlNoAds.setVisibility(View.GONE);
                    adsList.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                }else {
                    rlNoAds.setVisibility(View.VISIBLE);
                }
                hideLoading();
            }

            @Override
            public void onError(int errorCode,String message) {
                // On error, the server message is shown as a toast and the placeholder visibility
                // is left as it was.
                hideLoading();
                Toast.makeText(AdsActivity.this,message,Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initListener() {
        rvAds.addOnItemTouchListener(new OnRecyclerItemClickListener(rvAds) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The holder's adapter position indexes adsList directly. The ad's link is
                // forwarded under "jump_url".
                AdsData.DataBean data = adsList.get(vh.getAdapterPosition());
                Intent intent = new Intent(context, WebDisActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("jump_url", data.getLinkurl());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
