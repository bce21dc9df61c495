/*
 * Runs the status screens from a fresh start against files written under Robolectric's external
 * storage. Photos and videos come from the MEDIA folder, or from ROOT when MEDIA is empty or
 * missing; files already in SAVED mark same-named statuses as saved. The tests cover which
 * extensions each list keeps, a rescan on resume, the Save button copying a file and the Saved
 * screen listing it, the no-media view, and the toast for unmounted storage.
 */
package com.BravaRel.magic_touch_effect.letest;

import static com.BravaRel.magic_touch_effect.letest.MainActivityTest.open;
import static com.BravaRel.magic_touch_effect.letest.MainActivityTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.BravaRel.magic_touch_effect.letest.superfragment.WCreationFragment;
import com.BravaRel.magic_touch_effect.letest.superfragment.WPhotoFragment;
import com.BravaRel.magic_touch_effect.letest.superfragment.WVideoFragment;
import com.BravaRel.magic_touch_effect.letest.supermodel.WhatsappModel;
import com.galleryapp2020.hdmxvideoplayer.maxplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

/** Status photos and videos, saving one, and the Saved screen, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {

    private static final String MEDIA = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
    private static final String ROOT = "WhatsApp/Media/.Statuses/";
    /**
     * The same folder WhatsappAdapter copies saved statuses into.
     */
    private static final String SAVED = "Video Player/WDownload/";

    static File file(String path) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        // Each file holds its own relative path as bytes, so files differ in content and a copy
        // can be compared byte for byte.
        Files.write(file.toPath(), path.getBytes());
        return file;
    }

    /** Each listed file's name, with "+" after it when it is marked saved. */
    private static String[] names(ArrayList<WhatsappModel> list) {
        // Sorted so the check doesn't depend on the order the screens list files in.
        return list.stream().map(m -> new File(m.getPath()).getName() + (m.isSaved() ? "+" : ""))
                .sorted().toArray(String[]::new);
    }

    @Test
    public void photosComeFromTheMediaFolderAndAreMarkedSavedByName() throws IOException {
        for (String name : new String[]{"a.jpg", "b.jpeg", "c.png", "d.JPG", "e.mp4"}) {
            file(MEDIA + name);
        }
        file(ROOT + "root.jpg");
        file(SAVED + "a.jpg");
        MainActivity activity = start();
        WPhotoFragment photos = (WPhotoFragment) open(activity, R.id.btnPhotos);
        // d.JPG and e.mp4 are left out: extensions match in lower case only and videos belong to
        // the other list. root.jpg is ignored because MEDIA has files, and a.jpg gets + because
        // SAVED holds a file of that name.
        assertArrayEquals(new String[]{"a.jpg+", "b.jpeg", "c.png"}, names(WPhotoFragment.photoList));
        assertEquals(3, photos.recycleWhatsapp.getAdapter().getItemCount());
    }

    @Test
    public void theRootFolderIsUsedWhenTheMediaFolderIsEmptyOrMissing() throws IOException {
        // An empty MEDIA folder counts as no folder, so the photo list falls back to ROOT.
        new File(Environment.getExternalStorageDirectory(), MEDIA).mkdirs();
        file(ROOT + "x.png");
        MainActivity activity = start();
        open(activity, R.id.btnPhotos);
        assertArrayEquals(new String[]{"x.png"}, names(WPhotoFragment.photoList));

        for (String name : new String[]{"v.mp4", "v.mkv", "v.avi", "v.3gp", "v.jpg", "v.MP4"}) {
            file(ROOT + name);
        }
        // delete removes only an empty folder; MEDIA is empty here, so the video list now reads
        // ROOT with MEDIA missing.
        new File(Environment.getExternalStorageDirectory(), MEDIA).delete();
        WVideoFragment videos = (WVideoFragment) open(activity, R.id.btnVideos);
        // Four video types match; v.jpg and the upper-case v.MP4 don't.
        assertArrayEquals(new String[]{"v.3gp", "v.avi", "v.mkv", "v.mp4"}, names(WVideoFragment.videoList));

        file(ROOT + "w.mp4");
        videos.onPause();
        videos.onResume();
        // Pausing and resuming rescans the folder: the four earlier videos plus w.mp4 make five,
        // and the adapter sees them.
        assertEquals(5, WVideoFragment.videoList.size());
        assertEquals(5, videos.recycleWhatsapp.getAdapter().getItemCount());
    }

    @Test
    public void saveCopiesTheStatusAndTheSavedScreenListsIt() throws IOException {
        File status = file(MEDIA + "s.jpg");
        MainActivity activity = start();
        WPhotoFragment photos = (WPhotoFragment) open(activity, R.id.btnPhotos);
        // Row 0 exists only once the opened screen's RecyclerView has laid out; the click then
        // runs the copy on this thread.
        Button save = photos.recycleWhatsapp.getChildAt(0).findViewById(R.id.btnSave);
        assertEquals("Save", save.getText().toString());
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File copy = new File(Environment.getExternalStorageDirectory(), SAVED + "s.jpg");
        assertArrayEquals(Files.readAllBytes(status.toPath()), Files.readAllBytes(copy.toPath()));
        // Looked up again, since notifyItemChanged may rebind the row into another view.
        save = photos.recycleWhatsapp.getChildAt(0).findViewById(R.id.btnSave);
        assertEquals("Saved", save.getText().toString());
        assertFalse(save.isEnabled());

        WCreationFragment saved = (WCreationFragment) open(activity, R.id.btnSaved);
        // The Saved screen lists the copy exactly once, marked saved.
        assertArrayEquals(new String[]{"s.jpg+"}, names(WCreationFragment.creationList));
        assertEquals(1, saved.recycleWhatsapp.getAdapter().getItemCount());
    }

    @Test
    public void emptyFoldersShowNoMediaUntilAResumeFindsFiles() throws IOException {
        MainActivity activity = start();
        WCreationFragment saved = (WCreationFragment) open(activity, R.id.btnSaved);
        // With SAVED empty or missing the no-media view shows; once a file appears, a pause and
        // resume rescans and swaps in the list.
        assertEquals(View.VISIBLE, saved.rlNoMedia.getVisibility());
        file(SAVED + "s.jpg");
        saved.onPause();
        saved.onResume();
        assertEquals(View.GONE, saved.rlNoMedia.getVisibility());
        assertEquals(View.VISIBLE, saved.recycleWhatsapp.getVisibility());

        WPhotoFragment photos = (WPhotoFragment) open(activity, R.id.btnPhotos);
        assertEquals(View.VISIBLE, photos.rlNoMedia.getVisibility());
        assertEquals(View.GONE, photos.recycleWhatsapp.getVisibility());
        WVideoFragment videos = (WVideoFragment) open(activity, R.id.btnVideos);
        assertEquals(View.VISIBLE, videos.rlNoMedia.getVisibility());
        file(MEDIA + "v.mp4");
        videos.onPause();
        videos.onResume();
        assertEquals(View.GONE, videos.rlNoMedia.getVisibility());
        assertEquals(View.VISIBLE, videos.recycleWhatsapp.getVisibility());
    }

    @Test
    public void unmountedStorageShowsAToast() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Robolectric.setupActivity(MainActivity.class);
        // Starting with storage unmounted shows this toast.
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
    }
}
