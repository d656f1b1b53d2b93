/*
 * Shows ProgrammeModel entries as a timeline in a RecyclerView, each row showing a start, a day
 * and an HTML description. getItemViewType computes each row's timeline line type from its place
 * in the list. RecyclerView passes that value to onCreateViewHolder as viewType, and the holder
 * receives it when it is built.
 */
package com.prisabex.fga.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.prisabex.fga.R;
import com.prisabex.fga.model.ProgrammeModel;
import com.prisabex.fga.viewHolder.ProgrammeViewHolder;

import java.util.List;

/**
 * Timeline list of ProgrammeModel entries. The content of active entries is coloured with
 * fgaColorYellow, that of the others with fgaColorTexte.
 */
public class ProgrammeAdapter extends RecyclerView.Adapter<ProgrammeViewHolder> {

    private Context context;
    private List<ProgrammeModel> programmes;

    public ProgrammeAdapter(Context context, List<ProgrammeModel> programmes) {
        this.context = context;
        this.programmes = programmes;
    }

    @NonNull
    @Override
    public ProgrammeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View.inflate is called with a null parent, so the row is inflated without the
        // RecyclerView's layout params.
        View view = View.inflate(context, R.layout.programme_row_item, null);
        return new ProgrammeViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ProgrammeViewHolder holder, int position) {
        holder.getDebut().setText(programmes.get(position).getDebut());
        // The single-argument Html.fromHtml is used on every API level, so the description's tags
        // render with legacy spacing.
        holder.getContenu().setText(Html.fromHtml(programmes.get(position).getDescription()));
        holder.getJour().setText(programmes.get(position).getJour());

        if (programmes.get(position).isActiveProgramme()){
            holder.getContenu().setTextColor(context.getResources().getColor(R.color.fgaColorYellow));
        }else {
            holder.getContenu().setTextColor(context.getResources().getColor(R.color.fgaColorTexte));
        }

    }

    @Override
    public int getItemCount() {
        return programmes.size();
    }

    @Override
    public int getItemViewType( int position) {
        // The timeline library returns a line type based on whether the row is first, last, the
        // only row, or in between, so the ends of the timeline draw differently. For example, with
        // 3 items, positions 0 and 2 are the ends.
        return TimelineView.getTimeLineViewType(position,getItemCount());
    }



}
