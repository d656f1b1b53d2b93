/*
 * Shows a list of AccompagnementModel items in a RecyclerView, one accompagnement_row_item row per
 * item with its designation and price. RecyclerView calls onCreateViewHolder to inflate a row,
 * onBindViewHolder to fill it for a position, and getItemCount to size the list. The list is kept
 * by reference, so the caller must notify the adapter after changing it.
 */
package com.prisabex.fga.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.fga.R;
import com.prisabex.fga.model.AccompagnementModel;
import com.prisabex.fga.viewHolder.AccompagnementViewHolder;

import java.util.List;

public class AccompagnementAdapter extends RecyclerView.Adapter<AccompagnementViewHolder> {

    private Context context;
    private List<AccompagnementModel> accompagnements;

    public AccompagnementAdapter(Context context, List<AccompagnementModel> accompagnements) {
        this.context = context;
        this.accompagnements = accompagnements;
    }

    @NonNull
    @Override
    public AccompagnementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.accompagnement_row_item, parent, false);

        return new AccompagnementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AccompagnementViewHolder holder, int position) {
        // Rows have no click handling; binding only copies the two text fields into the holder's
        // views.
        holder.getDesignation().setText(accompagnements.get(position).getDesignation());
        holder.getPrix().setText(accompagnements.get(position).getPrix());

    }

    @Override
    public int getItemCount() {
        return accompagnements.size();
    }
}
