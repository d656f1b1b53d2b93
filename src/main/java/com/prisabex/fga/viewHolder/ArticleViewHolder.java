/*
 * Row holder for an article listing: it finds the image, price and designation views once in the
 * item layout and hands them to the adapter through getters.
 */
package com.prisabex.fga.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.fga.R;

public class ArticleViewHolder extends RecyclerView.ViewHolder {
    private ImageView imageArticle;
    private TextView prix, designation;

    /**
     * findViewById yields null for an id absent from itemView, and the getter then returns that
     * null.
     */
    public ArticleViewHolder(@NonNull View itemView) {
        super(itemView);
        imageArticle = itemView.findViewById(R.id.imageArticle);
        prix = itemView.findViewById(R.id.prixArticle);
        designation = itemView.findViewById(R.id.designationArticle);
    }

    public ImageView getImageArticle() {
        return imageArticle;
    }

    /**
     * Replacing a view here changes only which view the adapter writes to; the row layout itself
     * is untouched.
     */
    public void setImageArticle(ImageView imageArticle) {
        this.imageArticle = imageArticle;
    }

    public TextView getPrix() {
        return prix;
    }

    public void setPrix(TextView prix) {
        this.prix = prix;
    }

    public TextView getDesignation() {
        return designation;
    }

    public void setDesignation(TextView designation) {
        this.designation = designation;
    }
}
