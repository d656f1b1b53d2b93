/*
 * Shows one news item passed in the launching intent under the key "actualite". Its title goes to
 * the screen title and to a text view, and its HTML body is rendered with inline images fetched
 * through PicassoImageGetter. Its header image is loaded by Glide from the file endpoint using the
 * item's image value.
 */
package com.prisabex.fga;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.prisabex.fga.model.Actualite;
import com.prisabex.fga.model.PicassoImageGetter;

public class ActualiteDetailActivity extends AppCompatActivity {
    private ImageView imageActualite;
    private TextView titreActualite;
    private TextView contenuActualite;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actualite_detail);
        imageActualite = findViewById(R.id.imageActualiteDetail);
        titreActualite = findViewById(R.id.titreActualiteDetail);
        contenuActualite = findViewById(R.id.contenuActualiteDetail);
        Actualite actualite = (Actualite) getIntent().getExtras().getSerializable("actualite");
        setTitle(actualite.getTitre());
        titreActualite.setText(actualite.getTitre());
        // Without this movement method, links in the rendered HTML would be displayed but would
        // not respond to taps.
        contenuActualite.setMovementMethod(LinkMovementMethod.getInstance());
        PicassoImageGetter imageGetter = new PicassoImageGetter(contenuActualite, getApplicationContext());

        // The overload that takes a mode flag exists only from API 24, so older devices fall back
        // to the legacy overload, which takes no mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            contenuActualite.setText(Html.fromHtml(actualite.getContenu(), Html.FROM_HTML_MODE_COMPACT, imageGetter, null));
        else
            contenuActualite.setText(Html.fromHtml(actualite.getContenu(), imageGetter, null));

        Glide.with(getApplicationContext()).load("https://api.events-app.example/fichier/" + actualite.getImage()).into(imageActualite);
    }

    /**
     * Going up simply closes this screen, and returning true reports the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }


}
