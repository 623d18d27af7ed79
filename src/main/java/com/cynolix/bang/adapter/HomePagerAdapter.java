/*
 * Serves a fixed list of ready-made fragments as pager pages, with an optional list of page
 * titles.
 */
package com.cynolix.bang.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {

    /**
     * Every element must be a Fragment. getItem casts it and throws ClassCastException otherwise.
     */
    private List<?> items;
    private List<String> titles;

    public HomePagerAdapter(FragmentManager fm, List<?> items , List<String> titles) {
        super(fm);
        this.items = items;
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {

        return (Fragment) items.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no title list every page title is empty. When a list is given, it must be at least
        // as long as items.
        if (titles != null) {
            return titles.get(position);
        }
        return "";
    }
}
