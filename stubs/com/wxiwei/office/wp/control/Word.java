package com.wxiwei.office.wp.control;

import android.content.Context;
import android.widget.ScrollView;
import android.widget.TextView;

/* Stand-in for the office library's word-processing view (see MainControl): the document's text in a scroll view, with its page count. */
public class Word extends ScrollView {
    private final TextView text;
    private final int pageCount;

    public Word(Context context, String content, int pageCount) {
        super(context);
        text = new TextView(context);
        text.setPadding(24, 24, 24, 24);
        text.setText(content);
        addView(text);
        // A document that does not record its page count counts as one page.
        this.pageCount = Math.max(pageCount, 1);
    }

    public int getPageCount() {
        return pageCount;
    }

    /** Scrolls to the page's share of the text (pages from 0). */
    public void showPage(int index, int type) {
        post(() -> scrollTo(0, text.getHeight() * index / pageCount));
    }
}
