/*
 * Wraps a rows list whose RowsBean elements declare no fields at all.
 */
package com.dorvefen.reader.data.entity;

import java.util.List;

public class OrderTypeResponse {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
    }
}
