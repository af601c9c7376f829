package com.wxiwei.office.ss.sheetbar;

import android.content.Context;
import android.widget.LinearLayout;

/* Stand-in for the office library's sheet tabs (see MainControl): a row of sheet buttons, one focused. */
public class SheetBar extends LinearLayout {
    public SheetBar(Context context) {
        super(context);
    }

    public int getSheetbarHeight() {
        return getHeight();
    }

    public void setFocusSheetButton(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
