/*
 * Lists the media of one type, chosen by the "typeMedia" extra that MediaFragment sends as
 * "VIDEO", "LIVE" or "PHOTO". onCreate sets the title from the type, queues a GET request, then
 * gives a MediaAdapter the medias list and attaches it to the RecyclerView. When the reply
 * arrives, one MediaModel per element of "donnee" is added to that list and the adapter is
 * notified once. A progress bar shows while the request is pending and hides on either a reply or
 * an error.
 */
package com.prisabex.fga;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.prisabex.fga.adapter.MediaAdapter;
import com.prisabex.fga.model.MediaModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaDetailActivity extends AppCompatActivity {
    private String typeMedia;
    /**
     * Set to a new list in rechercherMedias, which onCreate calls before building the adapter, so
     * the adapter never receives null.
     */
    List<MediaModel> medias;
    private RecyclerView mediaRecyclerView;
    private ProgressBar progressBar;
    private MediaAdapter adapter;
    private String title;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_detail);
        mediaRecyclerView = findViewById(R.id.listeMediaecyclerView);
        progressBar = findViewById(R.id.progress);
        // The extra is required: getExtras and the type string are used with no fallback.
        typeMedia = this.getIntent().getExtras().getString("typeMedia");
        // Any type other than "LIVE" or "VIDEO", including "PHOTO", gets the album title.
        if (typeMedia.equals("LIVE")){
            title = "LIVE FGA";
        }else if(typeMedia.equals("VIDEO")){
            title = "VIDEOS FGA";
        }else {
            title = "ALBUM FGA";
        }
        setTitle(title);
        // This only queues the request. Volley delivers replies on the main thread after onCreate
        // returns, so the adapter below exists before onResponse uses it.
        rechercherMedias();
        adapter = new MediaAdapter(medias, getApplicationContext());
        mediaRecyclerView.setAdapter(adapter);
        mediaRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void rechercherMedias() {
        medias = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);
        // A new queue per call, built on the application context; onDestroy stops it.
        requestQueue = Volley.newRequestQueue(getApplicationContext());

        // The type is appended as the last path segment, for example
        // ".../recherchermediaseditionencours/VIDEO".
        final JsonObjectRequest myReq = new JsonObjectRequest(Request.Method.GET,
                "https://api.festival.example/mobileclient/recherchermediaseditionencours/"+typeMedia,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressBar.setVisibility(View.GONE);
                        Log.e("MEDIAS...........",response.toString());
                        try {
                            // Any status other than "0" shows the text in "donnee" and leaves the
                            // list empty.
                            if (response.get("statut").toString().equals("0")) {
                                JSONArray array = (JSONArray) response.get("donnee");
                                Log.e("DONNEE...",array.toString());
                                for (int i = 0; i < array.length(); i++) {
                                    // Each element must carry "lien", "titre", "typeMedia" and
                                    // "datePublication". A missing key throws, which ends the
                                    // loop: items already added stay in the list, but the adapter
                                    // is not notified.
                                    JSONObject element = array.getJSONObject(i);
                                    MediaModel media = new MediaModel();
                                    media.setLien(element.getString("lien"));
                                    media.setTitre(element.getString("titre"));
                                    media.setTypeMedia(element.getString("typeMedia"));
                                    media.setDatePublication(element.getString("datePublication"));
                                    Log.e("ELEMNT...",element.toString());
                                    medias.add(media);


                                }
                                // One notification after the loop covers every item added.
                                adapter.notifyDataSetChanged();


                            } else {
                                Toast.makeText(getApplicationContext(), response.get("donnee") + "", Toast.LENGTH_LONG).show();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);

                Toast.makeText(getApplicationContext(), "Erreur,verifiez votre connexion internet", Toast.LENGTH_LONG).show();
                Log.e("ERREUR", error.toString());


            }

        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-type", "application/json");
                return headers;
            }
        };

        requestQueue.add(myReq);

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /** Stops the queue's threads, which would otherwise outlive the screen. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // rechercherMedias always runs in onCreate, so the queue is set by the time this runs.
        requestQueue.stop();
    }
}
