/*
 * Supplies two fragment pages for a ViewPager2. Position 1 builds a FoireFragment and any other
 * position, in practice 0, builds a ProgrammeImpFragment. getItemCount fixes the page count at 2,
 * so adding a page means changing both methods.
 */
package com.prisabex.fga.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.prisabex.fga.FoireFragment;
import com.prisabex.fga.ProgrammeImpFragment;

public class ProgrammeFragmentAdapter extends FragmentStateAdapter {

    public ProgrammeFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position){
            case 1:
                return new FoireFragment();

        }

        return new ProgrammeImpFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
