/*
 * Holds an int image, a title and a description, all set once by the constructor.
 * OnBoardingViewHolder passes the int to setImageResource, so it must be a drawable resource id.
 */
package com.prisabex.fga.model;

public class OnBoardingItem {
    private int image;
    private String titre, description;

    public OnBoardingItem(int image, String titre, String description) {
        this.image = image;
        this.titre = titre;
        this.description = description;
    }

    public int getImage() {
        return image;
    }

    public String getTitre() {
        return titre;
    }

    public String getDescription() {
        return description;
    }
}
