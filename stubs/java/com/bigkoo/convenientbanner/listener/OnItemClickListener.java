// Stand-in for ConvenientBanner's OnItemClickListener: a page click with the page's data index.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
