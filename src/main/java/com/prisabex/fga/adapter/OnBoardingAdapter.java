/*
 * Pages through OnBoardingItem screens in a RecyclerView; OnBoardingViewHolder fills each page,
 * and the page's image is made 55% of the screen tall. Tapping the skip layout on any page records
 * that onboarding is done, starts AuthenticationActivity and finishes the host. For that last
 * step, context must be an Activity.
 */
package com.prisabex.fga.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.fga.AuthenticationActivity;
import com.prisabex.fga.R;
import com.prisabex.fga.model.OnBoardingItem;
import com.prisabex.fga.viewHolder.OnBoardingViewHolder;

import java.util.List;

public class OnBoardingAdapter extends RecyclerView.Adapter<OnBoardingViewHolder> {

    private List<OnBoardingItem> onBoardingItems;
    private Context context;

    public OnBoardingAdapter(List<OnBoardingItem> onBoardingItems, Context context) {

        this.onBoardingItems = onBoardingItems;
        this.context = context;
    }

    @NonNull
    @Override
    public OnBoardingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation uses the parent's context, whereas the binding code uses the stored context.
        return new OnBoardingViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_content_onboarding,
                        parent,
                        false
                )
        );
    }

    Handler handler;
    @Override
    public void onBindViewHolder(@NonNull OnBoardingViewHolder holder, int position) {
        holder.setOnBoardingData(onBoardingItems.get(position));

        int hauteur = context.getResources().getDisplayMetrics().heightPixels;

        ViewGroup.LayoutParams layoutParams = holder.getImage().getLayoutParams();
        // The height is 55% of the screen height in pixels, cast down to an int: a 2000 px screen
        // gives 1100 px. The existing params object is changed in place.
        layoutParams.height = (int) ((0.55) * hauteur);

        holder.getPasserLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written first, so it is stored before the next screen starts and
                // this one finishes.
                onBoardingTermine();
                Intent intent =new Intent(context, AuthenticationActivity.class);
                context.startActivity(intent);
                ((Activity)context).finish();

            }
        });
    }

    @Override
    public int getItemCount() {
        return onBoardingItems.size();
    }

    private void onBoardingTermine(){

        SharedPreferences.Editor editor ;
        editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean("OnBoardingTerminer", true);
        // commit writes the preference synchronously, so the flag is on disk before this method
        // returns.
        editor.commit();
    }
}
