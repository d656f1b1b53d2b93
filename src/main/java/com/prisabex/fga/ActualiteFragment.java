/*
 * Lists news items fetched from the server in a RecyclerView inside a pull-to-refresh layout. When
 * the view is created, a progress bar is shown and rechercherActualite sends a Volley GET. When
 * the answer comes, the spinner is hidden and the refresh layout revealed. Each element of
 * "donnee" then becomes an Actualite added to the shared actualites list, and the adapter is
 * notified. Pulling to refresh replaces the list and the adapter and sends the request again. One
 * RequestQueue is created lazily and reused across refreshes, and each request carries the
 * fragment as its tag.
 */
package com.prisabex.fga;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.prisabex.fga.adapter.ActualiteAdapter;
import com.prisabex.fga.model.Actualite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActualiteFragment extends Fragment {
    private List<Actualite> actualites;
    private RecyclerView actualiteRecyclerView;
    private ActualiteAdapter adapter;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RequestQueue requestQueue;

    View v;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_actualite, container, false);
        actualiteRecyclerView = v.findViewById(R.id.actualiteRecyclerViewId);
        progressBar = v.findViewById(R.id.progress);
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        // The list stays hidden behind the spinner until the first answer or error arrives, when
        // both callbacks swap these two visibilities back.
        progressBar.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);
        rechercherActualite();
        // The adapter must be built after rechercherActualite, because that call replaces
        // actualites with the list the response will fill. Volley delivers the answer on the main
        // thread after this method returns, so the adapter exists by then.
        adapter = new ActualiteAdapter(actualites, getContext());

        actualiteRecyclerView.setAdapter(adapter);
        actualiteRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                actualites = new ArrayList<>();
                adapter.notifyDataSetChanged();
                adapter = new ActualiteAdapter(actualites, getContext());
                actualiteRecyclerView.setAdapter(adapter);
                rechercherActualite();
                // As in onCreateView, the last adapter is the one built after rechercherActualite,
                // so it receives the list the pending request fills. The adapter built over the
                // earlier empty list is replaced before any answer can arrive.
                adapter = new ActualiteAdapter(actualites, getContext());
                actualiteRecyclerView.setAdapter(adapter);
            }
        });
        return v;
    }



    private void rechercherActualite() {

        actualites = new ArrayList<>();
        // The queue is created once and kept, so repeated refreshes share one queue instead of
        // starting new worker threads each time.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, "https://api.events-app.example/mobileclient/rechercheractualites", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                Log.e("ACTUALITE...........", response.toString());
                try {
                    // A "statut" of "0" means success. Any other value is treated as an error, and
                    // "donnee" then holds the message shown in the toast.
                    if (!response.get("statut").toString().equals("0"))
                    {
                        Toast.makeText(getContext(), "" + response.get("donnee"), Toast.LENGTH_LONG).show();
                    }
                    else {

                        // On success, "donnee" must be a JSON array. Each entry needs
                        // datePublication, contenu, titre and an integer visuelId, or getString or
                        // getInt throws. Control then jumps to the catch, so items added so far
                        // stay in the list but notifyDataSetChanged is not reached.
                        JSONArray jsonArray = (JSONArray) response.get("donnee");
                        Log.e("DONNEE...", jsonArray.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object =  jsonArray.getJSONObject(i);
                            Actualite actualite = new Actualite();
                            actualite.setDatePublication(object.getString("datePublication"));
                            actualite.setContenu(object.getString("contenu"));
                            actualite.setTitre(object.getString("titre"));
                            actualite.setImage(object.getInt("visuelId"));
                            Log.e("ELEMNT...", object.toString());
                            actualites.add(actualite);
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
                // A failed request restores the same visible state as a successful one, so the
                // user can pull to retry.
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                Toast.makeText(getContext(), "Impossible de trouver le fil d'actualité,verifiez votre connexion internet", Toast.LENGTH_LONG).show();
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
        // Tagging the request with the fragment lets onDestroy cancel exactly the requests this
        // fragment queued.
        request.setTag(this);
        requestQueue.add(request);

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
