/*
 * Lists MediaModel entries in a RecyclerView with a title, a publication date and an icon chosen
 * from the media type. Tapping a row opens the media's link in whatever app handles it, or shows a
 * short toast when there is no link. Rows come from media_row_item, and the list is held by
 * reference.
 */
package com.prisabex.fga.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.fga.R;
import com.prisabex.fga.model.MediaModel;
import com.prisabex.fga.viewHolder.MediaViewHolder;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaViewHolder> {

    private List<MediaModel> medias;
    private Context context;

    public MediaAdapter(List<MediaModel> medias, Context context) {
        this.medias = medias;
        this.context = context;
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.media_row_item,parent,false);
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, final int position) {

        holder.getTitreMedia().setText(medias.get(position).getTitre());
        holder.getDatedepublication().setText(medias.get(position).getDatePublication());

        // The comparison is exact and case-sensitive. "VIDEO" gets the video icon and "LIVE" the
        // live icon. Any other value, for example "PHOTO" or "video", gets the photo album icon.
        // getTypeMedia must not return null.
        if (medias.get(position).getTypeMedia().equals("VIDEO")){
            holder.getImageType().setImageResource(R.drawable.ic_youtube);
        }
        else if (medias.get(position).getTypeMedia().equals("LIVE")){
            holder.getImageType().setImageResource(R.drawable.ic_live);
        }
        else {
            holder.getImageType().setImageResource(R.drawable.ic_albumphoto);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty link shows "Lien indisponible" instead of launching anything.
                if (medias.get(position).getLien() != null && medias.get(position).getLien().length() != 0){
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(medias.get(position).getLien()));
                    // FLAG_ACTIVITY_NEW_TASK lets the view intent start even when context is not
                    // an Activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
                else Toast.makeText(context, "Lien indisponible", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return medias.size();
    }
}
