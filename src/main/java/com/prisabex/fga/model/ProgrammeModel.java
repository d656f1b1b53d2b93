/*
 * Mutable holder for a day, a start and a description as strings, plus an activeProgramme flag.
 * Until set, the strings are null and the flag is false.
 */
package com.prisabex.fga.model;

public class ProgrammeModel {
    private String jour, debut, description;
    /**
     * This is a primitive boolean, so a model whose flag was never set reads as inactive rather
     * than null.
     */
    private boolean activeProgramme;

    public String getJour() {
        return jour;
    }

    public void setJour(String jour) {
        this.jour = jour;
    }

    public String getDebut() {
        return debut;
    }

    public void setDebut(String debut) {
        this.debut = debut;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isActiveProgramme() {
        return activeProgramme;
    }

    public void setActiveProgramme(boolean activeProgramme) {
        this.activeProgramme = activeProgramme;
    }
}
