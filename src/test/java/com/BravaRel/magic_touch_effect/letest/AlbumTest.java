/*
 * Drives the album screen through MainActivity and checks it against the shared superConstants
 * lists. Each test writes seven files in three folders, starts the app, then taps the Albums
 * button. shown() reads the shared album list after checking that the adapter's count matches it.
 * The tests cover the loaded order and counts, the grid/list toggle stored in superSharedPref, the
 * four sort choices of the popup, and a swipe refresh.
 */
package com.BravaRel.magic_touch_effect.letest;

import static com.BravaRel.magic_touch_effect.letest.MainActivityTest.open;
import static com.BravaRel.magic_touch_effect.letest.MainActivityTest.start;
import static com.BravaRel.magic_touch_effect.letest.StatusTest.file;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.BravaRel.magic_touch_effect.letest.superfragment.superAlbumFragment;
import com.BravaRel.magic_touch_effect.letest.superutils.superConstants;
import com.BravaRel.magic_touch_effect.letest.superutils.superSharedPref;
import com.galleryapp2020.hdmxvideoplayer.maxplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.IOException;
import java.lang.reflect.Field;

/** The album screen from the app's start: load, grid/list, sort, swipe refresh. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    private MainActivity activity;
    private superAlbumFragment albums;

    @Before
    public void openAlbums() throws IOException {
        file("DCIM/Camera/1.jpg");
        // An upper-case extension still counts, since the loader lowercases names before matching;
        // notes.txt doesn't, so six photos load.
        file("DCIM/Camera/2.JPG");
        file("DCIM/Camera/notes.txt");
        file("Pictures/beta/1.png");
        file("Pictures/Alpha/1.jpeg");
        file("Pictures/Alpha/2.jpg");
        file("Pictures/Alpha/3.png");
        activity = start();
        albums = (superAlbumFragment) open(activity, R.id.btnAlbums);
    }

    /** Each album as name:count, in the order shown. */
    private String[] shown() {
        assertEquals(superConstants.superAlbumListNew.size(), albums.albumGrid.getAdapter().getItemCount());
        return superConstants.superAlbumListNew.stream()
                .map(a -> a.getFolderName() + ":" + a.getPhotoCount()).toArray(String[]::new);
    }

    @Test
    public void albumsAreListedInAGridWithTheirCounts() {
        // The default order is by name ignoring case: alpha, beta, camera. A case-sensitive order
        // would put beta last, after the capitalised names. PHOTO_LIST holds 3 + 1 + 2 = 6 paths.
        assertArrayEquals(new String[]{"Alpha:3", "beta:1", "Camera:2"}, shown());
        assertEquals(6, superConstants.PHOTO_LIST.size());
        // Grid is the default view type, with two columns.
        assertEquals(2, ((GridLayoutManager) albums.albumGrid.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, albums.progress.getVisibility());
        assertEquals("By Name ASC", albums.tvSort.getText().toString());
    }

    @Test
    public void theViewTypeButtonSwitchesBetweenGridAndList() {
        albums.ivViewtype.performClick();
        assertEquals("list", superSharedPref.getViewtype(activity));
        assertFalse(albums.albumGrid.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(3, albums.albumGrid.getAdapter().getItemCount());

        albums.ivViewtype.performClick();
        assertEquals("grid", superSharedPref.getViewtype(activity));
        assertTrue(albums.albumGrid.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void eachSortChoiceOrdersTheAlbumsAndSetsTheLabel() {
        // Each row holds the popup item, the label it sets and the expected order. By size
        // ascending, beta:1 precedes Camera:2 and Alpha:3; each descending order is its ascending
        // one reversed.
        Object[][] choices = {
                {R.id.nameDes, "By Name DESC", new String[]{"Camera:2", "beta:1", "Alpha:3"}},
                {R.id.sizeAsc, "By Size ASC", new String[]{"beta:1", "Camera:2", "Alpha:3"}},
                {R.id.sizeDesc, "By Size DESC", new String[]{"Alpha:3", "Camera:2", "beta:1"}},
                {R.id.nameAsc, "By Name ASC", new String[]{"Alpha:3", "beta:1", "Camera:2"}},
        };
        for (Object[] choice : choices) {
            activity.findViewById(R.id.ivSort).performClick();
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            // The shadow hands over the listener the popup registered, so an item is chosen
            // without showing a menu.
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem((int) choice[0]));
            assertEquals(choice[1], albums.tvSort.getText().toString());
            assertArrayEquals((String[]) choice[2], shown());
        }
        // The loop ends on By Name ASC, so that is the stored choice.
        assertEquals(superSharedPref.NAME_ASC, superSharedPref.getSort(activity));
        superSharedPref.setSort(activity, superSharedPref.SIZE_DESC);
        // Reopening must read the stored sort: with SIZE_DESC set directly, the albums show
        // largest first.
        albums = (superAlbumFragment) open(activity, R.id.btnAlbums);
        assertEquals("By Size DESC", albums.tvSort.getText().toString());
        assertArrayEquals(new String[]{"Alpha:3", "Camera:2", "beta:1"}, shown());
    }

    @Test
    public void aSwipeRefreshPicksUpANewFolderOnTheMainThread() throws Exception {
        file("Download/new.jpg");
        // SwipeRefreshLayout keeps its listener in a private field; reading it by reflection lets
        // the test call onRefresh as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        albums.swipeAlbum.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(albums.swipeAlbum)).onRefresh();
        // The shared lists the adapter reads are already refilled here, not by another thread.
        String[] refreshed = {"Alpha:3", "beta:1", "Camera:2", "Download:1"};
        // Download sorts after Camera by name. The check before idling the main looper shows the
        // refill ran inside onRefresh; the check after shows nothing later changes it and the
        // spinner stops.
        assertArrayEquals(refreshed, shown());
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(refreshed, shown());
        assertFalse(albums.swipeAlbum.isRefreshing());
    }
}
