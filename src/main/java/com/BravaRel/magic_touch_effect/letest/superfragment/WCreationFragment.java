package com.BravaRel.magic_touch_effect.letest.superfragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.BravaRel.magic_touch_effect.letest.superadapter.WhatsappCreationAdapter;
import com.BravaRel.magic_touch_effect.letest.supermodel.WhatsappModel;
import com.BravaRel.magic_touch_effect.letest.superwidget.CustomGridlayoutManager;
import com.galleryapp2020.hdmxvideoplayer.maxplayer.R;

import java.io.File;
import java.util.ArrayList;

public class WCreationFragment extends Fragment {

    public RecyclerView recycleWhatsapp;
    public LinearLayout rlNoMedia;

    /**
     * Static and shared: WPhotoFragment and WVideoFragment read file names from this adapter's
     * list to mark statuses as already saved.
     */
    public static WhatsappCreationAdapter mAdapter;

    /**
     * Shared with the status fragments. It must be filled by getImages here before they scan, or
     * every status they list is marked as not saved.
     */
    public static ArrayList<WhatsappModel> creationList = new ArrayList<>();

    /**
     * Rebuilds creationList from every entry in the download folder, with no extension filter. The
     * list stays empty when storage is not mounted or the folder does not exist or cannot be
     * listed.
     */
    public void getImages() {
        // collect all saved files from the download folder
        creationList.clear();
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getActivity(), "Error! No SDCARD Found!", Toast.LENGTH_LONG)
                    .show();
        } else {
            String path = Environment.getExternalStorageDirectory().toString();
            File directory = new File(path + "/Video Player/WDownload/");
            if (directory.isDirectory()) {
                File[] files = directory.listFiles();
                // null when the folder cannot be listed, e.g. without the storage permission
                if (files != null) {
                    for (File file : files) {
                        creationList.add(new WhatsappModel(file.getAbsolutePath(), true));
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
        getImages();
        // The adapter is attached only when something was found, and the grid is shown again. An
        // empty list hides the grid and shows rlNoMedia instead.
        if (creationList.size() > 0) {
            rlNoMedia.setVisibility(View.GONE);
            recycleWhatsapp.setVisibility(View.VISIBLE);
            mAdapter = new WhatsappCreationAdapter(getActivity(), creationList);
            recycleWhatsapp.setLayoutManager(new CustomGridlayoutManager(getContext(), 3));
            recycleWhatsapp.setItemAnimator(new DefaultItemAnimator());
            recycleWhatsapp.setAdapter(mAdapter);
        } else {
            rlNoMedia.setVisibility(View.VISIBLE);
            recycleWhatsapp.setVisibility(View.GONE);
        }
    }

}
