/*
 * Detail screen for one restaurateur passed as a Serializable extra: onCreate fills the title,
 * stand number and photo from it. rechercherArticles then GETs that restaurateur's articles and
 * appends them to the list that ArticleAdapter shows. The Volley queue is created inside
 * rechercherArticles and stopped in onDestroy, so onCreate must reach that call.
 */
package com.prisabex.fga;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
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
import com.bumptech.glide.Glide;
import com.prisabex.fga.adapter.ArticleAdapter;
import com.prisabex.fga.model.ArticleModel;
import com.prisabex.fga.model.Constant;
import com.prisabex.fga.model.RestaurateurModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The restaurateur of the "restaurateur" extra, with its menu.
 */
public class RestaurateurDetailActivity extends AppCompatActivity {
    /**
     * The same list instance the adapter holds; the response appends to it and then notifies the
     * adapter.
     */
    private List<ArticleModel> articles;
    private ArticleAdapter adapter;
    private ProgressBar progressBar;
    /**
     * Assigned in rechercherArticles, not in onCreate, and read by onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurateur_detail);
        // Elevation 0 removes the action bar's shadow; getSupportActionBar() returns null under a
        // theme with no action bar.
        getSupportActionBar().setElevation(0);
        progressBar = findViewById(R.id.progress);
        // The intent must carry a RestaurateurModel under "restaurateur"; with no extras or a
        // value of another type, the cast or the calls after it fail.
        RestaurateurModel restaurateur = (RestaurateurModel) getIntent().getExtras().getSerializable("restaurateur");
        setTitle(restaurateur.getNom());
        ((TextView) findViewById(R.id.numeroStand)).setText("Stand n°" + restaurateur.getNumeroRestaurateur());
        // The photo field is appended to APIURL + "/fichier/" to form the image URL, which Glide
        // loads with the application context.
        Glide.with(getApplicationContext()).load(Constant.APIURL + "/fichier/" + restaurateur.getPhotoRestaurateur()).into((ImageView) findViewById(R.id.photoRestaurateur));

        articles = new ArrayList<>();
        // ArticleAdapter starts ArticleDetailActivity from its context, so it gets the activity.
        adapter = new ArticleAdapter(this, articles);
        RecyclerView menuRecyclerView = findViewById(R.id.listeRecyclerView);
        menuRecyclerView.setAdapter(adapter);
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The restaurateur's id selects which articles to fetch, as the last segment of the path.
        rechercherArticles(restaurateur.getId());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closing the activity returns to the screen that started it.
        finish();
        return true;
    }

    /** Stops the queue's threads, which would otherwise outlive the screen. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // requestQueue is set only in rechercherArticles, which onCreate always calls, so it is
        // non-null here once onCreate has finished.
        requestQueue.stop();
    }

    /**
     * Shows the progress bar, GETs the articles and, on status "0", turns each array element into
     * an ArticleModel; any other status shows the server text in a toast.
     */
    private void rechercherArticles(Long restaurateurId) {
        progressBar.setVisibility(View.VISIBLE);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Constant.APIURL + "/mobileclient/rechercherarticles/" + restaurateurId, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressBar.setVisibility(View.GONE);
                try {
                    // statut is compared as text, so 0 and "0" both count as success.
                    if (!response.get("statut").toString().equals("0")) {
                        Toast.makeText(RestaurateurDetailActivity.this, "" + response.get("donnee"), Toast.LENGTH_LONG).show();
                    } else {
                        JSONArray jsonArray = (JSONArray) response.get("donnee");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            ArticleModel article = new ArticleModel();
                            article.setId(object.getLong("id"));
                            article.setDesignation(object.getString("designation"));
                            article.setDescription(object.getString("description"));
                            // The price gets its currency suffix here, so a prix of 2500 is stored
                            // as "2500 FCFA".
                            article.setPrix(object.getString("prix") + " FCFA");
                            article.setPhoto(object.getString("photo"));
                            articles.add(article);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(RestaurateurDetailActivity.this, "Erreur,verifiez votre connexion internet", Toast.LENGTH_LONG).show();
                Log.e("ERREUR", error.toString());
            }
        });
        // A new queue is made on each call; onCreate makes the only call.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }
}
