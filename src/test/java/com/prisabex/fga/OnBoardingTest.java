/*
 * Checks the first launch. OnBoardingActivity shows 4 pages, and a drag moves to the second. The
 * Passer link opens the sign-in screen, finishes the activity and records in Constant that
 * onboarding is done. A second launch in the same test then goes straight to sign-in.
 */
package com.prisabex.fga;

import static com.prisabex.fga.Aide.attendre;
import static com.prisabex.fga.Aide.suivante;
import static com.prisabex.fga.Aide.texte;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.prisabex.fga.model.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {

    @Test
    public void firstLaunchShowsThePagesAndPasserLeadsToSignInForGood() {
        OnBoardingActivity premier = Robolectric.setupActivity(OnBoardingActivity.class);
        ViewPager2 pages = premier.findViewById(R.id.viewPagerOnBoarding);
        assertEquals(4, pages.getAdapter().getItemCount());
        pages.beginFakeDrag();
        // A negative offset drags the content left, toward page 1. Dragging 70 % of the width
        // passes the midpoint, so the pager settles on the next page.
        pages.fakeDragBy(-pages.getWidth() * 0.7f);
        pages.endFakeDrag();
        // The page must be both current and idle, because during the settle scroll the pager has
        // not yet come to rest.
        attendre(() -> pages.getCurrentItem() == 1 && pages.getScrollState() == ViewPager2.SCROLL_STATE_IDLE);
        // ViewPager2's first child is its inner RecyclerView, where the page's view holder is
        // found.
        View page = ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Programme & Foire", texte(page, R.id.titreOnBoarding));

        page.findViewById(R.id.passerLayout).performClick();
        suivante(premier, AuthenticationActivity.class);
        assertTrue(premier.isFinishing());
        // The stored flag is what the second launch below relies on.
        assertTrue(Constant.onBoardingIsFinish(premier));

        // A new activity reads the saved flag and starts sign-in at once, without showing the
        // pages.
        OnBoardingActivity suivant = Robolectric.setupActivity(OnBoardingActivity.class);
        suivante(suivant, AuthenticationActivity.class);
        assertTrue(suivant.isFinishing());
    }
}
