package com.prisabex.fga.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Gives Html.fromHtml a drawable at once for each img tag, loads the image into it with Picasso, then
 * sets the TextView's text again so that the picture shows.
 */
public class PicassoImageGetter implements Html.ImageGetter {
    private TextView textView;
    private Context context;

    public PicassoImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        ImageChargee image = new ImageChargee();
        Picasso.get().load(source).into(image);
        return image;
    }

    /**
     * Empty until Picasso delivers the bitmap; the span holds it, so Picasso's weak reference to the
     * target lives as long as the text.
     */
    private class ImageChargee extends BitmapDrawable implements Target {
        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            drawable = new BitmapDrawable(context.getResources(), bitmap);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            textView.setText(textView.getText());
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }
}
