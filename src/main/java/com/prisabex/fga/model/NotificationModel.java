/*
 * Holds a title, a content and an int visual, all set once by the constructor and only read
 * afterwards, since the class has no setters.
 */
package com.prisabex.fga.model;

public class NotificationModel {
    private String titre, contenu;
    private int visuel;

    public NotificationModel(String titre, String contenu, int visuel) {
        this.titre = titre;
        this.contenu = contenu;
        this.visuel = visuel;
    }

    public String getTitre() {
        return titre;
    }

    public String getContenu() {
        return contenu;
    }

    public int getVisuel() {
        return visuel;
    }
}
