package com.prisabex.fga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import java.util.function.BooleanSupplier;

import backend.BackendStub;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the tests do as a user would: wait for the backend's answers, type, read the screen. */
final class Aide {
    private Aide() {
    }

    /**
     * The host's part of a start, as a phone does it: the backend stand-in up, and the content
     * providers that the manifest declares created, which Robolectric leaves until first use.
     */
    static void demarrer() throws Exception {
        BackendStub.demarrer();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Runs the main looper, where Volley delivers its answers, until the condition holds. */
    static void attendre(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in 10 s");
    }

    static void saisir(View ecran, int id, String texte) {
        ((EditText) ecran.findViewById(id)).setText(texte);
    }

    static String texte(View ecran, int id) {
        return ((TextView) ecran.findViewById(id)).getText().toString();
    }

    /** The list with that id once it shows count rows. */
    static RecyclerView liste(View ecran, int id, int count) {
        RecyclerView liste = ecran.findViewById(id);
        attendre(() -> liste.getAdapter().getItemCount() == count && liste.getChildCount() > 0);
        return liste;
    }

    static View ligne(RecyclerView liste, int position) {
        return liste.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The page at position of the ViewPager2 that a tab fragment holds, once it is created. */
    static View page(Fragment onglets, int position) {
        attendre(() -> onglets.getChildFragmentManager().findFragmentByTag("f" + position) != null);
        return onglets.getChildFragmentManager().findFragmentByTag("f" + position).getView();
    }

    static Fragment affiche(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Starts what the activity started, after checking its class. */
    static <T extends Activity> T suivante(Activity activity, Class<T> classe) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(classe.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(classe, intent).setup().get();
    }

    /** Signs in through the sign-in screen; gives that screen once it has answered. */
    static AuthenticationActivity connecter(String email, String password) {
        AuthenticationActivity activity = Robolectric.setupActivity(AuthenticationActivity.class);
        View ecran = activity.getWindow().getDecorView();
        attendre(() -> ecran.findViewById(R.id.loginUsername) != null);
        saisir(ecran, R.id.loginUsername, email);
        saisir(ecran, R.id.loginPassword, password);
        ecran.findViewById(R.id.seConnecterId).performClick();
        attendreLoader();
        return activity;
    }

    /** Waits for the answer that the Loader on the screen waits for. */
    static void attendreLoader() {
        attendre(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
