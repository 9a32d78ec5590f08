/*
 * RecyclerView adapter that turns a list of ads into rows. onCreateViewHolder inflates item_ads,
 * and the holder looks up its image and title views once. onBindViewHolder then fills them for one
 * position, loading images through a single ImageLoader shared by all rows.
 */
package com.valrira.liliolympiad.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.liliolympiad.R;
import com.valrira.liliolympiad.bean.AdsData;
import com.valrira.liliolympiad.utils.ImageLoader;

import java.util.List;

/**
 * One row per ad: its image and title.
 */
public class RvAdsAdapter extends RecyclerView.Adapter<RvAdsAdapter.AdsViewHolder> {
    private final Context context;
    /**
     * Kept by reference, so edits to the caller's list appear once the adapter is notified;
     * getItemCount reads its size on every call.
     */
    private final List<AdsData.DataBean> adsList;
    private final ImageLoader imageLoader = new ImageLoader();

    public RvAdsAdapter(Context context, List<AdsData.DataBean> adsList) {
        this.context = context;
        this.adsList = adsList;
    }

    @Override
    public AdsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        return new AdsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ads, parent, false));
    }

    @Override
    public void onBindViewHolder(AdsViewHolder holder, int position) {
        AdsData.DataBean ad = adsList.get(position);
        holder.tvTitle.setText(ad.getTitle());
        imageLoader.loadImage(ad.getImg(), holder.ivImg, 0, 0);
    }

    @Override
    public int getItemCount() {
        return adsList.size();
    }

    /**
     * Holding the two views avoids repeated findViewById calls each time a recycled row is bound.
     */
    static class AdsViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImg;
        final TextView tvTitle;

        AdsViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_ad_img);
            tvTitle = itemView.findViewById(R.id.tv_ad_title);
        }
    }
}
