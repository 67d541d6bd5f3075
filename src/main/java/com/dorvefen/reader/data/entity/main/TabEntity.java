/*
 * Adapts a plain title to the tab layout library's CustomTabEntity interface; the selected and
 * unselected icon getters both return 0 instead of a resource id.
 */
package com.dorvefen.reader.data.entity.main;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
