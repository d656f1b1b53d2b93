/*
 * Shows the stored user's name, email and phone, and wires two buttons: one replaces the host
 * activity's fragment_container with EditProfilFragment, the other removes the mobile session id
 * and restarts at AuthenticationActivity.
 */
package com.prisabex.fga;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prisabex.fga.model.Constant;

import org.json.JSONObject;

/**
 * The stored user's account, with the way to edit it and to sign out.
 */
public class CompteFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_compte, container, false);
        // optString turns a missing field into an empty string, so an absent value shows as blank
        // text rather than failing.
        JSONObject user = Constant.getUserObject(getContext());
        ((TextView) v.findViewById(R.id.nom)).setText(user.optString("nom"));
        ((TextView) v.findViewById(R.id.prenom)).setText(user.optString("prenom"));
        ((TextView) v.findViewById(R.id.email)).setText(user.optString("email"));
        ((TextView) v.findViewById(R.id.telephone)).setText(user.optString("telephone"));

        v.findViewById(R.id.modifierBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no addToBackStack, so pressing Back after this leaves the activity
                // instead of returning to the account view.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new EditProfilFragment()).commit();
            }
        });

        v.findViewById(R.id.deconnexionBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The session id is removed before AuthenticationActivity starts, and finish()
                // keeps Back from returning to this activity.
                Constant.removeMobileSessionId(getContext());
                startActivity(new Intent(getActivity(), AuthenticationActivity.class));
                getActivity().finish();
            }
        });
        return v;
    }
}
