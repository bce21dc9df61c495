package com.BravaRel.magic_touch_effect.letest;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.BravaRel.magic_touch_effect.letest.superfragment.WCreationFragment;
import com.BravaRel.magic_touch_effect.letest.superfragment.WPhotoFragment;
import com.BravaRel.magic_touch_effect.letest.superfragment.WVideoFragment;
import com.BravaRel.magic_touch_effect.letest.superfragment.superAlbumFragment;
import com.galleryapp2020.hdmxvideoplayer.maxplayer.R;

/**
 * The launcher: a row of four buttons over a container that shows the chosen screen. It opens on
 * Saved, so that WCreationFragment.creationList is filled before a status screen scans.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnAlbums).setOnClickListener(v -> show(new superAlbumFragment()));
        findViewById(R.id.btnPhotos).setOnClickListener(v -> show(new WPhotoFragment()));
        findViewById(R.id.btnVideos).setOnClickListener(v -> show(new WVideoFragment()));
        findViewById(R.id.btnSaved).setOnClickListener(v -> show(new WCreationFragment()));
        if (savedInstanceState == null) {
            show(new WCreationFragment());
        }
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
