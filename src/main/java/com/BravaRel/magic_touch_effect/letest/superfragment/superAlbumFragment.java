/*
 * Shows the photo albums held in superConstants in a RecyclerView that switches between a
 * two-column grid and a vertical list, according to the stored view type. onCreateView clears the
 * three shared lists, refetches photos and albums through superAppUtils, then calls loadData to
 * pick the layout manager and build a new superAlbumAdapter. The sort menu stores the chosen
 * order, resorts the albums and refreshes the current adapter. The view-type button flips the
 * stored type and rebuilds through loadData. Swipe-to-refresh repeats the clear-and-fetch sequence
 * through FetchAlbumData and then calls loadData again.
 */
package com.BravaRel.magic_touch_effect.letest.superfragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.BravaRel.magic_touch_effect.letest.superadapter.superAlbumAdapter;
import com.BravaRel.magic_touch_effect.letest.superutils.superAppUtils;
import com.BravaRel.magic_touch_effect.letest.superutils.superConstants;
import com.BravaRel.magic_touch_effect.letest.superutils.superSharedPref;
import com.BravaRel.magic_touch_effect.letest.superwidget.CustomGridlayoutManager;
import com.BravaRel.magic_touch_effect.letest.superwidget.CustomLinearlayoutManager;
import com.galleryapp2020.hdmxvideoplayer.maxplayer.R;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

public class superAlbumFragment extends Fragment {

    public RecyclerView albumGrid;
    /**
     * Static and replaced on every loadData call that matches a view type, so the sort handlers
     * always notify whichever adapter was built last.
     */
    public static superAlbumAdapter adapterNew;

    public LinearLayout llSort;
    public ImageView ivViewtype;
    public DotProgressBar progress;
    public TextView tvSort;
    public SwipeRefreshLayout swipeAlbum;


    /**
     * The stored view type decides the layout: "grid" gives a two-column grid and adapter mode 0,
     * and "list" gives a vertical list and mode 1. Any other stored value sets nothing and keeps
     * the previous adapter. Every exception is caught and dropped, so one thrown before the
     * progress check leaves the indicator as it was.
     */
    public void loadData() {
        try {
            if (getActivity() != null) {
                if (superSharedPref.getViewtype(getActivity()).equals("grid")) {
                    albumGrid.setLayoutManager(new CustomGridlayoutManager(getActivity(), 2));
                    ivViewtype.setImageResource(R.drawable.icon_list);
                    adapterNew = new superAlbumAdapter(getActivity(), 0);
                    albumGrid.setAdapter(adapterNew);
                } else if (superSharedPref.getViewtype(getContext()).equals("list")) {
                    albumGrid.setLayoutManager(new CustomLinearlayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    ivViewtype.setImageResource(R.drawable.icon_grid);
                    adapterNew = new superAlbumAdapter(getActivity(), 1);
                    albumGrid.setAdapter(adapterNew);
                }
            }
            // Hiding the progress here ends the loading state of the first load as well as of each
            // later rebuild.
            if (progress.getVisibility() == View.VISIBLE) {
                progress.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.superfragment_album, container, false);
        albumGrid = view.findViewById(R.id.gvAlbum);

        albumGrid.setNestedScrollingEnabled(true);

        llSort = view.findViewById(R.id.llSort);
        ivViewtype = view.findViewById(R.id.ivViewtype);
        progress = view.findViewById(R.id.progress);
        // Stays shown until loadData or FetchAlbumData.onPostExecute hides it.
        progress.setVisibility(View.VISIBLE);

        swipeAlbum = view.findViewById(R.id.swipeAlbum);
        // The pull gesture turns the swipe spinner on, and it stays on until
        // FetchAlbumData.onPostExecute turns it off.
        swipeAlbum.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Run on this thread: the adapter and the sort read the shared lists here.
                new FetchAlbumData().executeOnExecutor(Runnable::run);
            }
        });
        // Clearing before fetching keeps the fetch from adding to the results of an earlier load.
        // The fetch and loadData run on this thread before the view is returned.
        superConstants.PHOTO_ARRAY_LIST.clear();
        superConstants.PHOTO_LIST.clear();
        superConstants.superAlbumListNew.clear();
        superAppUtils.fetchPhotoData(getActivity());
        superAppUtils.fetchAlbum(getActivity());
        loadData();

