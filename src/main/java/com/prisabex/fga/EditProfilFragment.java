/*
 * Profile edit form: the fields are filled from the stored user, and the save button shows a
 * Loader and calls modifier. modifier posts the session id and the three edited values through a
 * Volley queue that the fragment creates on first use. Both listeners dismiss the loader first. A
 * refused save or a network error shows a toast and leaves the form as typed. Each request is
 * tagged with the fragment so that onDestroy can cancel it and stop the queue.
 */
package com.prisabex.fga;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Edits the stored user's nom, prenom and telephone. On success the returned user is stored and the
 * profile shown again.
 */
public class EditProfilFragment extends Fragment {

    /**
     * These are set in onCreateView, and modifier reads them when save is tapped, so modifier must
     * not run before the view exists.
     */
    private EditText nom, prenom, telephone;
    /**
     * Null until the first save, then reused for later saves and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_edit_profil, container, false);
        nom = v.findViewById(R.id.nom);
        prenom = v.findViewById(R.id.prenom);
        telephone = v.findViewById(R.id.telephone);
        JSONObject user = Constant.getUserObject(getContext());
        nom.setText(user.optString("nom"));
        prenom.setText(user.optString("prenom"));
        telephone.setText(user.optString("telephone"));

        v.findViewById(R.id.enregistrerBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new loader is made for each tap and passed to modifier, so each response
                // dismisses the loader shown for its own request.
                Loader loader = new Loader(getActivity());
                loader.setTitle("Enregistrement...");
                loader.build();
                modifier(loader);
            }
        });
        return v;
    }

    private void modifier(final Loader loader) {
        JSONObject params = new JSONObject();
        try {
            params.put("mobileSessionId", Constant.getMobileSessionId(getContext()));
            // String.valueOf turns each Editable into its current text; an empty field is sent as
            // an empty string.
            params.put("nom", String.valueOf(nom.getText()));
            params.put("prenom", String.valueOf(prenom.getText()));
            params.put("telephone", String.valueOf(telephone.getText()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest myReq = new JsonObjectRequest(Request.Method.POST,
                Constant.APIURL + "/mobileclient/modifierprofil",
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loader.dismiss();
                        try {
                            // statut is compared as text, so a numeric 0 and the string "0" both
                            // count as success.
                            if (response.get("statut").toString().equals("0")) {
                                Constant.saveUserObject((JSONObject) response.get("donnee"), getContext());
                                // The user is saved before the swap, so anything that reads it
                                // from Constant afterwards sees the edited values.
                                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new ProfilFragment()).commit();
                            } else {
                                // Concatenating with "" shows any donnee value as text, whether it
                                // is a string or another JSON type.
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

        // Created once and reused; tapping save twice sends two requests on the same queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }
        // The tag is what lets onDestroy's cancelAll(this) find this request.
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
