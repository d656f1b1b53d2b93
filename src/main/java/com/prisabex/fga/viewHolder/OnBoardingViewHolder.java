/*
 * Binds one onboarding page. The constructor looks up four views by id once. setOnBoardingData
 * copies an OnBoardingItem into three of those views. The getters expose the image and
 * passerLayout views so that callers can set them up further, for example with a click listener on
 * passerLayout.
 */
package com.prisabex.fga.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.fga.R;
import com.prisabex.fga.model.OnBoardingItem;

public class OnBoardingViewHolder extends RecyclerView.ViewHolder {
    private ImageView image;
    private TextView titre, description;
    private LinearLayout passerLayout;

    public OnBoardingViewHolder(@NonNull View itemView) {
        super(itemView);
        // The lookups run once per holder, not on every bind. If an id is missing from the item
        // layout, the field is null here and the first bind fails.
        image = itemView.findViewById(R.id.imageOnBoarding);
        titre = itemView.findViewById(R.id.titreOnBoarding);
        description = itemView.findViewById(R.id.descriptionOnBoarding);
        passerLayout = itemView.findViewById(R.id.passerLayout);
    }

    public void setOnBoardingData(OnBoardingItem onBoardingItem) {
        // The int is resolved as a drawable resource id, so any other value fails here.
        image.setImageResource(onBoardingItem.getImage());
        titre.setText(onBoardingItem.getTitre());
        description.setText(onBoardingItem.getDescription());
    }

    public ImageView getImage() {
        return image;
    }

    public LinearLayout getPasserLayout() {
        return passerLayout;
    }
}
