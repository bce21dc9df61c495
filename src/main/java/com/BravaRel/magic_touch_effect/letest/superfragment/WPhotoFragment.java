/*
 * Lists WhatsApp status images found on external storage in a three-column grid, flagging each one
 * whose file name also appears among the files gathered by WCreationFragment. onCreateView builds
 * the adapter over the static photoList and then calls getImages. getImages clears and refills
 * that same list before notifying the adapter, so the scan runs once per view creation rather than
 * on each resume. The saved flags are only as current as WCreationFragment.creationList was when
 * the scan ran.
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

public class WPhotoFragment extends Fragment {
    public RecyclerView recycleWhatsapp;
    public LinearLayout rlNoMedia;

    /**
     * Created once in onCreateView and handed photoList; getImages relies on it being non-null
     * when it calls notifyDataSetChanged.
     */
    public WhatsappAdapter mAdapter;

    private static final String TAG = "my_log";
    /**
     * Static, so the list contents outlive the fragment instance and are shared with any other
     * code that reads photoList; getImages clears it before each scan.
     */
    public static ArrayList<WhatsappModel> photoList = new ArrayList<>();


    /**
     * Scans exactly one status folder and keeps only names ending in .jpg, .jpeg or .png. The
     * check is case-sensitive, so a file named IMG.JPG is skipped.
     */
    private void getImages() {
        // collect all status images, marking those already saved
        photoList.clear();

        // Only bare file names are kept, so a status and a saved copy match when their names agree
        // even though their folders differ. For example, a status abc.jpg is flagged saved when
        // creationList holds .../WDownload/abc.jpg.
        ArrayList<String> creationName = new ArrayList<>();
        for (int i = 0; i < WCreationFragment.creationList.size(); i++) {
            String name = new File(WCreationFragment.creationList.get(i).getPath()).getName();
            creationName.add(name);
        }

        String state = Environment.getExternalStorageState();

        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getActivity(), "Error! No SDCARD Found!", Toast.LENGTH_LONG)
                    .show();
            // Returning here skips the adapter notification and the empty-state switch, leaving
            // the views as they were before the call.
            return;
        } else {
            File path = Environment.getExternalStorageDirectory();

            Log.e(TAG, "getImages: " + Build.VERSION.SDK_INT);

            // The media-scoped status path is tried first. The root-level path is used when this
            // one is missing, cannot be listed or has no entries, so the two folders are never
            // combined.
            File directory = new File(path + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/");
            if (directory.isDirectory()) {
                File[] files = directory.listFiles();
                // An empty or unlistable primary folder means using the root-level folder instead.
                if (files == null || files.length == 0) {
                    // path2 is the same storage root as path, rebuilt as a string.
                    String path2 = Environment.getExternalStorageDirectory().toString();
                    File directory2 = new File(path2 + "/WhatsApp/Media/.Statuses/");
                    File[] files2 = directory2.listFiles();
                    // listFiles runs before the directory check; for a missing folder it returns
                    // null, so both conditions guard the loop.
                    if (directory2.isDirectory() && files2 != null) {

                        for (int i = 0; i < files2.length; i++) {
                            String path1 = files2[i].getAbsolutePath();
                            Log.e("aaa", "getImages: " + path1);
                            if (path1.endsWith(".jpg") || path1.endsWith(".jpeg") || path1.endsWith(".png")) {
                                // The second constructor argument records whether the status was
                                // already saved; each pair of add calls differs only in that flag.
                                if (creationName.contains(files2[i].getName())) {
                                    photoList.add(new WhatsappModel(files2[i].getAbsolutePath(), true));
                                } else {
                                    photoList.add(new WhatsappModel(files2[i].getAbsolutePath(), false));
                                }
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < files.length; i++) {
                        String path1 = files[i].getAbsolutePath();
                        Log.e("aaa11", "getImages: " + path1);
                        if (path1.endsWith(".jpg") || path1.endsWith(".jpeg") || path1.endsWith(".png")) {
                            if (creationName.contains(files[i].getName())) {
                                photoList.add(new WhatsappModel(files[i].getAbsolutePath(), true));
                            } else {
                                photoList.add(new WhatsappModel(files[i].getAbsolutePath(), false));
                            }
                        }
                    }
                }
            } else {
                // Reached only when the media-scoped folder does not exist at all, so the
                // root-level fallback is reached from two branches.
                String path3 = Environment.getExternalStorageDirectory().toString();
                File directory3 = new File(path3 + "/WhatsApp/Media/.Statuses/");
                File[] files3 = directory3.listFiles();
                if (directory3.isDirectory() && files3 != null) {

                    for (int i = 0; i < files3.length; i++) {
                        String path1 = files3[i].getAbsolutePath();
                        Log.e("aaa22", "getImages: " + path1);
                        if (path1.endsWith(".jpg") || path1.endsWith(".jpeg") || path1.endsWith(".png")) {
                            if (creationName.contains(files3[i].getName())) {
                                photoList.add(new WhatsappModel(files3[i].getAbsolutePath(), true));
                            } else {
                                photoList.add(new WhatsappModel(files3[i].getAbsolutePath(), false));
                            }
                        }
                    }
                }
            }
        }
        // Needed because the adapter already holds photoList from onCreateView and is not rebuilt
        // here.
        mAdapter.notifyDataSetChanged();
        // Only the empty case changes visibility here; a non-empty result leaves the grid as the
        // layout or an earlier call left it.
        if (photoList.size() <= 0) {
            rlNoMedia.setVisibility(View.VISIBLE);
            recycleWhatsapp.setVisibility(View.GONE);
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
        mAdapter = new WhatsappAdapter(getActivity(), photoList);
        recycleWhatsapp.setLayoutManager(new CustomGridlayoutManager(getContext(), 3));
        recycleWhatsapp.setItemAnimator(new DefaultItemAnimator());
        recycleWhatsapp.setAdapter(mAdapter);

        getImages();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
