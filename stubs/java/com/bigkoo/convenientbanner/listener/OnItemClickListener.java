package com.bigkoo.convenientbanner.listener;

// Stand-in for ConvenientBanner's item click listener (not served by any registry):
// position is the index in the data list.
public interface OnItemClickListener {
    void onItemClick(int position);
}
