/*
 * Signs a user in with email and password, or skips the form when a mobile session id is already
 * stored. onCreate checks Constant.getMobileSessionId and, when it returns an id, opens
 * MainActivity and finishes the host activity. Otherwise onCreateView wires the form: spaces are
 * stripped from both fields as typed, a link opens ForgotPasswortActivity, and the button sends
 * the fields through authenfication. On success the session id and the "donnee" user object are
 * written to default shared preferences before MainActivity opens. The request is tagged with this
 * fragment so onDestroy can cancel it.
 */
package com.prisabex.fga;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.prisabex.fga.model.Constant;
import com.prisabex.fga.model.Loader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends Fragment {

    private EditText loginUsername, loginPassword;
    private TextView forgotPassword;
    private Button seConnecterBtn;
    private Button googleButton, facebookButton;
    /**
     * Created on the first sign-in attempt and reused for later attempts; it stays null when the
     * user never presses the button.
     */
    private RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null id means the user is signed in, so the form is never shown.
        if(Constant.getMobileSessionId(getContext())!=null)
        {
            startActivity(new Intent(getContext(),MainActivity.class));
            // Finishing the host activity keeps Back in MainActivity from returning to this form.
            LoginFragment.this.getActivity().finish();
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        loginUsername = view.findViewById(R.id.loginUsername);
        loginPassword = view.findViewById(R.id.loginPassword);
        seConnecterBtn = view.findViewById(R.id.seConnecterId);
        forgotPassword = view.findViewById(R.id.forgotPasswordTv);

        forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent forgot=new Intent(getActivity(),ForgotPasswortActivity.class);
                startActivity(forgot);
            }
        });

        loginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Spaces are removed from the password as well, so a password containing a space
                // cannot be typed. For example, "my pass" becomes "mypass".
                String withoutSpace=s.toString().replaceAll(" ", "");

                // Guard against recursion: setText fires this watcher again, and the second pass
                // finds no space and leaves the text alone.
                if(!s.toString().equals(withoutSpace)) {

                    loginPassword.setText(withoutSpace);
                    loginPassword.setSelection(withoutSpace.length());

                }

            }
        });

        loginUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String withoutSpace=s.toString().replaceAll(" ", "");

                if(!s.toString().equals(withoutSpace)) {

                    loginUsername.setText(withoutSpace);
                    loginUsername.setSelection(withoutSpace.length());

                }

            }
        });




        seConnecterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds its own loader, which authenfication's callbacks dismiss.
                Loader loader = new Loader(getActivity());
                loader.setTitle("Connexion...");
                loader.build();
                authenfication(loader);
            }
        });
        return view;
    }



    /**
     * The request body is {"email","password"}, taken from the two fields as typed. Status "3"
     * means wrong credentials, "0" success; any other status shows the message in "donnee".
     */
    private void authenfication(final Loader loader) {

        JSONObject params = new JSONObject();
        try {
            params.put("email", String.valueOf(loginUsername.getText()));
            params.put("password", String.valueOf(loginPassword.getText()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (requestQueue == null) {
            // The fragment's context is used here, so the queue is only built while the fragment
            // is attached.
            requestQueue = Volley.newRequestQueue(getContext());
        }

        final JsonObjectRequest myReq = new JsonObjectRequest(Request.Method.POST,
                "https://api.festival.example/mobileclient/connecter",
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loader.dismiss();
                        // Only the status is logged: the response carries the session id
                        Log.e("RESPONSE...........",response.optString("statut"));
                        try {
                            // The order of checks matters: "3" is tested first, then any value
                            // other than "0", so only "0" reaches the branch that stores the
                            // session.
                            if(response.get("statut").toString().equals("3")){

                                Toast.makeText(getContext(), "Verifiez vos identifiants", Toast.LENGTH_SHORT).show();

                            }else if(!response.get("statut").toString().equals("0")){

                                Toast.makeText(getContext(), "" + response.get("donnee"), Toast.LENGTH_LONG).show();

                            }else {
                                // On success "donnee" must hold "mobileSessionId". If the key is
                                // missing, getString throws JSONException, which is caught below,
                                // and nothing is saved or opened.
                                JSONObject user=(JSONObject) response.get("donnee");
                                String sessionId=user.getString("mobileSessionId");
                                // Both writes use commit, which writes synchronously, so the id
                                // and user are stored before MainActivity starts.
                                saveMobileSessionId(sessionId);
                                saveUserObject(user);
                                Intent main=new Intent(getActivity(),MainActivity.class);
                                startActivity(main);
                                getActivity().finish();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loader.dismiss();
                Toast.makeText(getContext(), "Verifiez votre connexion internet et réessayez", Toast.LENGTH_LONG).show();
                Log.e("ERREUR",error.toString());

            }

        }){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-type", "application/json");
                return headers;
            }
        };

        // The tag is this fragment, which is what cancelAll in onDestroy matches.
        myReq.setTag(this);
        requestQueue.add(myReq);


    }

    /**
     * Stores the id under the key "mobileSessionId" in the default shared preferences, replacing
     * any earlier value.
     */
    private void saveMobileSessionId(String sessionId) {

        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(LoginFragment.this.getContext());
        SharedPreferences.Editor prefsEditor = myPrefs.edit();
        prefsEditor.putString("mobileSessionId", sessionId);
        prefsEditor.commit();


    }

    /**
     * Stores the Gson serialization of the server's user object under the key "user" in the same
     * default preferences as the session id.
     */
    private void saveUserObject(JSONObject user) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        SharedPreferences.Editor prefsEditor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(user);
        prefsEditor.putString("user", json);
        prefsEditor.commit();
    }

    /**
     * An answer that comes after this would find no context: it is cancelled, and the queue's
     * threads stop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.cancelAll(this);
            requestQueue.stop();
        }
    }
}
