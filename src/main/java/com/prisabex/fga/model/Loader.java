/*
 * A modal progress dialog whose caption defaults to a connection message and can be replaced
 * before it is shown.
 */
package com.prisabex.fga.model;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.prisabex.fga.R;

public class Loader extends Dialog {
    private TextView titleTextView;
    private String title;

    public Loader(Activity activity) {
        super(activity, R.style.Theme_AppCompat_DayNight_Dialog);
        setContentView(R.layout.my_loader_popup);
        titleTextView = findViewById(R.id.loadingTitle);
        title = "Connexion en cours....";
    }

    /**
     * Only stores the text, which reaches the screen when build runs, so call this before build.
     */
    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * Shows the dialog, stops back-press dismissal, then writes the stored caption into the
     * layout's text view.
     */
    public void build(){
        show();
        setCancelable(false);
        titleTextView.setText(title);
    }
}
