/*
 * Feeds the authentication pages to a ViewPager2; FragmentStateAdapter calls createFragment for
 * each position below getItemCount and keeps the pages' state on the given FragmentManager and
 * Lifecycle.
 */
package com.prisabex.fga;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Two pages: position 1 gives InscriptionFragment, and position 0 or any other gives LoginFragment.
 */
public class AuthenticationFragmentAdapter extends FragmentStateAdapter {

    public AuthenticationFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position){
            case 1:
                return new InscriptionFragment();
        }
        return new LoginFragment();
    }

    @Override
    public int getItemCount() {
        // Raising this without adding a case adds more login pages, because every unmatched
        // position falls through to LoginFragment.
        return 2;
    }
}
