/*
 * Shows a fixed list of eight notifications in a vertical RecyclerView through
 * NotificationAdapter. Each NotificationModel holds a title, a text and a drawable resource id.
 * The list is built once per fragment instance in onCreate, while the view and adapter are rebuilt
 * in each onCreateView. As a result, coming back to the fragment shows the same eight entries
 * without adding them again. MainActivity opens this fragment from the header menu and pushes it
 * on the back stack.
 */
package com.prisabex.fga;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.fga.adapter.NotificationAdapter;
import com.prisabex.fga.model.NotificationModel;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends Fragment {
    /**
     * Filled in onCreate, before onCreateView runs, so the adapter always gets a non-null list.
     */
    private List<NotificationModel> posts;
    private RecyclerView notificationRecyclerView;
    private NotificationAdapter adapter;
    /**
     * Replaced on each onCreateView, so it always refers to the most recently inflated layout.
     */
    View v;

    public NotificationFragment(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No request is made: the eight entries are built in code, in the order they appear in the
        // list.
        posts = new ArrayList<>();
        posts.add(new NotificationModel("Le lorem ipsum est, en imprimerie", "Le lorem ipsum est, en imprimerie, une suite de mots sans signification utilisée à titre provisoire pour calibrer une mise en page", R.drawable.billeterie));
        posts.add(new NotificationModel("Le lorem ipsum est, en imprimerie", "Le lorem ipsum est, en imprimerie, une suite de mots sans signification utilisée à titre provisoire pour calibrer une mise en page", R.drawable.onboarding3));
        posts.add(new NotificationModel("Le lorem ipsum est, en imprimerie", "Le lorem ipsum est, en imprimerie, une suite de mots sans signification utilisée à titre provisoire pour calibrer une mise en page", R.drawable.onboarding4));
        posts.add(new NotificationModel("Le lorem ipsum est, en imprimerie", "Le lorem ipsum est, en imprimerie, une suite de mots sans signification utilisée à titre provisoire pour calibrer une mise en page", R.drawable.onboarding2));
        posts.add(new NotificationModel("Le lorem ipsum est, en imprimerie", "Le lorem ipsum est, en imprimerie, une suite de mots sans signification utilisée à titre provisoire pour calibrer une mise en page", R.drawable.onboarding1));
        posts.add(new NotificationModel("Le lorem ipsum est, en imprimerie", "Le lorem ipsum est, en imprimerie, une suite de mots sans signification utilisée à titre provisoire pour calibrer une mise en page", R.drawable.billeterie));
        posts.add(new NotificationModel("Le lorem ipsum est, en imprimerie", "Le lorem ipsum est, en imprimerie, une suite de mots sans signification utilisée à titre provisoire pour calibrer une mise en page", R.drawable.skan));
        posts.add(new NotificationModel("Le lorem ipsum est, en imprimerie", "Le lorem ipsum est, en imprimerie, une suite de mots sans signification utilisée à titre provisoire pour calibrer une mise en page", R.drawable.onboarding3));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_notification, container, false);
        notificationRecyclerView = v.findViewById(R.id.notification_recyclerView);
        // This adapter takes the context first and the list second, the reverse of MediaAdapter's
        // order.
        adapter = new NotificationAdapter(getContext(), posts);
        notificationRecyclerView.setAdapter(adapter);
        // The default LinearLayoutManager lays the entries out in one vertical column.
        notificationRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return v;

    }
}
