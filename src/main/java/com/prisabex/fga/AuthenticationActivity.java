/*
 * Hosts the sign-in and sign-up screens in a ViewPager2 driven by AuthenticationFragmentAdapter. A
 * two-tab TabLayout is kept in step with it: picking a tab moves the pager, and swiping the pager
 * selects the matching tab.
 */
package com.prisabex.fga;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class AuthenticationActivity extends AppCompatActivity {
    private TabLayout tabLayout;
    private ViewPager2 pager2;
    private AuthenticationFragmentAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        tabLayout = findViewById(R.id.tab_layout);
        pager2 = findViewById(R.id.viewPage2);

        FragmentManager fm = getSupportFragmentManager();
        adapter = new AuthenticationFragmentAdapter(fm, getLifecycle());
        pager2.setAdapter(adapter);

        // Tabs are matched to pages by position, so the order here must match the page order the
        // adapter provides.
        tabLayout.addTab(tabLayout.newTab().setText("Se connecter"));
        tabLayout.addTab(tabLayout.newTab().setText("S'inscrire"));


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager2.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        pager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // When a tab tap started the change, this call selects the tab that is already
                // selected, which TabLayout reports as a reselection. onTabReselected does
                // nothing, so the two listeners do not loop.
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });

    }

}
