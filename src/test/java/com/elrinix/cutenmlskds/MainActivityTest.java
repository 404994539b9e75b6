/*
 * Robolectric tests that launch the app from its launcher intent and check its pages and sounds.
 * Setup fixes every sound's length at one second and clears Generic.mp. It also makes the
 * text-sound player fail the test on any call invalid in its state. Each test then taps views or
 * changes pages and checks through the players' shadows which ones play, are paused or were
 * released.
 */
package com.elrinix.cutenmlskds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Intent launch;
    private MainActivity activity;

    @Before
    public void startFromLauncher() {
        // The host's part: every sound lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Clearing the static makes each test start with no animal player, as the app does.
        Generic.mp = null;
        Context app = RuntimeEnvironment.getApplication();
        launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Only create() has run here, so GenericYaziText.mp exists but no page has touched it yet
        // when its shadow is set to assert.
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class, launch).create();
        // A real player refuses pause() before its first start(): from here on, so does the host's.
        shadowOf(GenericYaziText.mp).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        // The remaining lifecycle steps attach and resume the first page under the asserting
        // player.
        activity = start.start().postCreate(null).resume().visible().get();
    }

    @Test
    public void startShowsTheEightPagesFromTheFirstAndPlaysTheTextSound() {
        // Shows the launcher intent resolves to MainActivity, so the tests start the app as a
        // launcher would.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager().getAdapter();
        Class<?>[] order = {tavuskusu.class, tilki.class, timsah.class, vasak.class, yarasa.class,
                yunus.class, zebra.class, zurafa.class};
        assertEquals(order.length, adapter.getCount());
        for (int i = 0; i < order.length; i++) {
            // Position i must give an instance of order[i].
            assertEquals(order[i], adapter.getItem(i).getClass());
        }
        assertEquals(0, pager().getCurrentItem());
        assertEquals("Peafowl", ((TextView) page(0).findViewById(R.id.image1text)).getText().toString());
        // Getting here without an assertion error also shows nothing paused the text player before
        // its first start.
        assertPlaying(GenericYaziText.mp, R.raw.genericyazitext);
    }

    @Test
    public void tapOnThePicturePlaysTheAnimalSound() {
        page(0).findViewById(R.id.image1).performClick();
        assertPlaying(Generic.mp, R.raw.tavuskusu);

        MediaPlayer first = Generic.mp;
        page(0).findViewById(R.id.image1).performClick(); // again, while the first still plays
        // The first tap's player was released before the second was made, so the second tap leaves
        // one animal player playing.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertPlaying(Generic.mp, R.raw.tavuskusu);
    }

    @Test
    public void tapOnTheNameStopsTheAnimalAndPlaysTheTextSoundAndTheSpokenName() {
        View page = page(0);
        page.findViewById(R.id.rectangle1).performClick(); // before anything played: Generic.mp is null
        // The name tap works with no animal player yet, and leaves the spoken name in Generic.mp.
        assertPlaying(Generic.mp, R.raw.tpeafowl);

        // Two seconds exceed the 1000 ms length set in setup, so the earlier players have
        // completed before the next taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // every sound has ended
        page.findViewById(R.id.image1).performClick();
        MediaPlayer animal = Generic.mp;
        page.findViewById(R.id.rectangle1).performClick();
        // The name tap released the animal player and started both the text sound and the spoken
        // name.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(animal).getState());
        assertPlaying(GenericYaziText.mp, R.raw.genericyazitext);
        assertPlaying(Generic.mp, R.raw.tpeafowl);
    }

    @Test
    public void swipeToTheNextPagePausesTheSoundOfThePageLeft() {
        // Selecting page 1 runs page 0's Stop_Sound while Generic.mp is still null, which must not
        // throw.
        pager().setCurrentItem(1); // before anything played: Generic.mp is null
        assertEquals("Fox", ((TextView) page(1).findViewById(R.id.image1text)).getText().toString());
        page(1).findViewById(R.id.image1).performClick();
        MediaPlayer animal = Generic.mp;
        pager().setCurrentItem(2);
        // Leaving page 1 pauses its animal player rather than releasing it.
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(animal).getState());
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.pager);
    }

    /** The view of the fragment that the pager shows at position, under FragmentPagerAdapter's tag. */
    private View page(int position) {
        // requireView throws if that page's view is not built, so only positions the pager
        // currently holds can be used.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).requireView();
    }

    private static void assertPlaying(MediaPlayer player, int sound) {
        // The player's source is matched against the resource URI built from the raw id, so a
        // wrong sound fails even when something plays.
        assertEquals(DataSource.toDataSource("android.resource://com.elrinix.cutenmlskds/" + sound),
                shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
    }
}
