package com.prisabex.fga;

import static com.prisabex.fga.Aide.attendreLoader;
import static com.prisabex.fga.Aide.connecter;
import static com.prisabex.fga.Aide.saisir;
import static com.prisabex.fga.Aide.suivante;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.prisabex.fga.model.Constant;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLContext;

import backend.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {

    @Before
    public void setUp() throws Exception {
        Aide.demarrer();
    }

    @Test
    public void signInWithTheDataFilePasswordOpensMainWithTheSessionAndUser() throws Exception {
        AuthenticationActivity activity = connecter("aminata@example.com", "foire2026");
        // suivante checks that MainActivity was the activity started next, and also creates it.
        suivante(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals("sess-aminata-1", Constant.getMobileSessionId(activity));
        assertEquals("FGA-0001", Constant.getUserObject(activity).getString("code"));
    }

    @Test
    public void wrongPasswordKeepsTheScreen() {
        // A wrong password must leave no session stored and keep the screen open.
        AuthenticationActivity activity = connecter("aminata@example.com", "mauvais");
        assertEquals("Verifiez vos identifiants", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(Constant.getMobileSessionId(activity));
    }

    @Test
    public void anotherStatusShowsItsMessageAndKeepsTheScreen() throws Exception {
        BackendStub.arreter();
        HttpsServer serveur = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        // The app reaches this port over HTTPS, so the server needs a TLS configurator; it uses
        // the default SSLContext.
        serveur.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        // Every path gets the same body, a statut of 1 with a donnee message. The screen is
        // expected to toast donnee unchanged.
        serveur.createContext("/", echange -> {
            byte[] corps = "{\"statut\":\"1\",\"donnee\":\"Compte suspendu\"}".getBytes(StandardCharsets.UTF_8);
            // The length is the byte count, not the char count, so the Content-Length stays
            // correct for UTF-8 text.
            echange.sendResponseHeaders(200, corps.length);
            echange.getResponseBody().write(corps);
            echange.close();
        });
        serveur.start();
        try {
            AuthenticationActivity activity = connecter("aminata@example.com", "foire2026");
            assertEquals("Compte suspendu", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        } finally {
            serveur.stop(0);
            BackendStub.demarrer();
        }
    }

    @Test
    public void forgottenPasswordResetsItOrSaysWhy() {
        // connecter with empty fields only opens the sign-in screen and waits for its Loader to
        // close; the sign-in attempt itself is not checked.
        AuthenticationActivity authentication = connecter("", "");
        authentication.findViewById(R.id.forgotPasswordTv).performClick();
        ForgotPasswortActivity activity = suivante(authentication, ForgotPasswortActivity.class);
        View ecran = activity.getWindow().getDecorView();

        ecran.findViewById(R.id.reinitialisationBtn).performClick();
        // attendreLoader returns once the latest dialog is not showing, so it also passes when
        // this click opens no dialog at all.
        attendreLoader();
        assertEquals("Veuillez saisir votre adresse email", ShadowToast.getTextOfLatestToast());

        saisir(ecran, R.id.emailForgot, "personne@example.com");
        ecran.findViewById(R.id.reinitialisationBtn).performClick();
        attendreLoader();
        assertEquals("Compte introuvable", ShadowToast.getTextOfLatestToast());
        // An unknown email must toast the backend's reason and keep the screen open.
        assertFalse(activity.isFinishing());

        saisir(ecran, R.id.emailForgot, "koffi@example.com");
        ecran.findViewById(R.id.reinitialisationBtn).performClick();
        attendreLoader();
        assertEquals("Un nouveau mot de passe vous à été envoyé par mail", ShadowToast.getTextOfLatestToast());
        // For a known email, the screen finishes once the backend confirms the reset.
        assertTrue(activity.isFinishing());

        connecter("koffi@example.com", "stand42");
        assertEquals("Verifiez vos identifiants", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpOpensMainOrShowsTheBackendsMessage() {
        // The screen is set up directly rather than through connecter, because this test uses the
        // sign-up tab and never signs in.
        AuthenticationActivity activity = Robolectric.setupActivity(AuthenticationActivity.class);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View ecran = activity.getWindow().getDecorView();
        // The sign-up tab's views exist only after the tab is selected, so the test waits for the
        // button.
        Aide.attendre(() -> ecran.findViewById(R.id.inscrireBtn) != null);
        saisir(ecran, R.id.nom, "Ouédraogo");
        saisir(ecran, R.id.prenom, "Salif");
        saisir(ecran, R.id.email, "aminata@example.com");
        saisir(ecran, R.id.telephone, "78000000");
        saisir(ecran, R.id.password, "secret");
        ecran.findViewById(R.id.inscrireBtn).performClick();
        attendreLoader();
        assertEquals("Un compte existe déjà pour cet email", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Only the email changes; the other fields keep their typed values for the second submit.
        saisir(ecran, R.id.email, "salif@example.com");
        ecran.findViewById(R.id.inscrireBtn).performClick();
        attendreLoader();
        suivante(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals("salif@example.com", Constant.getUserObject(activity).optString("email"));
        // The stored user object carries its own mobileSessionId, and it must match the session id
        // stored separately.
        assertEquals(Constant.getUserObject(activity).optString("mobileSessionId"), Constant.getMobileSessionId(activity));
    }
}
