/*
 * Shows one article passed in the launching intent under "article": its designation as the title,
 * its HTML description, its price and its photo. Below them is a list of accompaniments fetched
 * from the server for that article's id. loadAccompagnements creates the list, starts the request
 * and attaches an adapter over that list. The Volley response later fills the list with
 * designation and price entries and notifies the adapter. The request queue created for the fetch
 * is kept in a field so onDestroy can stop it.
 */
package com.prisabex.fga;

import android.os.Bundle;
import android.text.Html;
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
import com.prisabex.fga.adapter.AccompagnementAdapter;
import com.prisabex.fga.model.AccompagnementModel;
import com.prisabex.fga.model.ArticleModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleDetailActivity extends AppCompatActivity {
    private RecyclerView accompagnementRecyclerView;
    private List<AccompagnementModel> accompagnements;
    private AccompagnementAdapter adapter;
    private TextView description;
    private TextView prix;
    private ImageView photoArticle;
    private ProgressBar progressBar;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        // Zero elevation removes the action bar's shadow.
        getSupportActionBar().setElevation(0);
        accompagnementRecyclerView = findViewById(R.id.accompagnementRecyclerView);
        description = findViewById(R.id.description);
        prix = findViewById(R.id.prix);
        photoArticle = findViewById(R.id.photoArticle);
        progressBar = findViewById(R.id.progress);
        ArticleModel articleModel = (ArticleModel) getIntent().getExtras().getSerializable("article");
        setTitle(articleModel.getDesignation());
        // The description is stored as HTML, so its tags are rendered as formatting rather than
        // shown as text.
        description.setText(Html.fromHtml(articleModel.getDescription()));
        prix.setText(articleModel.getPrix());
        Glide.with(getApplicationContext()).load("https://api.events-app.example/fichier/" + articleModel.getPhoto()).into(photoArticle);
        loadAccompagnements(articleModel.getId());
    }

    /**
     * The adapter must wrap the same list object that the request fills, so the list is assigned
     * first. Volley posts the response to the main thread after onCreate returns, so the adapter
     * is in place before any item is added.
     */
    private void loadAccompagnements(Long articleId) {
        accompagnements = new ArrayList<>();
        rechercherAccompagnement(articleId);
        adapter = new AccompagnementAdapter(getApplicationContext(), accompagnements);
        accompagnementRecyclerView.setAdapter(adapter);
        accompagnementRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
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
        requestQueue.stop();
    }

    private void rechercherAccompagnement(Long articleId) {
        progressBar.setVisibility(View.VISIBLE);
        // requestQueue is assigned only here, and this runs from onCreate, which is the assignment
        // onDestroy relies on.
        requestQueue = Volley.newRequestQueue(this);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, "https://api.events-app.example/mobileclient/recherchersousarticles/" + articleId, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressBar.setVisibility(View.GONE);
                Log.e("ARTICLE...........", response.toString());
                try {
                    // A "statut" equal to "0" signals success. Any other value means "donnee"
                    // carries a message, which is shown as a toast.
                    if (!response.get("statut").toString().equals("0"))
                    {
                        Toast.makeText(ArticleDetailActivity.this, "" + response.get("donnee"), Toast.LENGTH_LONG).show();
                    }
                    else {

                        JSONArray jsonArray = (JSONArray) response.get("donnee");
                        Log.e("Accompagnements...", jsonArray.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object =  jsonArray.getJSONObject(i);
                            AccompagnementModel accompagnementModel = new AccompagnementModel();
                            accompagnementModel.setDesignation(object.getString("designation"));
                            // The price string gets the " FCFA" suffix here, so a server value of
                            // "1500" is listed as "1500 FCFA".
                            accompagnementModel.setPrix(object.getString("prix")+" FCFA");
                            accompagnements.add(accompagnementModel);
                        }
                      // This line is reached only when every entry parsed. A missing designation
                      // or prix throws JSONException, and the catch leaves earlier entries in the
                      // list without notifying the adapter.
                      adapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // The spinner is hidden on failure as well, matching the success path.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ArticleDetailActivity.this, "Erreur,verifiez votre connexion internet", Toast.LENGTH_LONG).show();
                Log.e("ERREUR", error.toString());
            }
        }) {

            @Override
            public Map<String, String> getHeaders()  {

                Map<String, String> headers = new HashMap<>();
                headers.put("Content-type", "application/json");

                return headers;
            }
        };
        requestQueue.add(request);


    }
}
