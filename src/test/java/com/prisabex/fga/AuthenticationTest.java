package com.prisabex.fga;

import static com.prisabex.fga.Attente.attendre;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;


import com.prisabex.fga.model.Constant;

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
        BackendStub.demarrer();
    }

    @Test
    public void signInWithTheDataFilePasswordOpensMain() {
        AuthenticationActivity activity = Robolectric.setupActivity(AuthenticationActivity.class);
        attendre(() -> activity.findViewById(R.id.loginUsername) != null);
        ((EditText) activity.findViewById(R.id.loginUsername)).setText("aminata@example.com");
        ((EditText) activity.findViewById(R.id.loginPassword)).setText("foire2026");
        activity.findViewById(R.id.seConnecterId).performClick();
        attendre(() -> shadowOf(activity).getNextStartedActivity() != null || activity.isFinishing());
        assertEquals("sess-aminata-1", Constant.getMobileSessionId(activity));
    }
}
