/*
 * Opens the ticketing tab of MainActivity and checks that it shows a fixed drawable. It then opens
 * notifications from the menu, checks its eight rows, and checks that back returns to ticketing
 * rather than to the news. affiche idles the main looper before reading the fragment container, so
 * each fragment transaction has already run.
 */
package com.prisabex.fga;

import static com.prisabex.fga.Aide.affiche;
import static com.prisabex.fga.Aide.ligne;
import static com.prisabex.fga.Aide.liste;
import static com.prisabex.fga.Aide.texte;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BilleterieTest {

    @Before
    public void setUp() throws Exception {
        Aide.demarrer();
    }

    @Test
    public void ticketingShowsItsImageAndNotificationsListThenBackReturns() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.billeterie).performClick();
        ImageView billeterie = (ImageView) affiche(main).getView();
        // The drawable is identified by the resource it was created from, which the shadow
        // records.
        assertEquals(R.drawable.billeterie, shadowOf(billeterie.getDrawable()).getCreatedFromResId());

        shadowOf(main).clickMenuItem(R.id.notifications);
        // liste waits until the adapter holds 8 items and a row is laid out, so the row lookups
        // below find their view holders.
        RecyclerView notifications = liste(affiche(main).getView(), R.id.notification_recyclerView, 8);
        assertEquals("Le lorem ipsum est, en imprimerie", texte(ligne(notifications, 0), R.id.notificationTitle));
        ImageView image = ligne(notifications, 1).findViewById(R.id.notificationImage);
        assertEquals(R.drawable.onboarding3, shadowOf(image.getDrawable()).getCreatedFromResId());

        // Back pops notifications and lands on the tab it was opened from, not on the news.
        main.onBackPressed();
        assertEquals(BilleterieFragment.class, affiche(main).getClass());
    }
}
