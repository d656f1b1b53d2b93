/*
 * Lets a user ask for a password reset by email. Spaces are stripped from the email field as the
 * user types. The button shows a "Patientez..." loader and posts the address to the server. The
 * reply is read by its "statut" field: "0" shows a confirmation and closes the screen, "1" reports
 * an unknown account, and any other value shows the text in "donnee". The loader is dismissed on
 * both a reply and a network error, and the request queue is created on first use and stopped in
 * onDestroy.
 */
package com.prisabex.fga;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.prisabex.fga.model.Loader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswortActivity extends AppCompatActivity {

    private EditText email;
    private Button submit;
    /**
     * Created on the first submit and reused by later taps; it stays null if the button is never
     * pressed, which is why onDestroy checks it.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_passwort);
        email = findViewById(R.id.emailForgot);
        submit = findViewById(R.id.reinitialisationBtn);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds its own loader and hands it to reinitialiser, so whichever
                // Volley callback runs can dismiss it.
                Loader loader=new Loader(ForgotPasswortActivity.this);
                loader.setTitle("Patientez...");
                loader.build();
                reinitialiser(loader);

            }
        });

        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String withoutSpace=s.toString().replaceAll(" ", "");

                // This comparison stops the recursion: setText below fires this watcher again, but
                // on that second pass the text has no spaces and nothing is set.
                if(!s.toString().equals(withoutSpace)) {

                    email.setText(withoutSpace);
                    // setText would otherwise move the cursor, so it is put back at the end of the
                    // shortened text.
                    email.setSelection(withoutSpace.length());

                }

            }
        });


    }

    private void reinitialiser(final Loader loader) {

        JSONObject params = new JSONObject();
        try {
            // The field's text is sent as shown, already free of spaces; an empty field sends an
            // empty string.
            params.put("email", String.valueOf(email.getText()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Lazy creation: a second tap reuses the queue instead of starting another set of threads.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(ForgotPasswortActivity.this);
        }

        final JsonObjectRequest myReq = new JsonObjectRequest(Request.Method.POST,
                "https://api.festival.example/mobileclient/reinitialiserpassword",
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loader.dismiss();
                        Log.e("RESPONSE...........",response.toString());
                        try {
                            // get throws JSONException when "statut" is absent, which lands in the
                            // catch below with the loader already gone. toString makes a numeric 0
                            // and the string "0" compare the same.
                            if(response.get("statut").toString().equals("0")){

                                Toast.makeText(ForgotPasswortActivity.this, "Un nouveau mot de passe vous à été envoyé par mail",Toast.LENGTH_LONG).show();
                                // Only success closes the screen; on the other statuses the user
                                // stays and can correct the address.
                                finish();

                            }else if(response.get("statut").toString().equals("1")){

                                Toast.makeText(ForgotPasswortActivity.this,"Compte introuvable",Toast.LENGTH_LONG).show();

                            }else {
                                Toast.makeText(ForgotPasswortActivity.this,response.get("donnee")+"",Toast.LENGTH_SHORT).show();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loader.dismiss();
                Toast.makeText(ForgotPasswortActivity.this, "La réinitialisation à echouer, verifiez votre connexion internet et réessayez",Toast.LENGTH_SHORT).show();
                Log.e("ERREUR",error.toString());

            }

        }){
            // Each request carries a Content-type header naming JSON, matching the JSONObject body
            // built above.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-type", "application/json");
                return headers;
            }
        };

        requestQueue.add(myReq);

    }

    /** Stops the queue's threads, which would otherwise outlive the screen. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
