/*
 * Caches the title, publication-date and type-image views of one media row so an adapter can fill
 * them on bind without searching the layout again.
 */
package com.prisabex.fga.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.fga.R;

public class MediaViewHolder extends RecyclerView.ViewHolder {

    private TextView titreMedia, datedepublication;
    private ImageView imageType;

    /**
     * Looks the three views up once. RecyclerView recycles the holder, so each bind must set every
     * view again, or content from another position stays visible.
     */
    public MediaViewHolder(@NonNull View itemView) {
        super(itemView);
        titreMedia = itemView.findViewById(R.id.mediaTitle);
        imageType = itemView.findViewById(R.id.photoMediaType);
        datedepublication = itemView.findViewById(R.id.datedepublication);
    }

    public TextView getDatedepublication() {
        return datedepublication;
    }

    public void setDatedepublication(TextView datedepublication) {
        this.datedepublication = datedepublication;
    }

    public TextView getTitreMedia() {
        return titreMedia;
    }

    public void setTitreMedia(TextView titreMedia) {
        this.titreMedia = titreMedia;
    }

    /**
     * The image view is returned as it is; choosing which picture it shows is left to the caller.
     */
    public ImageView getImageType() {
        return imageType;
    }

    public void setImageType(ImageView imageType) {
        this.imageType = imageType;
    }
}
