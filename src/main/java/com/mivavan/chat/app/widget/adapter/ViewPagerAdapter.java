/*
 * Keeps fragments and their titles in two parallel lists that addFrag fills together, so index i
 * in each refers to the same page; getCount, getItem and getPageTitle read them by position.
 */
package com.mivavan.chat.app.widget.adapter;

import b.l.a.h;
import b.l.a.o;
import b.l.a.z;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends z {

    private final List<h> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public ViewPagerAdapter(o supportFragmentManager) {
        super(supportFragmentManager);
    }

    public void addFrag(h fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public h getItem(int i) {
        return mFragmentList.get(i);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return mFragmentTitleList.get(i);
    }

}
