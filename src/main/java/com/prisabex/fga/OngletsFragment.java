package com.prisabex.fga;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * A TabLayout over a ViewPager2 whose pages come from the child fragment manager; tabs and pages
 * follow each other as in AuthenticationActivity.
 */
public abstract class OngletsFragment extends Fragment {

    /** The pages, on getChildFragmentManager(). */
    protected abstract FragmentStateAdapter creerAdapter();

    /** One title a page. */
    protected abstract String[] titres();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_onglets, container, false);
        TabLayout tabLayout = v.findViewById(R.id.tab_layout);
        ViewPager2 pager2 = v.findViewById(R.id.viewPage2);
        pager2.setAdapter(creerAdapter());
        new TabLayoutMediator(tabLayout, pager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titres()[position]);
            }
        }).attach();
        return v;
    }
}
