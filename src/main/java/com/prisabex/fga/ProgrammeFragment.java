/*
 * Two-tab screen on OngletsFragment, with ProgrammeFragmentAdapter's pages under the tab titles
 * Programme and Foire, in that order.
 */
package com.prisabex.fga;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.prisabex.fga.adapter.ProgrammeFragmentAdapter;

public class ProgrammeFragment extends OngletsFragment {

    @Override
    protected FragmentStateAdapter creerAdapter() {
        return new ProgrammeFragmentAdapter(getChildFragmentManager(), getLifecycle());
    }

    @Override
    protected String[] titres() {
        return new String[]{"Programme", "Foire"};
    }
}
