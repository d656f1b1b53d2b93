/*
 * Supplies the two pages of a ViewPager2. Position 1 builds a CodeFragment and any other position,
 * in practice 0, builds a CompteFragment. FragmentStateAdapter asks for each fragment when its
 * page is needed.
 */
package com.prisabex.fga.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.prisabex.fga.CodeFragment;
import com.prisabex.fga.CompteFragment;

public class ProfilFragmentAdapter extends FragmentStateAdapter {

    public ProfilFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position){
            case 1:
                return new CodeFragment();
        }
        return new CompteFragment();

    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
