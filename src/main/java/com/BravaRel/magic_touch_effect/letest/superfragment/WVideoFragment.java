/*
 * Lists WhatsApp status videos in a three-column grid, flagging those whose file names match
 * entries in WCreationFragment.creationList. onResume calls getVideos to clear and refill the
 * static videoList. It then either builds a fresh adapter and layout manager over that list or
 * swaps to the rlNoMedia view. The scan repeats on every resume, and getVideos itself never
 * touches the views, so onCreateView must have bound recycleWhatsapp and rlNoMedia before onResume
 * runs.
 */
package com.BravaRel.magic_touch_effect.letest.superfragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.BravaRel.magic_touch_effect.letest.superadapter.WhatsappAdapter;
import com.BravaRel.magic_touch_effect.letest.supermodel.WhatsappModel;
import com.BravaRel.magic_touch_effect.letest.superwidget.CustomGridlayoutManager;
import com.galleryapp2020.hdmxvideoplayer.maxplayer.R;

import java.io.File;
import java.util.ArrayList;

public class WVideoFragment extends Fragment {


    /**
     * Replaced with a new instance on each resume that finds videos; left as it was when none are
     * found.
     */
    public WhatsappAdapter mAdapter;

    public RecyclerView recycleWhatsapp;
    public LinearLayout rlNoMedia;

    private static final String TAG = "my_log";
    /**
     * Static, so the results persist across instances; getVideos clears it first, so entries never
     * pile up between scans.
     */
    public static ArrayList<WhatsappModel> videoList = new ArrayList<>();


    /**
     * Reads one status folder and keeps names ending in .mp4, .mkv, .avi or .3gp, compared
     * case-sensitively. When storage is not mounted it shows a toast and leaves videoList empty.
     */
    private void getVideos() {
        // collect all status videos, marking those already saved
        videoList.clear();

        // Matching is by name only: a status clip.mp4 counts as saved if any creation file is
        // named clip.mp4, whatever its folder.
        ArrayList<String> creationName = new ArrayList<>();
        for (int i = 0; i < WCreationFragment.creationList.size(); i++) {
            String name = new File(WCreationFragment.creationList.get(i).getPath()).getName();
            creationName.add(name);
        }

        String state = Environment.getExternalStorageState();

        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getActivity(), "Error! No SDCARD Found!", Toast.LENGTH_LONG)
                    .show();
        } else {
            File path = Environment.getExternalStorageDirectory();

            Log.e(TAG, "getVideos: " + Build.VERSION.SDK_INT);

            // The media-scoped status path comes first. The root-level path is used when this one
            // is missing, cannot be listed or is empty, and results are never merged from both.
            File directory = new File(path + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/");
            if (directory.isDirectory()) {
                // listFiles returns null when the folder cannot be read, and the next check treats
                // that the same as an empty folder.
                File[] files = directory.listFiles();
                // An empty or unlistable primary folder sends the scan to the root-level folder.
                if (files == null || files.length == 0) {
                    String path2 = Environment.getExternalStorageDirectory().toString();
                    File directory2 = new File(path2 + "/WhatsApp/Media/.Statuses/");
                    File[] files2 = directory2.listFiles();
                    // Both conditions must hold; a missing or unreadable fallback folder leaves
                    // videoList empty.
                    if (directory2.isDirectory() && files2 != null) {

                        for (int i = 0; i < files2.length; i++) {
                            String path1 = files2[i].getAbsolutePath();
                            if (path1.endsWith(".mp4") || path1.endsWith(".mkv") || path1.endsWith(".avi") || path1.endsWith(".3gp")) {
                                // The boolean passed to WhatsappModel is the saved flag; the two
                                // add calls differ only there.
                                if (creationName.contains(files2[i].getName())) {
                                    videoList.add(new WhatsappModel(files2[i].getAbsolutePath(), true));
                                } else {
                                    videoList.add(new WhatsappModel(files2[i].getAbsolutePath(), false));
                                }
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < files.length; i++) {
                        String path1 = files[i].getAbsolutePath();

                        if (path1.endsWith(".mp4") || path1.endsWith(".mkv") || path1.endsWith(".avi") || path1.endsWith(".3gp")) {
                            if (creationName.contains(files[i].getName())) {
                                videoList.add(new WhatsappModel(files[i].getAbsolutePath(), true));
                            } else {
                                videoList.add(new WhatsappModel(files[i].getAbsolutePath(), false));
                            }
                        }
                    }
                }
            } else {
                // Taken only when the media-scoped folder is absent, so the root-level path is
                // reached from two branches.
                String path3 = Environment.getExternalStorageDirectory().toString();
                File directory3 = new File(path3 + "/WhatsApp/Media/.Statuses/");
                File[] files3 = directory3.listFiles();
                if (directory3.isDirectory() && files3 != null) {

                    for (int i = 0; i < files3.length; i++) {
                        String path1 = files3[i].getAbsolutePath();
                        if (path1.endsWith(".mp4") || path1.endsWith(".mkv") || path1.endsWith(".avi") || path1.endsWith(".3gp")) {
                            if (creationName.contains(files3[i].getName())) {
                                videoList.add(new WhatsappModel(files3[i].getAbsolutePath(), true));
                            } else {
                                videoList.add(new WhatsappModel(files3[i].getAbsolutePath(), false));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.superfragment_whatsappsaver, container, false);
        recycleWhatsapp = view.findViewById(R.id.recycleWhatsapp);
        rlNoMedia = view.findViewById(R.id.rlNoMedia);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getVideos();
        // Example: three matching videos give size 3, so the grid is shown with a new adapter;
        // zero hides the grid and shows rlNoMedia.
        if (videoList.size() > 0) {
            rlNoMedia.setVisibility(View.GONE);
            recycleWhatsapp.setVisibility(View.VISIBLE);
            mAdapter = new WhatsappAdapter(getActivity(), videoList);
            // The layout manager and item animator are recreated along with the adapter on every
            // resume that finds videos.
            recycleWhatsapp.setLayoutManager(new CustomGridlayoutManager(getContext(), 3));
            recycleWhatsapp.setItemAnimator(new DefaultItemAnimator());
            recycleWhatsapp.setAdapter(mAdapter);
        } else {
            rlNoMedia.setVisibility(View.VISIBLE);
            recycleWhatsapp.setVisibility(View.GONE);
        }
    }
}
