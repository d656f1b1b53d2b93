/*
 * Keeps references to a notification row's title, content and image views so binding code can fill
 * them without new lookups each time the row is reused.
 */
package com.prisabex.fga.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.fga.R;

public class NotificationViewHolder extends RecyclerView.ViewHolder {

    private TextView  titreHolder, contenuHolder;
    private ImageView visuelHolder;

    /**
     * All three ids are searched inside itemView only; a null result from a missing id is stored
     * and then returned by the getter.
     */
    public NotificationViewHolder(@NonNull View itemView) {
        super(itemView);
        titreHolder = itemView.findViewById(R.id.notificationTitle);
        contenuHolder = itemView.findViewById(R.id.notificationContenu);
        visuelHolder = itemView.findViewById(R.id.notificationImage);
    }

    public TextView getTitreHolder() {
        return titreHolder;
    }

    public void setTitreHolder(TextView titreHolder) {
        this.titreHolder = titreHolder;
    }

    public TextView getContenuHolder() {
        return contenuHolder;
    }

    public void setContenuHolder(TextView contenuHolder) {
        this.contenuHolder = contenuHolder;
    }

    public ImageView getVisuelHolder() {
        return visuelHolder;
    }

    /**
     * Setting a different ImageView here sends later writes to it, while the previous view stays
     * in the row layout.
     */
    public void setVisuelHolder(ImageView visuelHolder) {
        this.visuelHolder = visuelHolder;
    }
}
