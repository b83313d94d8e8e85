// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which is not served: creates one
// Holder per banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
