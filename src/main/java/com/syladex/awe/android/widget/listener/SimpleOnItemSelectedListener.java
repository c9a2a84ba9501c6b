package com.syladex.awe.android.widget.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * A simplified version of AdapterView.OnItemSelectedListener which does nothing but has empty implementations.
 */
public class SimpleOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

    /**
     * Both callbacks are empty, so subclasses override only the one they need.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      //Do Nothing
    }
  
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
      //Do nothing
    }
}
