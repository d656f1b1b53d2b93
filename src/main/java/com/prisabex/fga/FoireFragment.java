/*
 * List tab built on ListeFragment: it fetches rechercherfoires, turns each element of donnee into
 * a FoireModel through lire, and shows the results with FoireAdapter.
 */
package com.prisabex.fga;

import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.fga.adapter.FoireAdapter;
import com.prisabex.fga.model.FoireModel;

import org.json.JSONException;
import org.json.JSONObject;

public class FoireFragment extends ListeFragment<FoireModel> {

    @Override
    protected String chemin() {
        return "/mobileclient/rechercherfoires";
    }

    @Override
    protected RecyclerView.Adapter<?> creerAdapter() {
        // The adapter gets the shared elements list, so items that ListeFragment adds later appear
        // once it notifies the adapter.
        return new FoireAdapter(getContext(), elements);
    }

    @Override
    protected FoireModel lire(JSONObject object) throws JSONException {
        FoireModel foire = new FoireModel();
        foire.setDesignation(object.getString("designation"));
        foire.setDescription(object.getString("description"));
        foire.setVisuel(object.getString("visuel"));
        return foire;
    }
}
