/*
 * Presents the vasak page as a fragment with an image that plays R.raw.vasak and a translucent
 * rectangle that plays R.raw.tlynx. The player for either sound is kept in the static Generic.mp
 * field, shared with the other animal pages, so one tap's sound replaces any other. Each tap
 * releases what Generic.mp holds and then stores a fresh player from MediaPlayer.create.
 * Play_SoundText pauses and then plays through GenericYaziText when the view is built and on
 * rectangle taps.
 */
package com.elrinix.cutenmlskds.all;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrinix.cutenmlskds.Generic;
import com.elrinix.cutenmlskds.GenericYaziText;
import com.elrinix.cutenmlskds.R;

public class vasak extends Fragment {
    private TextView digerhayvantext;
    private ImageView digerhayvan;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vasak, container, false);

        digerhayvantext = view.findViewById(R.id.image1text);
        digerhayvan = view.findViewById(R.id.image1);
        digerhayvan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Play_Sound();
            }
        });

        Play_SoundText();
        View rectangle = view.findViewById(R.id.rectangle1);
        // 60 of 255 alpha is roughly 0.24 opacity, a faint white wash over the layout.
        rectangle.setBackgroundColor(Color.argb(60,255,255,255));
        rectangle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Generic.mp must be released before it is reassigned. Otherwise the running player
                // loses its only reference and cannot be stopped.
                Generic.releaseMedia();
                Play_SoundText();
                Generic.mp = MediaPlayer.create(getContext(), R.raw.tlynx);
                Generic.playMedia();
            }
        });

        return view;
    }
    public  void Play_SoundText() {
        GenericYaziText.pauseMedia();
        GenericYaziText.playMedia();
    }
    /**
     * Only pauses; the player stays in Generic.mp until a later tap releases and replaces it.
     */
    public void Stop_Sound() {
        Generic.pauseMedia();
    }
    public void Play_Sound() {
        Generic.releaseMedia();
        Generic.mp = MediaPlayer.create(getContext(), R.raw.vasak);
        Generic.playMedia();
    }
}
