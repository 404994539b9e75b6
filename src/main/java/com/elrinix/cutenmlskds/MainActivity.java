/*
 * Shows eight animal pages in a swipeable pager and keeps their sounds in step with swiping.
 * onCreate creates the shared text-sound player in GenericYaziText.mp before the pager is set up,
 * so the pages find it ready. A page-change listener then stops the page being left through its
 * public Stop_Sound() and records the new position in shown.
 */
package com.elrinix.cutenmlskds;

import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elrinix.cutenmlskds.all.tavuskusu;
import com.elrinix.cutenmlskds.all.tilki;
import com.elrinix.cutenmlskds.all.timsah;
import com.elrinix.cutenmlskds.all.vasak;
import com.elrinix.cutenmlskds.all.yarasa;
import com.elrinix.cutenmlskds.all.yunus;
import com.elrinix.cutenmlskds.all.zebra;
import com.elrinix.cutenmlskds.all.zurafa;

public class MainActivity extends FragmentActivity {
    /**
     * getItem hands out these instances, and the listener calls Stop_Sound on the same array
     * entries.
     */
    private final Fragment[] pages = {new tavuskusu(), new tilki(), new timsah(), new vasak(),
            new yarasa(), new yunus(), new zebra(), new zurafa()};
    /**
     * Starts at 0, the pager's first page, and holds the position shown before the latest
     * selection.
     */
    private int shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        GenericYaziText.mp = MediaPlayer.create(this, R.raw.genericyazitext);

        ViewPager pager = findViewById(R.id.pager);
        // This behaviour resumes only the displayed page; neighbours the pager keeps built stay at
        // most started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The pages share no type, so the page left is stopped by its own Stop_Sound() by name.
                try {
                    // Runs before shown changes, so the page left is stopped, not the new one:
                    // moving from 1 to 2 calls pages[1].Stop_Sound(). getMethod sees only public
                    // methods.
                    pages[shown].getClass().getMethod("Stop_Sound").invoke(pages[shown]);
                } catch (ReflectiveOperationException e) {
                    // A missing or failing Stop_Sound becomes an unchecked crash instead of a
                    // swipe that is silently ignored.
                    throw new IllegalStateException(e);
                }
                shown = position;
            }
        });
    }
}
