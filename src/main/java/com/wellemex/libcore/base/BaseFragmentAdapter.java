/*
 * Pager adapter over two parallel lists, where position n shows fragments[n] with titles[n] as its
 * title. The count comes from the fragments list alone, so titles needs at least as many entries,
 * or getPageTitle throws for the trailing positions.
 */
package com.wellemex.libcore.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;

    public BaseFragmentAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments, int behavior) {
        super(fm, behavior);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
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
        return titles.get(position);
    }
}
