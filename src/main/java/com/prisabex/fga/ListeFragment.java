/*
 * Base for the list tabs: onCreateView inflates layout() and gives creerAdapter's adapter to the
 * RecyclerView. rechercher then clears elements and GETs Constant.APIURL plus chemin() on a queue
 * the fragment owns. On status "0", each object in the donnee array goes through lire into
 * elements, and the adapter is notified once at the end. Subclasses supply the path, an adapter
 * over elements and the parsing of one object, and may replace the layout.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.prisabex.fga.model.Constant;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A list that a tab fetches from Constant.APIURL + chemin() the way ActualiteFragment fetches the
 * news: a progress bar while it loads, "donnee" toasted on another status than "0", a toast on a
 * network error.
 */
public abstract class ListeFragment<T> extends Fragment {
    /**
     * Shared with the adapter by reference: subclasses build their adapter on this list, and
     * rechercher fills it in place.
     */
    protected List<T> elements = new ArrayList<>();
    /**
     * Kept so that the response listener can notify it and subclasses can cast it to their own
     * adapter type.
     */
    protected RecyclerView.Adapter<?> adapter;
    private ProgressBar progressBar;
    private RequestQueue requestQueue;

    /**
     * The path appended to Constant.APIURL, starting with "/", for example
     * "/mobileclient/rechercherfoires".
     */
    protected abstract String chemin();

    /** The adapter that shows elements. */
    protected abstract RecyclerView.Adapter<?> creerAdapter();

    /** One element of "donnee". */
    protected abstract T lire(JSONObject object) throws JSONException;

    /** A layout holding progress and listeRecyclerView. */
    protected int layout() {
        return R.layout.fragment_liste;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(layout(), container, false);
        progressBar = v.findViewById(R.id.progress);
        RecyclerView recyclerView = v.findViewById(R.id.listeRecyclerView);
        // The adapter must exist before rechercher runs, since the response calls
        // notifyDataSetChanged on it.
        adapter = creerAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rechercher();
        return v;
    }

    private void rechercher() {
        // The list belongs to the fragment, not to its view, so without this a recreated view
        // would fetch the same items on top of the old ones.
        elements.clear();
        progressBar.setVisibility(View.VISIBLE);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Constant.APIURL + chemin(), null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (!response.get("statut").toString().equals("0")) {
                        Toast.makeText(getContext(), "" + response.get("donnee"), Toast.LENGTH_LONG).show();
                    } else {
                        JSONArray jsonArray = (JSONArray) response.get("donnee");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // A JSONException from lire stops the loop: objects read so far stay
                            // in elements, but the adapter is not notified.
                            elements.add(lire(jsonArray.getJSONObject(i)));
                        }
                        // One notification after the whole loop; for example, 12 objects give 12
                        // adds and then a single refresh.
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
                Toast.makeText(getContext(), "Erreur,verifiez votre connexion internet", Toast.LENGTH_LONG).show();
                Log.e("ERREUR", error.toString());
            }
        });
        // Created once and reused if rechercher runs again; stopped in onDestroy.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext());
        }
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
