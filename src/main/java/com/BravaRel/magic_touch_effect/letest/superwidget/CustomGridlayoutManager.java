/*
 * A GridLayoutManager with no added behaviour; the constructor passes context and column count
 * through.
 */
package com.BravaRel.magic_touch_effect.letest.superwidget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class CustomGridlayoutManager extends GridLayoutManager {

    public CustomGridlayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
