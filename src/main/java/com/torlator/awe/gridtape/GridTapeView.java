/*
 * A RecyclerView built on BetterRecyclerView that the grid tape fragment finds in its layout by
 * id. It adds no behavior and only supplies the three view constructors.
 */
package com.torlator.awe.gridtape;

import android.content.Context;
import android.util.AttributeSet;

import com.syladex.awe.android.widget.recyclerview.BetterRecyclerView;

public class GridTapeView extends BetterRecyclerView {

    /* *********************************************************************************************
     *                                      Constructors              
     **********************************************************************************************/

    public GridTapeView(Context context) {
        // The shorter constructors chain down with null attributes and a zero default style.
        this(context, null);
    }

    public GridTapeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridTapeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
