// Stand-in for SmartRefreshLayout 1.1's RefreshFooter: marks a view used as the load-more footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
