/*
 * Two-tab screen on OngletsFragment: ProfilFragmentAdapter supplies the pages on the child
 * fragment manager, and titres names tabs 0 and 1 Compte and Code.
 */
package com.prisabex.fga;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.prisabex.fga.adapter.ProfilFragmentAdapter;

public class ProfilFragment extends OngletsFragment {

    @Override
    protected FragmentStateAdapter creerAdapter() {
        return new ProfilFragmentAdapter(getChildFragmentManager(), getLifecycle());
    }

    @Override
    protected String[] titres() {
        return new String[]{"Compte", "Code"};
    }
}
