/*
 * Pages a fixed list of fragments through FragmentPagerAdapter. The count and each page come
 * straight from the list, and tab titles come from the optional array at the same index.
 */
package com.dorvefen.reader.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;
    private final String[] titles;

    public BaseFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        this(fm, fragments, null);
    }

    public BaseFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles every page has a null title; with titles the array needs at least as many
        // entries as there are fragments.
        return titles == null ? null : titles[position];
    }
}
