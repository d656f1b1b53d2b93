/*
 * Mutable record of a restaurateur: a Long id plus a name, a number and a photo as strings, each
 * with a getter and a setter.
 */
package com.prisabex.fga.model;

import java.io.Serializable;

/**
 * It is Serializable, and every field is a Long or a String, both of which are serializable, so an
 * instance can be written whole, for example as an Intent extra.
 */
public class RestaurateurModel implements Serializable {
    /**
     * The id is a Long rather than a long, so an unset id reads as null, not 0.
     */
    private Long id;
    private String nom, numeroRestaurateur, photoRestaurateur;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getNumeroRestaurateur() {
        return numeroRestaurateur;
    }

    public void setNumeroRestaurateur(String numeroRestaurateur) {
        this.numeroRestaurateur = numeroRestaurateur;
    }

    public String getPhotoRestaurateur() {
        return photoRestaurateur;
    }

    public void setPhotoRestaurateur(String photoRestaurateur) {
        this.photoRestaurateur = photoRestaurateur;
    }
}
