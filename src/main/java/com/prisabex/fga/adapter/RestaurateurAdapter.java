/*
 * Lists RestaurateurModel entries in a RecyclerView with a name, a stand number and a photo, and
 * tapping a row opens RestaurateurDetailActivity with that entry. filtrerRestaurateurs swaps in a
 * new list, such as a filtered one, and redraws. Every later bind, count and click then reads from
 * that list.
 */
package com.prisabex.fga.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisabex.fga.R;
import com.prisabex.fga.RestaurateurDetailActivity;
import com.prisabex.fga.model.RestaurateurModel;
import com.prisabex.fga.viewHolder.RestaurateurViewHolder;

import java.util.List;

public class RestaurateurAdapter extends RecyclerView.Adapter<RestaurateurViewHolder> {

    private Context context;
    private List<RestaurateurModel> restaurateurs;

    public RestaurateurAdapter(Context context, List<RestaurateurModel> restaurateurs) {
        this.context = context;
        this.restaurateurs = restaurateurs;
    }

    @NonNull
    @Override
    public RestaurateurViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.restaurateur_row_item, parent, false);

        return new RestaurateurViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RestaurateurViewHolder holder, final int position) {

        holder.getNom().setText(restaurateurs.get(position).getNom());
        // The stand number is prefixed with "Stand n°": 12 becomes "Stand n°12".
        holder.getNumeroRestaurateur().setText("Stand n°"+String.valueOf(restaurateurs.get(position).getNumeroRestaurateur()));

        Glide.with(context).load("https://api.events.example/fichier/"+restaurateurs.get(position).getPhotoRestaurateur()).into(holder.getPhotoRestaurateur());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RestaurateurDetailActivity.class);
                // The whole model goes in the "restaurateur" extra, so it must be Serializable or
                // Parcelable.
                intent.putExtra("restaurateur", restaurateurs.get(position));
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return restaurateurs.size();
    }

    public void filtrerRestaurateurs(List<RestaurateurModel> restaurateurs){
        this.restaurateurs = restaurateurs;
        // notifyDataSetChanged rebinds every visible row, because no item-level changes are
        // computed between the old and new lists.
        this.notifyDataSetChanged();
    }

}
