/*
 * Shows NotificationModel entries in a RecyclerView, each notification_row_item row carrying a
 * title, content text and an image. Nothing is loaded remotely, since the visual is a local
 * drawable, and rows have no click handling.
 */
package com.prisabex.fga.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.fga.R;
import com.prisabex.fga.model.NotificationModel;
import com.prisabex.fga.viewHolder.NotificationViewHolder;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder> {

    private Context context;
    private List<NotificationModel> notifications;

    public NotificationAdapter(Context context, List<NotificationModel> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.notification_row_item, parent, false);

        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        holder.getTitreHolder().setText(notifications.get(position).getTitre());
        holder.getContenuHolder().setText(notifications.get(position).getContenu());
        // getVisuel is passed to setImageResource, so it must hold a drawable resource id such as
        // an R.drawable value, not a file name as in the Glide-based adapters.
        holder.getVisuelHolder().setImageResource(notifications.get(position).getVisuel());
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }
}
