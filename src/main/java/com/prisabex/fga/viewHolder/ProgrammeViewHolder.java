/*
 * Row holder for a programme timeline. Besides caching the start time, content and day text views,
 * it sets up the row's TimelineView line from the view type the adapter passes in.
 */
package com.prisabex.fga.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.prisabex.fga.R;

public class ProgrammeViewHolder extends RecyclerView.ViewHolder {
    private TimelineView timelineView;
    private TextView debut, contenu,jour;

    /**
     * viewType goes straight to TimelineView.initLine, which picks how this row's line segment is
     * drawn. A holder is reused only for rows of the same view type, so the line set here stays
     * correct after recycling.
     */
    public ProgrammeViewHolder(@NonNull View itemView, int viewType) {
        super(itemView);
        debut = itemView.findViewById(R.id.heure);
        contenu = itemView.findViewById(R.id.contenuProgramme);
        jour = itemView.findViewById(R.id.jour);
        timelineView = itemView.findViewById(R.id.timelineId);
        // The timeline id must exist in the layout, because initLine is called on the lookup
        // result right away.
        timelineView.initLine(viewType);
    }

    public TextView getJour() {
        return jour;
    }

    public void setJour(TextView jour) {
        this.jour = jour;
    }

    public TextView getDebut() {
        return debut;
    }

    public void setDebut(TextView debut) {
        this.debut = debut;
    }

    public TextView getContenu() {
        return contenu;
    }

    public void setContenu(TextView contenu) {
        this.contenu = contenu;
    }
}
