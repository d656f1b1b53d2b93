package com.prisabex.fga;

import static android.os.Looper.getMainLooper;
import static com.prisabex.fga.Aide.affiche;
import static com.prisabex.fga.Aide.attendre;
import static com.prisabex.fga.Aide.ligne;
import static com.prisabex.fga.Aide.liste;
import static com.prisabex.fga.Aide.texte;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import backend.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        Aide.demarrer();
    }

    @Test
    public void newsFeedListsRefreshesAndOpensTheDetailWithItsPicture() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Fil d'actualités", main.getTitle());
        RecyclerView liste = liste(main.getWindow().getDecorView(), R.id.actualiteRecyclerViewId, 2);
        assertEquals("Ouverture de la foire", texte(ligne(liste, 0), R.id.actualiteTitreId));
        assertEquals("14/12/2026", texte(ligne(liste, 1), R.id.datePub));
        assertTrue(texte(ligne(liste, 0), R.id.actualiteContenuId).startsWith("La foire ouvre ses portes samedi à 9h."));

        SwipeRefreshLayout rafraichir = main.findViewById(R.id.swipeRefreshLayout);
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read by reflection and called as a swipe would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        RecyclerView.Adapter<?> avant = liste.getAdapter();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(rafraichir)).onRefresh();
        // A refresh replaces the adapter rather than refilling it, so the old reference must
        // differ from the new one.
        assertNotSame(avant, liste.getAdapter());
        // Waits until the new adapter shows its 2 rows. liste still refers to the same
        // RecyclerView, so the row lookups below use it.
        liste(main.getWindow().getDecorView(), R.id.actualiteRecyclerViewId, 2);

        ligne(liste, 0).performClick();
        ActualiteDetailActivity detail = Aide.suivante(main, ActualiteDetailActivity.class);
        assertEquals("Ouverture de la foire", detail.getTitle());
        // The display-options bitmask is tested with & because other flags may be set alongside
        // home-as-up.
        assertTrue((detail.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        TextView contenu = detail.findViewById(R.id.contenuActualiteDetail);
        // An img tag in the HTML content becomes an ImageSpan; the test takes the first one.
        ImageSpan image = ((Spanned) contenu.getText()).getSpans(0, contenu.length(), ImageSpan.class)[0];
        // The span's drawable has no width until the image arrives, so the wait ends only once the
        // image has loaded; 16 is the width of the image behind that tag.
        attendre(() -> image.getDrawable().getBounds().width() == 16);
    }

    @Test
    public void backendDownToastsThatTheFeedIsUnreachable() throws Exception {
        BackendStub.arreter();
        try {
            Robolectric.setupActivity(MainActivity.class);
            attendre(() -> "Impossible de trouver le fil d'actualité,verifiez votre connexion internet".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            BackendStub.demarrer();
        }
    }

    @Test
    public void leavingTheNewsBeforeItsFetchFailsLeavesNoToast() throws Exception {
        BackendStub.arreter();
        // A plain socket on 443 accepts the connection but never answers. The 10 s timeout makes
        // accept throw rather than block forever if no fetch arrives.
        try (ServerSocket muet = new ServerSocket(443, 50, InetAddress.getLoopbackAddress())) {
            muet.setSoTimeout(10000);
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            // accept returns once the feed request has connected, so the fetch is still in flight
            // when the tab switches.
            Socket fetch = muet.accept();
            main.findViewById(R.id.billeterie).performClick();
            assertEquals(BilleterieFragment.class, affiche(main).getClass());
            // Closing the socket makes the pending fetch fail only now, after the news fragment is
            // gone.
            fetch.close();
            // The sleep gives the network thread time to see the closed socket and post its
            // failure before the looper is idled.
            Thread.sleep(500);
            shadowOf(getMainLooper()).idle();
            // No toast means that nothing was shown for the failure once the news had been left.
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            BackendStub.demarrer();
        }
    }

    @Test
    public void aRecreatedActivityKeepsItsTabAndTitle() {
        // The controller is kept so that the same activity can be recreated with its saved state,
        // as on a rotation.
        ActivityController<MainActivity> controleur = Robolectric.buildActivity(MainActivity.class).setup();
        controleur.get().findViewById(R.id.programme).performClick();
        affiche(controleur.get());
        // recreate yields a new instance. Its title, fragment and selected item must all come back
        // from the saved state.
        MainActivity main = controleur.recreate().get();
        assertEquals("Programme & Foire", main.getTitle());
        assertEquals(ProgrammeFragment.class, affiche(main).getClass());
        assertEquals(R.id.programme, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void bottomBarSwitchesTabsAndBackReturnsToTheNewsThenLeaves() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        BottomNavigationView barre = main.findViewById(R.id.bottom_navigation);
        // Each of the four tabs is opened from the news, and back from any of them must return to
        // the news without finishing.
        int[] onglets = {R.id.programme, R.id.restaurant, R.id.billeterie, R.id.media};
        String[] titres = {"Programme & Foire", "Restaurateurs et stands", "Billeterie", "Média"};
        Class<?>[] fragments = {ProgrammeFragment.class, RestaurateursFragment.class, BilleterieFragment.class, MediaFragment.class};
        for (int i = 0; i < onglets.length; i++) {
            barre.findViewById(onglets[i]).performClick();
            assertEquals(titres[i], main.getTitle());
            assertEquals(fragments[i], affiche(main).getClass());
            main.onBackPressed();
            assertEquals("Fil d'actualités", main.getTitle());
            assertEquals(ActualiteFragment.class, affiche(main).getClass());
            assertFalse(main.isFinishing());
        }
        // Back from the news itself finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
