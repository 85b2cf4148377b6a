// Stand-in for ConvenientBanner's holder.CBViewHolderCreator: makes one page holder for each page shown.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
