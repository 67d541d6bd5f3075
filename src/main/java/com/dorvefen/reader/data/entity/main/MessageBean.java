/*
 * Wraps a message list response as lists.rows: the outer bean holds a ListsBean, whose rows are
 * RowsBean entries with id, title, content and create_time strings, passed on to onShowNetList in
 * NotiMessageFrgContract.
 */
package com.dorvefen.reader.data.entity.main;

import java.util.List;

public class MessageBean {
    private ListsBean lists;

    public ListsBean getLists() {
        return lists;
    }

    public static class ListsBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String id;
            private String title;
            private String content;
            /**
             * Kept as text; nothing here parses it as a date.
             */
            private String create_time;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