        tvSort = view.findViewById(R.id.tvSort);

        // A stored sort value that matches none of the four constants leaves tvSort with its
        // layout text.
        String sort = superSharedPref.getSort(getContext());
        if (sort.equals(superSharedPref.NAME_ASC)) {
            tvSort.setText("By Name ASC");
        } else if (sort.equals(superSharedPref.NAME_DESC)) {
            tvSort.setText("By Name DESC");
        } else if (sort.equals(superSharedPref.SIZE_ASC)) {
            tvSort.setText("By Size ASC");
        } else if (sort.equals(superSharedPref.SIZE_DESC)) {
            tvSort.setText("By Size DESC");
        }

        // Every menu case follows the same steps: store the sort key, call sortAlbum, update the
        // label, then notify and reattach adapterNew so the grid or list redraws in the new order.
        view.findViewById(R.id.ivSort).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getActivity(), v);
                popupMenu.getMenuInflater().inflate(R.menu.menu_sort, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Each case ends with break, so one click applies exactly one order. An
                        // item id outside the four cases changes nothing but is still reported as
                        // handled by returning true.
                        switch (item.getItemId()) {
                            case R.id.nameAsc: {
                                superSharedPref.setSort(getContext(), superSharedPref.NAME_ASC);
                                superAppUtils.sortAlbum(getContext());
                                tvSort.setText("By Name ASC");
                                adapterNew.notifyDataSetChanged();
                                albumGrid.setAdapter(adapterNew);
                            }
                            break;
                            case R.id.nameDes: {
                                tvSort.setText("By Name DESC");
                                superSharedPref.setSort(getContext(), superSharedPref.NAME_DESC);
                                superAppUtils.sortAlbum(getContext());
                                adapterNew.notifyDataSetChanged();
                                albumGrid.setAdapter(adapterNew);
                            }
                            break;
                            case R.id.sizeAsc: {
                                superSharedPref.setSort(getContext(), superSharedPref.SIZE_ASC);
                                superAppUtils.sortAlbum(getContext());
                                tvSort.setText("By Size ASC");
                                adapterNew.notifyDataSetChanged();
                                albumGrid.setAdapter(adapterNew);
                            }
                            break;
                            case R.id.sizeDesc: {
                                superSharedPref.setSort(getContext(), superSharedPref.SIZE_DESC);
                                superAppUtils.sortAlbum(getContext());
                                tvSort.setText("By Size DESC");
                                adapterNew.notifyDataSetChanged();
                                albumGrid.setAdapter(adapterNew);
                            }
                            break;
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
        // Any stored value other than "grid" flips to "grid", so an unknown value also becomes a
        // usable type. loadData then rebuilds the adapter and layout for the new type.
        ivViewtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (getActivity() != null) {
                        if (superSharedPref.getViewtype(getActivity()).equals("grid")) {
                            superSharedPref.setViewtype(getActivity(), "list");
                        } else {
                            superSharedPref.setViewtype(getActivity(), "grid");
                        }
                        loadData();
                    }
                } catch (Exception e) {
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Swipe-to-refresh loader. It clears and refetches the shared album lists on the main thread,
     * as the first load does, then rebuilds the adapter and stops both indicators.
     */
    public class FetchAlbumData extends AsyncTask<Void, Void, Void> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Private, but still callable from the onRefresh listener because both are nested in
         * superAlbumFragment.
         */
        private FetchAlbumData() {
        }

        /**
         * Repeats the clear-and-fetch of onCreateView. Exceptions are printed and swallowed, so
         * the method still returns and onPostExecute still stops the indicators.
         */
        @Override
        public Void doInBackground(Void... params) {
            try {
                superConstants.PHOTO_ARRAY_LIST.clear();
                superConstants.PHOTO_LIST.clear();
                superConstants.superAlbumListNew.clear();
                superAppUtils.fetchPhotoData(getActivity());
                superAppUtils.fetchAlbum(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // loadData creates a new adapter, so the refreshed lists are picked up without a
            // separate notify call.
            loadData();
            if (progress.getVisibility() == View.VISIBLE) {
                progress.setVisibility(View.GONE);
            }
            // Stops the swipe spinner started by the pull gesture; the call is skipped when the
            // spinner is already off.
            if (swipeAlbum.isRefreshing()) {
                swipeAlbum.setRefreshing(false);
            }
        }
    }


}
