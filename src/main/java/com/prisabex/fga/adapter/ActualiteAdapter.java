/*
 * Shows Actualite news items in a RecyclerView, one actualite_row_item row each. A row renders the
 * HTML content with inline images, the title, the publication date and a remote image, and tapping
 * it opens ActualiteDetailActivity with that item. The list and context are held by reference.
 */
package com.prisabex.fga.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisabex.fga.ActualiteDetailActivity;
import com.prisabex.fga.R;
import com.prisabex.fga.model.Actualite;
import com.prisabex.fga.model.PicassoImageGetter;
import com.prisabex.fga.viewHolder.ActualiteViewHolder;

import java.util.List;

public class ActualiteAdapter extends RecyclerView.Adapter<ActualiteViewHolder> {

    private List<Actualite> actualites;
    private Context context;

    public ActualiteAdapter(List<Actualite> actualites, Context context) {
        this.actualites = actualites;
        this.context = context;
    }

    @NonNull
    @Override
    public ActualiteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.actualite_row_item,parent,false);
        return new ActualiteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActualiteViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // A new image getter is made on each bind and tied to this row's content TextView, so
        // inline img tags in the HTML are resolved for the row being shown.
        PicassoImageGetter getter = new PicassoImageGetter(holder.getActualiteContenuHolder(), context);

        // The Html.fromHtml overload that takes flags exists only from API 24 (N), so older
        // devices use the two-argument form. COMPACT mode separates block elements with single
        // line breaks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            holder.getActualiteContenuHolder().setText(Html.fromHtml(actualites.get(position).getContenu(),Html.FROM_HTML_MODE_COMPACT, getter, null));
        }
        else holder.getActualiteContenuHolder().setText(Html.fromHtml(actualites.get(position).getContenu(), getter, null));

        holder.getActualiteTitreHolder().setText(actualites.get(position).getTitre());
        holder.getDatePub().setText(actualites.get(position).getDatePublication());

        // The image field is a file name appended to a fixed file endpoint prefix; Glide loads it
        // asynchronously into the row's image view.
        Glide.with(context).load("https://api.events.example/fichier/" + actualites.get(position).getImage()).into(holder.getActualiteVisuelHolder());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActualiteDetailActivity.class);
                // The whole Actualite goes in the "actualite" extra, so it must be Serializable or
                // Parcelable.
                intent.putExtra("actualite",actualites.get(position));
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return actualites.size();
    }
}
