/*
 * Lists ArticleModel items in a RecyclerView using the restaurateur_menu_row_item layout, with a
 * designation, a price and a photo per row. Tapping a row starts ArticleDetailActivity for that
 * article. The context and list are stored by reference and read on each bind and click.
 */
package com.prisabex.fga.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisabex.fga.ArticleDetailActivity;
import com.prisabex.fga.R;
import com.prisabex.fga.model.ArticleModel;
import com.prisabex.fga.viewHolder.ArticleViewHolder;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleViewHolder> {

    private Context context;
    private List<ArticleModel> articles;

    public ArticleAdapter(Context context, List<ArticleModel> articles) {
        this.context = context;
        this.articles = articles;
    }

    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.restaurateur_menu_row_item, parent, false);

        return new ArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleViewHolder holder, final int position) {

        holder.getDesignation().setText(articles.get(position).getDesignation());
        // String.valueOf turns the price into text; an int passed straight to setText would be
        // taken as a string resource id.
        holder.getPrix().setText(String.valueOf(articles.get(position).getPrix()));

        // The image view's background is set to the trans colour before Glide fills it with the
        // photo named by getPhoto, appended to the fixed file endpoint prefix.
        holder.getImageArticle().setBackgroundResource(R.color.trans);

        Glide.with(context).load("https://api.events.example/fichier/"+articles.get(position).getPhoto()).into(holder.getImageArticle());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ArticleDetailActivity.class);
                // ArticleModel is Serializable, so the article goes in the "article" extra whole.
                intent.putExtra("article", articles.get(position));
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return articles.size();
    }
}
