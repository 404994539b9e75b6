/*
 * Gives the timsah page a fragment view whose image plays R.raw.timsah and whose rectangle plays
 * R.raw.tcrocodile. The fragment does not own its sound playback: both taps write the static
 * Generic.mp slot shared by all the animal pages, and each releases the current player before
 * creating and storing the next. The GenericYaziText sound is driven through Play_SoundText, both
 * on view creation and on each rectangle tap.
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

public class timsah extends Fragment {
    private TextView digerhayvantext;
    private ImageView digerhayvan;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.timsah, container, false);

        digerhayvantext = view.findViewById(R.id.image1text);
        digerhayvan = view.findViewById(R.id.image1);
        digerhayvan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Play_Sound();
            }
        });

        // Runs on every onCreateView, so the GenericYaziText sound is paused and played again each
        // time this view is rebuilt, such as when the page returns from the back stack.
        Play_SoundText();
        View rectangle = view.findViewById(R.id.rectangle1);
        rectangle.setBackgroundColor(Color.argb(60,255,255,255));
        rectangle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Release before Generic.mp is overwritten below. After that, the old player has no
                // reference left and can no longer be released.
                Generic.releaseMedia();
                Play_SoundText();
                Generic.mp = MediaPlayer.create(getContext(), R.raw.tcrocodile);
                Generic.playMedia();
            }
        });

        return view;
    }
    public  void Play_SoundText() {
        GenericYaziText.pauseMedia();
        GenericYaziText.playMedia();
    }
    public void Stop_Sound() {
        Generic.pauseMedia();
    }
    /**
     * Same release-then-create order as the rectangle tap, but without Play_SoundText, so an image
     * tap touches only Generic.mp.
     */
    public void Play_Sound() {
        Generic.releaseMedia();
        Generic.mp = MediaPlayer.create(getContext(), R.raw.timsah);
        Generic.playMedia();
    }
}
