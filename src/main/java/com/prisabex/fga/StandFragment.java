package com.prisabex.fga;

/**
 * The stands: RestaurateursImpFragment on the stands' endpoint.
 */
public class StandFragment extends RestaurateursImpFragment {

    @Override
    protected String chemin() {
        return "/mobileclient/rechercherstands";
    }
}
