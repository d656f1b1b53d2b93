/*
 * Shows three entries, videos, live and photos, and each opens MediaDetailActivity with the
 * "typeMedia" extra set to "VIDEO", "LIVE" or "PHOTO". That string becomes the last path segment
 * of the media request there and picks the screen title. The fragment holds no data of its own.
 */
package com.prisabex.fga;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class MediaFragment extends Fragment {
    private LinearLayout video, live, photo;

    /**
     * The empty public constructor lets the fragment manager recreate this fragment.
     */
    public MediaFragment(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_media, container, false);

        video = v.findViewById(R.id.videos);
        live = v.findViewById(R.id.live);
        photo = v.findViewById(R.id.photos);

        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Intent mediaDetail = new Intent(getActivity(), MediaDetailActivity.class);
                // "VIDEO" selects the video title in MediaDetailActivity and is sent as the
                // request's type.
                mediaDetail.putExtra("typeMedia", "VIDEO");
                startActivity(mediaDetail);
            }
        });

        live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Intent mediaDetail = new Intent(getActivity(), MediaDetailActivity.class);
                // "LIVE" selects the live title in MediaDetailActivity.
                mediaDetail.putExtra("typeMedia", "LIVE");
                startActivity(mediaDetail);
            }
        });

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Intent mediaDetail = new Intent(getActivity(), MediaDetailActivity.class);
                // "PHOTO" falls into MediaDetailActivity's else branch and gets the album title.
                mediaDetail.putExtra("typeMedia", "PHOTO");
                startActivity(mediaDetail);
            }
        });

        return v;
    }
}
