/*
 * Serializable holder for one menu article: a Long id, plus designation, description, prix and
 * photo as strings, filled by RestaurateurDetailActivity from the articles response.
 */
package com.prisabex.fga.model;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    private Long id;
    /**
     * prix holds display text, not a number: RestaurateurDetailActivity stores it with " FCFA"
     * appended.
     */
    private String designation, description, prix, photo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrix() {
        return prix;
    }

    public void setPrix(String prix) {
        this.prix = prix;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
