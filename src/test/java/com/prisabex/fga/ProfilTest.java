package com.prisabex.fga;

import static com.prisabex.fga.Aide.affiche;
import static com.prisabex.fga.Aide.attendre;
import static com.prisabex.fga.Aide.attendreLoader;
import static com.prisabex.fga.Aide.connecter;
import static com.prisabex.fga.Aide.page;
import static com.prisabex.fga.Aide.saisir;
import static com.prisabex.fga.Aide.suivante;
import static com.prisabex.fga.Aide.texte;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.prisabex.fga.model.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfilTest {
    /**
     * The MainActivity started by the sign-in in setUp; each test works on it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Aide.demarrer();
        // connecter stores the session and the user; suivante checks that MainActivity started and
        // creates it.
        main = suivante(connecter("aminata@example.com", "foire2026"), MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.profil);
    }

    @Test
    public void accountAndCodeTabShowTheUserAndAQrCodeOfItsCode() throws Exception {
        assertEquals("Profil", main.getTitle());
        Fragment profil = affiche(main);
        View compte = page(profil, 0);
        assertEquals("Traoré", texte(compte, R.id.nom));
        assertEquals("aminata@example.com", texte(compte, R.id.email));

        ((TabLayout) profil.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        View code = page(profil, 1);
        assertEquals("FGA-0001", texte(code, R.id.code));
        // The QR image is read back as pixels and decoded with ZXing, so the assert proves that it
        // encodes the user's code, not just that an image exists.
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.codeQR)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        assertEquals("FGA-0001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());

        // Back from the profile returns to the news, and back again finishes the activity.
        main.onBackPressed();
        assertEquals(ActualiteFragment.class, affiche(main).getClass());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void editingThePhoneShowsItInTheAccountAndTheBackendKeepsIt() {
        // This first open and back checks that the form is prefilled and that back returns to the
        // profile without saving.
        page(affiche(main), 0).findViewById(R.id.modifierBtn).performClick();
        View edition = affiche(main).getView();
        assertEquals("Aminata", texte(edition, R.id.prenom));
        main.onBackPressed();
        assertEquals(ProfilFragment.class, affiche(main).getClass());

        page(affiche(main), 0).findViewById(R.id.modifierBtn).performClick();
        saisir(affiche(main).getView(), R.id.telephone, "70999999");
        affiche(main).getView().findViewById(R.id.enregistrerBtn).performClick();
        attendreLoader();
        // Saving must both close the Loader and return to the profile, which then shows the new
        // phone.
        attendre(() -> affiche(main) instanceof ProfilFragment);
        assertEquals("70999999", texte(page(affiche(main), 0), R.id.telephone));

        connecter("aminata@example.com", "foire2026");
        assertEquals("70999999", Constant.getUserObject(main).optString("telephone"));
    }

    @Test
    public void editingWithAnUnknownSessionShowsTheBackendsMessage() {
        Constant.saveMobileSessionId("sess-perimee", main);
        page(affiche(main), 0).findViewById(R.id.modifierBtn).performClick();
        affiche(main).getView().findViewById(R.id.enregistrerBtn).performClick();
        attendreLoader();
        assertEquals("Session inconnue, veuillez vous reconnecter", ShadowToast.getTextOfLatestToast());
        assertEquals(EditProfilFragment.class, affiche(main).getClass());
    }

    @Test
    public void signingOutLandsOnSignInAndTheNextLaunchAsksAgain() {
        // Sign-out clears the session and opens sign-in, which must not go on to MainActivity by
        // itself.
        page(affiche(main), 0).findViewById(R.id.deconnexionBtn).performClick();
        AuthenticationActivity authentication = suivante(main, AuthenticationActivity.class);
        assertTrue(main.isFinishing());
        assertNull(Constant.getMobileSessionId(main));
        attendre(() -> authentication.findViewById(R.id.seConnecterId) != null);
        assertNull(shadowOf(authentication).getNextStartedActivity());

        // Marks onboarding done in default preferences so that the relaunch goes to sign-in. With
        // no session left, sign-in must stay on screen there too.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("OnBoardingTerminer", true).commit();
        AuthenticationActivity relance = suivante(Robolectric.setupActivity(OnBoardingActivity.class), AuthenticationActivity.class);
        attendre(() -> relance.findViewById(R.id.seConnecterId) != null);
        assertNull(shadowOf(relance).getNextStartedActivity());
    }
}
