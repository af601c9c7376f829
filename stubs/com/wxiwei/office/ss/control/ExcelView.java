package com.wxiwei.office.ss.control;

import android.content.Context;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/* Stand-in for the office library's spreadsheet view (see MainControl): the sheets' cells as text. */
public class ExcelView extends ScrollView {
    public ExcelView(Context context, List<String> sheets) {
        super(context);
        TextView text = new TextView(context);
        text.setPadding(24, 24, 24, 24);
        text.setText(String.join("\n", sheets));
        HorizontalScrollView wide = new HorizontalScrollView(context);
        wide.addView(text);
        addView(wide);
    }
}
