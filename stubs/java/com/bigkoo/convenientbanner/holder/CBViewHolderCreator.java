package com.bigkoo.convenientbanner.holder;

// Stand-in for ConvenientBanner's holder creator (not served by any registry):
// createHolder() returns a new page holder.
public interface CBViewHolderCreator<H> {
    H createHolder();
}
