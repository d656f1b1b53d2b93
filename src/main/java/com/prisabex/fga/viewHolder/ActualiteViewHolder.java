/*
 * Caches the title, content, image and publication-date views of one news row so an adapter's bind
 * step can set them directly. The lookups run once per holder, and RecyclerView reuses the holder
 * for other positions. Whatever a bind sets stays until the next bind overwrites it.
 */
package com.prisabex.fga.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.fga.R;

public class ActualiteViewHolder extends RecyclerView.ViewHolder {

    private ImageView actualiteVisuelHolder;
    private TextView actualiteTitreHolder, actualiteContenuHolder, datePub;

    /**
     * Every id is resolved inside itemView, so the layout passed in must declare all four.
     */
    public ActualiteViewHolder(@NonNull View itemView) {
        super(itemView);
        actualiteTitreHolder = itemView.findViewById(R.id.actualiteTitreId);
        actualiteContenuHolder = itemView.findViewById(R.id.actualiteContenuId);
        actualiteVisuelHolder = itemView.findViewById(R.id.actualiteImageViewId);
        datePub = itemView.findViewById(R.id.datePub);
    }

    public TextView getDatePub() {
        return datePub;
    }

    public void setDatePub(TextView datePub) {
        this.datePub = datePub;
    }

    /**
     * There is no setter for the image, title or content views; only the date view can be swapped.
     */
    public ImageView getActualiteVisuelHolder() {
        return actualiteVisuelHolder;
    }

    public TextView getActualiteTitreHolder() {
        return actualiteTitreHolder;
    }

    public TextView getActualiteContenuHolder() {
        return actualiteContenuHolder;
    }
}
