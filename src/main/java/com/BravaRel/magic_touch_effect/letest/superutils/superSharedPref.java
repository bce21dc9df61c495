/*
 * Reads and writes two string settings in one private SharedPreferences file; a missing view type
 * reads as "grid" and a missing sort as NAME_ASC.
 */
package com.BravaRel.magic_touch_effect.letest.superutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The album screen's stored choices: its view type ("grid" or "list") and its sort order.
 */
public class superSharedPref {

    /**
     * superAppUtils.sortAlbum compares the stored sort with these four values; a stored value
     * matching none of them sorts by name ascending.
     */
    public static final String NAME_ASC = "name_asc";
    public static final String NAME_DESC = "name_desc";
    public static final String SIZE_ASC = "size_asc";
    public static final String SIZE_DESC = "size_desc";

    private static final String PREF_NAME = "superSharedPref";
    private static final String VIEWTYPE = "viewtype";
    private static final String SORT = "sort";

    private static SharedPreferences getPref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getViewtype(Context context) {
        return getPref(context).getString(VIEWTYPE, "grid");
    }

    public static void setViewtype(Context context, String viewtype) {
        // apply updates the in-memory value at once and writes to disk in the background, so a get
        // right after returns the new value.
        getPref(context).edit().putString(VIEWTYPE, viewtype).apply();
    }

    public static String getSort(Context context) {
        return getPref(context).getString(SORT, NAME_ASC);
    }

    public static void setSort(Context context, String sort) {
        getPref(context).edit().putString(SORT, sort).apply();
    }
}
