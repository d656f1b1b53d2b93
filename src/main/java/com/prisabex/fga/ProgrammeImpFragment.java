/*
 * List tab built on ListeFragment that fetches rechercherprogrammes and turns each object into a
 * ProgrammeModel shown by ProgrammeAdapter.
 */
package com.prisabex.fga;

import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.fga.adapter.ProgrammeAdapter;
import com.prisabex.fga.model.ProgrammeModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgrammeImpFragment extends ListeFragment<ProgrammeModel> {

    @Override
    protected String chemin() {
        return "/mobileclient/rechercherprogrammes";
    }

    @Override
    protected RecyclerView.Adapter<?> creerAdapter() {
        return new ProgrammeAdapter(getContext(), elements);
    }

    @Override
    protected ProgrammeModel lire(JSONObject object) throws JSONException {
        ProgrammeModel programme = new ProgrammeModel();
        // Each get call throws JSONException when its key is missing, which stops ListeFragment's
        // loop for the rest of the list.
        programme.setJour(object.getString("jour"));
        programme.setDebut(object.getString("debut"));
        programme.setDescription(object.getString("description"));
        // getBoolean also accepts the strings "true" and "false".
        programme.setActiveProgramme(object.getBoolean("active"));
        return programme;
    }
}
