/*
 * Variant of TABFragmentPagerAdapter that takes the titles as an array instead of a list.
 */
package com.talromex.soldier.ui.job.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talromex.soldier.ui.adapter.TABFragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Pages for a TabLayout: fragment i under title i.
 */
public class TabFragmentAdapter extends TABFragmentPagerAdapter {

    public TabFragmentAdapter(List<Fragment> fragments, String[] titles, FragmentManager fm, Context context) {
        // Arrays.asList gives a fixed-size list backed by the titles array itself rather than a
        // copy.
        super(fm, Arrays.asList(titles), fragments);
    }
}
