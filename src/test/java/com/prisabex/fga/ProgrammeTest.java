/*
 * Drives MainActivity's programme screen under Robolectric against the backend that setUp starts.
 * It checks the timeline rows, the colour of the marked entry and the fair tab, then goes back to
 * the news screen. A second test stops the backend to get the network-error toast, then starts it
 * again so that later tests still reach it.
 */
package com.prisabex.fga;

import static com.prisabex.fga.Aide.affiche;
import static com.prisabex.fga.Aide.attendre;
import static com.prisabex.fga.Aide.ligne;
import static com.prisabex.fga.Aide.liste;
import static com.prisabex.fga.Aide.page;
import static com.prisabex.fga.Aide.texte;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.prisabex.fga.adapter.ProgrammeAdapter;
import com.prisabex.fga.viewHolder.ProgrammeViewHolder;

import backend.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProgrammeTest {

    @Before
    public void setUp() throws Exception {
        Aide.demarrer();
    }

    @Test
    public void programmeAlongItsTimelineWithTheActiveEntryInYellowThenTheFair() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The programme is opened from the main screen's button, and affiche returns the fragment
        // then on display, whose page 0 holds the timeline list.
        main.findViewById(R.id.programme).performClick();
        Fragment onglets = affiche(main);
        RecyclerView programme = liste(page(onglets, 0), R.id.listeRecyclerView, 3);
        // Row 0 carries the day heading and the first entry's text, while row 1 is checked only
        // for its hour.
        assertEquals("Samedi 12", texte(ligne(programme, 0), R.id.jour));
        assertEquals("15:00", texte(ligne(programme, 1), R.id.heure));
        assertEquals("Ouverture officielle", texte(ligne(programme, 0), R.id.contenuProgramme));
        int jaune = ContextCompat.getColor(main, R.color.fgaColorYellow);
        // Row 1 must show the app's yellow and row 2 any other colour, so exactly one of these two
        // rows is marked.
        assertEquals(jaune, ((TextView) ligne(programme, 1).findViewById(R.id.contenuProgramme)).getCurrentTextColor());
        assertNotEquals(jaune, ((TextView) ligne(programme, 2).findViewById(R.id.contenuProgramme)).getCurrentTextColor());
        // A row scrolled away is bound again to another entry.
        ProgrammeViewHolder recycle = (ProgrammeViewHolder) programme.findViewHolderForAdapterPosition(1);
        ((ProgrammeAdapter) programme.getAdapter()).onBindViewHolder(recycle, 2);
        // Binding the yellow row's holder to position 2 must clear the colour; a holder that kept
        // it from its earlier entry would fail here.
        assertNotEquals(jaune, recycle.getContenu().getCurrentTextColor());

        ((TabLayout) onglets.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The fair list sits on the second page of the same tab fragment and is read only after
        // its tab is selected.
        RecyclerView foire = liste(page(onglets, 1), R.id.listeRecyclerView, 2);
        assertEquals("Pavillon agriculture", texte(ligne(foire, 1), R.id.foireDesignation));
        assertEquals("Tissage, poterie et bronze.", texte(ligne(foire, 0), R.id.foireDescription).trim());

        // Back from the programme must land on the news fragment, not leave the activity.
        main.onBackPressed();
        assertEquals(ActualiteFragment.class, affiche(main).getClass());
    }

    @Test
    public void backendDownToastsANetworkError() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // After arreter no server listens on port 443, so the app's request fails and it shows its
        // connection-error toast.
        BackendStub.arreter();
        try {
            main.findViewById(R.id.programme).performClick();
            attendre(() -> "Erreur,verifiez votre connexion internet".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // demarrer returns at once while a server is set, so only this call brings the backend
            // back, reloaded from its data file, for the tests that follow.
            BackendStub.demarrer();
        }
    }
}
