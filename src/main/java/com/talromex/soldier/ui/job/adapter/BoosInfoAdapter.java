package com.talromex.soldier.ui.job.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talromex.soldier.ui.adapter.TABFragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the company info screen (positions, info, news, reviews) under their tab titles.
 */
public class BoosInfoAdapter extends TABFragmentPagerAdapter {

    public BoosInfoAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, titles, fragments);
    }
}
