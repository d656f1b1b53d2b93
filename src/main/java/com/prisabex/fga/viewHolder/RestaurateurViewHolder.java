/*
 * Caches the stand-number text, the name text and the photo of one restaurateur row, each found
 * once by id, so an adapter can bind each position through the getters.
 */
package com.prisabex.fga.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.fga.R;

public class RestaurateurViewHolder extends RecyclerView.ViewHolder {
    private TextView numeroRestaurateur, nom;
    private ImageView photoRestaurateur;

    /**
     * numeroRestaurateur is read from the numeroStand id, so a layout change must keep that id,
     * not one named after the field.
     */
    public RestaurateurViewHolder(@NonNull View itemView) {
        super(itemView);
        numeroRestaurateur = itemView.findViewById(R.id.numeroStand);
        nom = itemView.findViewById(R.id.nom);
        photoRestaurateur = itemView.findViewById(R.id.photoRestaurateur);
    }

    public ImageView getPhotoRestaurateur() {
        return photoRestaurateur;
    }

    public void setPhotoRestaurateur(ImageView photoRestaurateur) {
        this.photoRestaurateur = photoRestaurateur;
    }

    public TextView getNom() {
        return nom;
    }

    public void setNom(TextView nom) {
        this.nom = nom;
    }

    /**
     * Returns the view found under numeroStand, or the view passed to setNumeroRestaurateur if
     * that was called.
     */
    public TextView getNumeroRestaurateur() {
        return numeroRestaurateur;
    }

    public void setNumeroRestaurateur(TextView numeroRestaurateur) {
        this.numeroRestaurateur = numeroRestaurateur;
    }
}
