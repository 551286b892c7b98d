// Stand-in for Material's MaterialButtonToggleGroup: only the type MainCallbacks kind 8 keeps.
package com.google.android.material.button;

import android.content.Context;
import android.widget.LinearLayout;

public class MaterialButtonToggleGroup extends LinearLayout {
    public MaterialButtonToggleGroup(Context context) {
        super(context);
    }
}
