/*
 * Decides at start whether to forward to AuthenticationActivity, when Constant reports onboarding
 * done, or to show four fixed OnBoardingItem pages in a ViewPager2 through OnBoardingAdapter.
 */
package com.prisabex.fga;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.prisabex.fga.adapter.OnBoardingAdapter;
import com.prisabex.fga.model.Constant;
import com.prisabex.fga.model.OnBoardingItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: the onboarding pages on the first launch; once they are skipped, straight to
 * AuthenticationActivity.
 */
public class OnBoardingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Constant.onBoardingIsFinish(this)) {
            startActivity(new Intent(this, AuthenticationActivity.class));
            // finish() drops this activity from the back stack, so pressing Back from the sign-in
            // screen does not show it again.
            finish();
            // The return skips setContentView and the pages, which are not needed once the
            // activity is finishing.
            return;
        }
        setContentView(R.layout.activity_on_boarding);
        // Each item holds a drawable, a title and a text, and the pager shows the items in the
        // order they are added.
        List<OnBoardingItem> items = new ArrayList<>();
        items.add(new OnBoardingItem(R.drawable.onboarding1, "Actualités", "Suivez toute l'actualité de la foire."));
        items.add(new OnBoardingItem(R.drawable.onboarding2, "Programme & Foire", "Le programme jour par jour et les exposants de la foire."));
        items.add(new OnBoardingItem(R.drawable.onboarding3, "Restaurateurs et stands", "Les restaurateurs, les stands et leurs menus."));
        items.add(new OnBoardingItem(R.drawable.onboarding4, "Billeterie & Média", "Vos billets, les lives, les vidéos et les photos."));
        ViewPager2 viewPager = findViewById(R.id.viewPagerOnBoarding);
        // The adapter's skip control finishes its context as an Activity.
        viewPager.setAdapter(new OnBoardingAdapter(items, this));
    }
}
