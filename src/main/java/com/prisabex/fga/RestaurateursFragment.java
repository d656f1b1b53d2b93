/*
 * Two-tab screen on OngletsFragment: RestaurateurFragmentAdapter supplies the pages, and titres
 * names them Restaurateurs and Stands, in that order.
 */
package com.prisabex.fga;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.prisabex.fga.adapter.RestaurateurFragmentAdapter;

public class RestaurateursFragment extends OngletsFragment {

    @Override
    protected FragmentStateAdapter creerAdapter() {
        return new RestaurateurFragmentAdapter(getChildFragmentManager(), getLifecycle());
    }

    @Override
    protected String[] titres() {
        return new String[]{"Restaurateurs", "Stands"};
    }
}
