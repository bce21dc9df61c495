/*
 * A LinearLayoutManager with no added behaviour; the constructor passes context, orientation and
 * reverse flag straight through.
 */
package com.BravaRel.magic_touch_effect.letest.superwidget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearlayoutManager extends LinearLayoutManager {

    public CustomLinearlayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
