/*
 * RecyclerView row holder that looks up the designation and price text views of an item layout
 * once, so an adapter can fill them on each bind.
 */
package com.prisabex.fga.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.fga.R;

public class AccompagnementViewHolder extends RecyclerView.ViewHolder {
    private TextView designation, prix;

    /**
     * If an id is missing from the layout, findViewById returns null and the matching getter
     * returns that null.
     */
    public AccompagnementViewHolder(@NonNull View itemView) {
        super(itemView);
        designation = itemView.findViewById(R.id.designationAccompagnement);
        prix = itemView.findViewById(R.id.prixAccompagnement);
    }

    public TextView getDesignation() {
        return designation;
    }

    public void setDesignation(TextView designation) {
        this.designation = designation;
    }

    public TextView getPrix() {
        return prix;
    }

    public void setPrix(TextView prix) {
        this.prix = prix;
    }
}
