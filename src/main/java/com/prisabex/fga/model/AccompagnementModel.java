/*
 * Plain holder for a designation and a price, both kept as strings with no parsing or checks,
 * exposed through getters and setters.
 */
package com.prisabex.fga.model;

public class AccompagnementModel {
    private String designation, prix;

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getPrix() {
        return prix;
    }

    public void setPrix(String prix) {
        this.prix = prix;
    }
}
