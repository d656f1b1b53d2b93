/*
 * Sign-up form: the button shows a Loader and calls inscrire, which posts the five typed fields on
 * a Volley queue that the fragment creates on first use. On success the session id is read from
 * the returned user before anything is saved, and the host activity is then replaced by
 * MainActivity. A refused sign-up or a network error only shows a toast. Each request is tagged
 * with the fragment so that onDestroy can cancel it.
 */
package com.prisabex.fga;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.prisabex.fga.model.Constant;
import com.prisabex.fga.model.Loader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-up form. On success it stores the session id and user, then opens MainActivity.
 */
public class InscriptionFragment extends Fragment {

    /**
     * Bound in onCreateView and read only when the button is tapped, so inscrire sends the text as
     * it is at that moment.
     */
    private EditText nom, prenom, email, telephone, password;
    /**
     * Null until the first tap, then kept for later attempts and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inscription, container, false);
        nom = view.findViewById(R.id.nom);
        prenom = view.findViewById(R.id.prenom);
        email = view.findViewById(R.id.email);
        telephone = view.findViewById(R.id.telephone);
        password = view.findViewById(R.id.password);
        Button inscrireBtn = view.findViewById(R.id.inscrireBtn);

        inscrireBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One loader per tap, passed into inscrire so that each response dismisses its own
                // loader.
                Loader loader = new Loader(getActivity());
                loader.setTitle("Inscription...");
                loader.build();
                inscrire(loader);
            }
        });
        return view;
    }

    /**
     * Posts {"nom","prenom","email","telephone","password"}. Status "0" carries the new user;
     * any other status shows the server's "donnee" text.
     */
    private void inscrire(final Loader loader) {

        JSONObject params = new JSONObject();
        try {
            // String.valueOf turns each Editable into its text; empty fields are sent as empty
            // strings, and nothing is checked before posting.
            params.put("nom", String.valueOf(nom.getText()));
            params.put("prenom", String.valueOf(prenom.getText()));
            params.put("email", String.valueOf(email.getText()));
            params.put("telephone", String.valueOf(telephone.getText()));
            params.put("password", String.valueOf(password.getText()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Created lazily here, before the request is built, and reused by every later tap.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }

        JsonObjectRequest myReq = new JsonObjectRequest(Request.Method.POST,
                Constant.APIURL + "/mobileclient/inscrire",
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loader.dismiss();
                        // Logs only the status, at error level; optString gives an empty string
                        // when statut is missing.
                        Log.e("RESPONSE...........", response.optString("statut"));
                        try {
                            // A missing statut or donnee throws JSONException, which is only
                            // printed, so the loader closes and nothing else happens.
                            if (response.get("statut").toString().equals("0")) {
                                JSONObject user = (JSONObject) response.get("donnee");
                                // getString throws if the user has no mobileSessionId; in that
                                // case nothing is saved and MainActivity is not started.
                                Constant.saveMobileSessionId(user.getString("mobileSessionId"), getContext());
                                Constant.saveUserObject(user, getContext());
                                startActivity(new Intent(getActivity(), MainActivity.class));
                                // finish() removes the host activity, so pressing Back from
                                // MainActivity does not return to the form.
                                getActivity().finish();
                            } else {
                                // Any donnee value is shown as its text, whether it is a string or
                                // another JSON type.
                                Toast.makeText(getContext(), response.get("donnee") + "", Toast.LENGTH_LONG).show();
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
                Log.e("ERREUR", error.toString());
            }
        });

        // The tag ties the request to this fragment for onDestroy's cancelAll(this).
        myReq.setTag(this);
        requestQueue.add(myReq);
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
