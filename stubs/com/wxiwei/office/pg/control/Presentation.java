package com.wxiwei.office.pg.control;

import android.content.Context;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/* Stand-in for the office library's slide view (see MainControl): one slide's text at a time. */
public class Presentation extends ScrollView {
    private final TextView text;
    private final List<String> slides;
    private int current;

    public Presentation(Context context, List<String> slides) {
        super(context);
        this.slides = slides;
        text = new TextView(context);
        text.setPadding(24, 24, 24, 24);
        addView(text);
        if (!slides.isEmpty()) showSlide(0, false);
    }

    public int getSlideCount() {
        return slides.size();
    }

    /** Shows slide index (from 0). */
    public void showSlide(int index, boolean find) {
        current = index;
        text.setText(slides.get(index));
        scrollTo(0, 0);
    }
}
