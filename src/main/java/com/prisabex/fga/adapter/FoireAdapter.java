/*
 * Shows FoireModel entries in a RecyclerView. Each foire_row_item row gets an HTML description
 * with inline images and tappable links, a designation, and a visual loaded by Glide. Rows have no
 * click handling, and the list is held by reference and read on every bind.
 */
package com.prisabex.fga.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisabex.fga.R;
import com.prisabex.fga.model.FoireModel;
import com.prisabex.fga.model.PicassoImageGetter;
import com.prisabex.fga.viewHolder.FoireViewHolder;

import java.util.List;

public class FoireAdapter extends RecyclerView.Adapter<FoireViewHolder> {

    private Context context;
    private List<FoireModel> foires;

    public FoireAdapter(Context context, List<FoireModel> foires) {
        this.context = context;
        this.foires = foires;
    }

    @NonNull
    @Override
    public FoireViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.foire_row_item,parent,false);
        return new FoireViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FoireViewHolder holder, int position) {

        // LinkMovementMethod makes the links in the parsed HTML respond to taps; without it, URL
        // spans are displayed but do nothing.
        holder.getDescriptionHolder().setMovementMethod(LinkMovementMethod.getInstance());
        PicassoImageGetter getter = new PicassoImageGetter(holder.getDescriptionHolder(), context);

        // From API 24 the overload that takes flags is used. LEGACY mode puts two line breaks
        // between block elements, which matches the two-argument form used below N.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            holder.getDescriptionHolder().setText(Html.fromHtml(foires.get(position).getDescription(),Html.FROM_HTML_MODE_LEGACY, getter, null));
        }
        else holder.getDescriptionHolder().setText(Html.fromHtml(foires.get(position).getDescription(), getter, null));

        holder.getDesignationHolder().setText(foires.get(position).getDesignation());
        Glide.with(context).load("https://api.events.example/fichier/"+foires.get(position).getVisuel()).into(holder.getVisuelHolder());

    }

    @Override
    public int getItemCount() {
        return foires.size();
    }
}
