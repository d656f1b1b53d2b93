/*
 * List tab built on ListeFragment over restaurateurs, with its own layout that adds a recherche
 * field. onCreateView lets the base class build the list and start the fetch. It then attaches a
 * watcher that filters elements by name and hands the matches to RestaurateurAdapter.
 */
package com.prisabex.fga;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.fga.adapter.RestaurateurAdapter;
import com.prisabex.fga.model.RestaurateurModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The restaurateurs, with a search field that narrows the list by name as the user types.
 */
public class RestaurateursImpFragment extends ListeFragment<RestaurateurModel> {

    @Override
    protected String chemin() {
        return "/mobileclient/rechercherrestaurateurs";
    }

    @Override
    protected int layout() {
        // The layout must still contain progress and listeRecyclerView for ListeFragment, plus
        // recherche for the filter.
        return R.layout.fragment_restaurateurs_imp;
    }

    @Override
    protected RecyclerView.Adapter<?> creerAdapter() {
        return new RestaurateurAdapter(getContext(), elements);
    }

    @Override
    protected RestaurateurModel lire(JSONObject object) throws JSONException {
        RestaurateurModel restaurateur = new RestaurateurModel();
        // id is read with getLong; a missing key stops ListeFragment's loop.
        restaurateur.setId(object.getLong("id"));
        restaurateur.setNom(object.getString("nom"));
        restaurateur.setNumeroRestaurateur(object.getString("numeroRestaurateur"));
        restaurateur.setPhotoRestaurateur(object.getString("photoRestaurateur"));
        return restaurateur;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super runs first because it inflates the layout and starts the fetch, so recherche
        // exists in v below.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        EditText recherche = v.findViewById(R.id.recherche);
        recherche.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lowercasing both sides makes the match case-insensitive; for example, "pizza"
                // finds "Pizza Roma".
                String texte = s.toString().toLowerCase();
                List<RestaurateurModel> trouves = new ArrayList<>();
                // The search scans elements, the full fetched list, not what is shown, so deleting
                // characters widens the results again; empty text matches every entry.
                for (RestaurateurModel restaurateur : elements) {
                    if (restaurateur.getNom().toLowerCase().contains(texte)) {
                        trouves.add(restaurateur);
                    }
                }
                ((RestaurateurAdapter) adapter).filtrerRestaurateurs(trouves);
            }
        });
        return v;
    }
}
