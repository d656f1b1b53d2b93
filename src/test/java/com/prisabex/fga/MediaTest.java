/*
 * Checks the media tab. Each of the three tiles opens MediaDetailActivity with a title for that
 * tile, and its list shows 2 rows with an icon for the tile's type. In the video list, a row with
 * a link starts an ACTION_VIEW on that link, while a row without one toasts instead.
 */
package com.prisabex.fga;

import static com.prisabex.fga.Aide.affiche;
import static com.prisabex.fga.Aide.ligne;
import static com.prisabex.fga.Aide.liste;
import static com.prisabex.fga.Aide.suivante;
import static com.prisabex.fga.Aide.texte;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    @Before
    public void setUp() throws Exception {
        Aide.demarrer();
    }

    @Test
    public void eachTileListsItsTypeAndARowOpensItsLinkOrSaysItHasNone() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.media).performClick();
        View tuilesEcran = affiche(main).getView();
        int[] tuiles = {R.id.live, R.id.videos, R.id.photos};
        String[] titres = {"LIVE FGA", "VIDEOS FGA", "ALBUM FGA"};
        int[] icones = {R.drawable.ic_live, R.drawable.ic_youtube, R.drawable.ic_albumphoto};
                // Declared outside the loop because each pass, and the video check after it, reuse
                // it for the activity just started.
                MediaDetailActivity medias = null;
        for (int i = 0; i < tuiles.length; i++) {
            tuilesEcran.findViewById(tuiles[i]).performClick();
            // suivante takes the next activity that main started, so each tile click is checked
            // against its own intent.
            medias = suivante(main, MediaDetailActivity.class);
            assertEquals(titres[i], medias.getTitle());
            RecyclerView liste = liste(medias.getWindow().getDecorView(), R.id.listeMediaecyclerView, 2);
            ImageView icone = ligne(liste, 0).findViewById(R.id.photoMediaType);
            // Row 0's icon shows the list's media type and is compared by the resource its
            // drawable came from.
            assertEquals(icones[i], shadowOf(icone.getDrawable()).getCreatedFromResId());
        }
        // Videos is opened again, as a fresh activity, to check row texts and clicks.
        tuilesEcran.findViewById(R.id.videos).performClick();
        medias = suivante(main, MediaDetailActivity.class);
        RecyclerView videos = liste(medias.getWindow().getDecorView(), R.id.listeMediaecyclerView, 2);
        assertEquals("Reportage d'ouverture", texte(ligne(videos, 0), R.id.mediaTitle));
        assertEquals("13/12/2026", texte(ligne(videos, 1), R.id.datedepublication));

        ligne(videos, 0).performClick();
        // The row click must have started a view of its link, which is read here as the next
        // started intent.
        Intent lien = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, lien.getAction());
        assertEquals("https://video.example/ouverture", lien.getDataString());

        ligne(videos, 1).performClick();
        // null means the click started nothing, and the toast gives the reason.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Lien indisponible", ShadowToast.getTextOfLatestToast());
    }
}
