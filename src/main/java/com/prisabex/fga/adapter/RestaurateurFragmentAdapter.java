/*
 * Supplies two fragment pages for a ViewPager2. Position 1 builds a StandFragment and any other
 * position, in practice 0, builds a RestaurateursImpFragment. The count is fixed at 2, so a third
 * page needs both createFragment and getItemCount changed.
 */
package com.prisabex.fga.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.prisabex.fga.RestaurateursImpFragment;
import com.prisabex.fga.StandFragment;

public class RestaurateurFragmentAdapter extends FragmentStateAdapter {

    public RestaurateurFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position){
            case 1:
                return new StandFragment();
        }
        return  new RestaurateursImpFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
