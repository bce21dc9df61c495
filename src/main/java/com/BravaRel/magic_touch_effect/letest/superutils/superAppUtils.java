package com.BravaRel.magic_touch_effect.letest.superutils;

import android.content.Context;
import android.os.Environment;

import com.BravaRel.magic_touch_effect.letest.supermodel.superAlbumModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * Loads the photo folders of external storage into superConstants and sorts the albums.
 */
public class superAppUtils {

    /**
     * Walks external storage and adds every .jpg, .jpeg and .png file to PHOTO_LIST, and each
     * folder's photos as one list to PHOTO_ARRAY_LIST.
     */
    public static void fetchPhotoData(Context context) {
        fetchFolder(Environment.getExternalStorageDirectory());
    }

    private static void fetchFolder(File directory) {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        ArrayList<String> photos = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isDirectory()) {
                fetchFolder(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                photos.add(file.getAbsolutePath());
            }
        }
        if (photos.size() > 0) {
            superConstants.PHOTO_LIST.addAll(photos);
            superConstants.PHOTO_ARRAY_LIST.add(photos);
        }
    }

    /**
     * Makes one album per folder of PHOTO_ARRAY_LIST, its first photo the cover, then sorts them
     * by the stored order.
     */
    public static void fetchAlbum(Context context) {
        for (ArrayList<String> photos : superConstants.PHOTO_ARRAY_LIST) {
            File folder = new File(photos.get(0)).getParentFile();
            superConstants.superAlbumListNew.add(new superAlbumModel(folder.getName(),
                    folder.getAbsolutePath(), photos.get(0), photos.size()));
        }
        sortAlbum(context);
    }

    /**
     * Sorts superAlbumListNew by the stored order: by name ignoring case, or by photo count.
     */
    public static void sortAlbum(Context context) {
        String sort = superSharedPref.getSort(context);
        Comparator<superAlbumModel> comparator;
        if (sort.equals(superSharedPref.SIZE_ASC) || sort.equals(superSharedPref.SIZE_DESC)) {
            comparator = Comparator.comparingInt(superAlbumModel::getPhotoCount);
        } else {
            comparator = Comparator.comparing(superAlbumModel::getFolderName, String.CASE_INSENSITIVE_ORDER);
        }
        if (sort.equals(superSharedPref.NAME_DESC) || sort.equals(superSharedPref.SIZE_DESC)) {
            comparator = comparator.reversed();
        }
        Collections.sort(superConstants.superAlbumListNew, comparator);
    }
}
