// Stand-in for SmartRefreshLayout 1.1's RefreshHeader: marks a view used as the refresh header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
