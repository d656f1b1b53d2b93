/*
 * Holds a designation, a description and a visual as three strings with plain getters and setters.
 * Nothing is checked, so each field stays null until its setter is called.
 */
package com.prisabex.fga.model;

public class FoireModel {
    private String designation, description, visuel;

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

    public String getVisuel() {
        return visuel;
    }

    public void setVisuel(String visuel) {
        this.visuel = visuel;
    }
}
