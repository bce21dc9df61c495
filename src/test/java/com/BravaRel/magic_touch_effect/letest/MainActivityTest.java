/*
 * Gives the other tests two helpers, start and open, and checks that each of the four buttons puts
 * its own screen in the container.
 */
package com.BravaRel.magic_touch_effect.letest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.BravaRel.magic_touch_effect.letest.superfragment.WCreationFragment;
import com.BravaRel.magic_touch_effect.letest.superfragment.WPhotoFragment;
import com.BravaRel.magic_touch_effect.letest.superfragment.WVideoFragment;
import com.BravaRel.magic_touch_effect.letest.superfragment.superAlbumFragment;
import com.galleryapp2020.hdmxvideoplayer.maxplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** Starts the app and moves through its four screens: the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the launcher activity with storage mounted; it opens on Saved. */
    public static MainActivity start() {
        // Storage must read as mounted, or the app shows a no-SD-card toast instead, as StatusTest
        // checks.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // setupActivity takes the activity through create, start and resume; the assertion expects
        // the first Saved screen to be in place by then.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(WCreationFragment.class, screen(activity).getClass());
        return activity;
    }

    /** Taps a button of the row and returns the screen it put in the container. */
    public static Object open(MainActivity activity, int button) {
        activity.findViewById(button).performClick();
        // commit only schedules the transaction; idling the main looper runs it before the
        // container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return screen(activity);
    }

    private static Object screen(MainActivity activity) {
        // Whatever fragment the container holds, or null if none.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void eachButtonShowsItsScreen() {
        MainActivity activity = start();
        assertEquals(superAlbumFragment.class, open(activity, R.id.btnAlbums).getClass());
        assertEquals(WPhotoFragment.class, open(activity, R.id.btnPhotos).getClass());
        assertEquals(WVideoFragment.class, open(activity, R.id.btnVideos).getClass());
        assertEquals(WCreationFragment.class, open(activity, R.id.btnSaved).getClass());
    }
}
