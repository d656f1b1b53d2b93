/*
 * Plain data holder for one media entry (title, link, media type and publication date), all kept
 * as strings with no parsing or checks.
 */
package com.prisabex.fga.model;

public class MediaModel {
    private String titre, lien, typeMedia, datePublication;

    public MediaModel() {
    }

    /**
     * Leaves the publication date null until setDatePublication is called; the argument order puts
     * the link before the title.
     */
    public MediaModel(String lien, String titre, String typeMedia) {
        this.lien = lien;
        this.titre = titre;
        this.typeMedia = typeMedia;
    }

    public String getDatePublication() {
        return datePublication;
    }

    public void setDatePublication(String datePublication) {
        this.datePublication = datePublication;
    }

    public String getLien() {
        return lien;
    }

    public void setLien(String lien) {
        this.lien = lien;
    }

    public String getTitre() {
        return titre;
    }

    public void setTitre(String titre) {
        this.titre = titre;
    }

    public String getTypeMedia() {
        return typeMedia;
    }

    public void setTypeMedia(String typeMedia) {
        this.typeMedia = typeMedia;
    }
}
