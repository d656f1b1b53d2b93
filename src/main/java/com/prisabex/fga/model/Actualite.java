/*
 * Serializable holder for a titre, contenu and datePublication as strings and an int image, with
 * plain getters and setters and no checks.
 */
package com.prisabex.fga.model;

import java.io.Serializable;

public class Actualite implements Serializable {
    /**
     * datePublication is kept as text, so its format is whatever the setter was given.
     */
    private String titre, contenu, datePublication;
    private int image;

    public String getTitre() {
        return titre;
    }

    public void setTitre(String titre) {
        this.titre = titre;
    }

    public String getContenu() {
        return contenu;
    }

    public void setContenu(String contenu) {
        this.contenu = contenu;
    }

    public String getDatePublication() {
        return datePublication;
    }

    public void setDatePublication(String datePublication) {
        this.datePublication = datePublication;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
