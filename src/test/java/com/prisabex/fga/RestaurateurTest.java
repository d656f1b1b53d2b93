/*
 * Walks the restaurant section: the restaurateur list and its name filter, a restaurateur's menu,
 * an article's sides and the stands tab, each screen filled from the backend that setUp starts.
 * One test opens the detail screen directly with a restaurateur id that the backend has no record
 * of, and it expects the backend's own message as a toast.
 */
package com.prisabex.fga;

import static com.prisabex.fga.Aide.affiche;
import static com.prisabex.fga.Aide.attendre;
import static com.prisabex.fga.Aide.ligne;
import static com.prisabex.fga.Aide.liste;
import static com.prisabex.fga.Aide.page;
import static com.prisabex.fga.Aide.saisir;
import static com.prisabex.fga.Aide.suivante;
import static com.prisabex.fga.Aide.texte;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.prisabex.fga.model.RestaurateurModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RestaurateurTest {

    @Before
    public void setUp() throws Exception {
        Aide.demarrer();
    }

    @Test
    public void restaurateursNarrowByNameAndOpenTheirMenuAndArticles() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.restaurant).performClick();
        View restaurateurs = page(affiche(main), 0);
        RecyclerView liste = liste(restaurateurs, R.id.listeRecyclerView, 2);
        // Stand numbers are shown with the "Stand n°" prefix before the number.
        assertEquals("Stand n°12", texte(ligne(liste, 0), R.id.numeroStand));
        // The query is in capitals yet keeps the one row "Le Maquis du Lac", so the filter ignores
        // case, and emptying it brings back both rows.
        saisir(restaurateurs, R.id.recherche, "MAQUIS");
        liste(restaurateurs, R.id.listeRecyclerView, 1);
        assertEquals("Le Maquis du Lac", texte(ligne(liste, 0), R.id.nom));
        saisir(restaurateurs, R.id.recherche, "");
        liste(restaurateurs, R.id.listeRecyclerView, 2);

        // Tapping row 0 opens the detail activity, which suivante returns; its title is the
        // restaurateur's name rather than a fixed label.
        ligne(liste, 0).performClick();
        RestaurateurDetailActivity restaurateur = suivante(main, RestaurateurDetailActivity.class);
        assertEquals("Chez Fatou", restaurateur.getTitle());
        RecyclerView menu = liste(restaurateur.getWindow().getDecorView(), R.id.listeRecyclerView, 2);
        assertEquals("Poulet braisé", texte(ligne(menu, 1), R.id.designationArticle));
        // Prices are shown as the amount followed by FCFA, so 1500 gives "1500 FCFA".
        assertEquals("1500 FCFA", texte(ligne(menu, 0), R.id.prixArticle));

        // The first menu row, "Riz gras", opens its article screen, which shows the same price as
        // its menu row.
        ligne(menu, 0).performClick();
        ArticleDetailActivity article = suivante(restaurateur, ArticleDetailActivity.class);
        assertEquals("Riz gras", article.getTitle());
        assertEquals("Riz au boeuf et légumes", texte(article.getWindow().getDecorView(), R.id.description).trim());
        assertEquals("1500 FCFA", texte(article.getWindow().getDecorView(), R.id.prix));
        // The article's sides come in their own list, each with a name and a price in the same
        // FCFA form.
        RecyclerView accompagnements = liste(article.getWindow().getDecorView(), R.id.accompagnementRecyclerView, 2);
        assertEquals("Alloco", texte(ligne(accompagnements, 0), R.id.designationAccompagnement));
        assertEquals("200 FCFA", texte(ligne(accompagnements, 1), R.id.prixAccompagnement));
    }

    @Test
    public void unknownRestaurateurToastsTheBackendsMessage() {
        // Only the id is set, and the backend's articles lookup finds no restaurateur with id 99,
        // so it answers status 1 with "Restaurateur introuvable", the text that the toast must
        // carry.
        RestaurateurModel inconnu = new RestaurateurModel();
        inconnu.setId(99L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestaurateurDetailActivity.class).putExtra("restaurateur", inconnu);
        Robolectric.buildActivity(RestaurateurDetailActivity.class, intent).setup();
        // The toast is checked through attendre with a condition rather than right after setup.
        attendre(() -> "Restaurateur introuvable".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void standsTabListsTheStands() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.restaurant).performClick();
        Fragment onglets = affiche(main);
        ((TabLayout) onglets.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView stands = liste(page(onglets, 1), R.id.listeRecyclerView, 2);
        assertEquals("Bogolan Créations", texte(ligne(stands, 0), R.id.nom));
        assertEquals("Stand n°41", texte(ligne(stands, 1), R.id.numeroStand));
    }
}
