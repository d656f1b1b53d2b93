/*
 * Holds the picture, designation and description views of one fair row for a RecyclerView adapter.
 * The lookups happen once in the constructor, and binding code then writes through the getters.
 * The setters let binding code point a field at a different view.
 */
package com.prisabex.fga.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.fga.R;

public class FoireViewHolder extends RecyclerView.ViewHolder {
    private ImageView visuelHolder;
    private TextView descriptionHolder, designationHolder;

    /**
     * All three ids must be present in the layout given as itemView, or the matching getter
     * returns null.
     */
    public FoireViewHolder(@NonNull View itemView) {
        super(itemView);
        visuelHolder = itemView.findViewById(R.id.foireVisuel);
        descriptionHolder = itemView.findViewById(R.id.foireDescription);
        designationHolder = itemView.findViewById(R.id.foireDesignation);
    }

    public ImageView getVisuelHolder() {
        return visuelHolder;
    }

    public void setVisuelHolder(ImageView visuelHolder) {
        this.visuelHolder = visuelHolder;
    }

    public TextView getDesignationHolder() {
        return designationHolder;
    }

    public void setDesignationHolder(TextView designationHolder) {
        this.designationHolder = designationHolder;
    }

    public TextView getDescriptionHolder() {
        return descriptionHolder;
    }

    public void setDescriptionHolder(TextView descriptionHolder) {
        this.descriptionHolder = descriptionHolder;
    }
}
