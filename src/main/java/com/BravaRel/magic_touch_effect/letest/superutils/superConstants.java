package com.BravaRel.magic_touch_effect.letest.superutils;

import com.BravaRel.magic_touch_effect.letest.supermodel.superAlbumModel;

import java.util.ArrayList;

/**
 * Lists shared by the album screen and its loader.
 */
public class superConstants {

    /** The path of every photo found. */
    public static ArrayList<String> PHOTO_LIST = new ArrayList<>();

    /** The same paths grouped, one list per folder. */
    public static ArrayList<ArrayList<String>> PHOTO_ARRAY_LIST = new ArrayList<>();

    /** One album per folder of PHOTO_ARRAY_LIST, in the stored sort order. */
    public static ArrayList<superAlbumModel> superAlbumListNew = new ArrayList<>();
}
