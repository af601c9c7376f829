package com.github.barteksc.pdfviewer.listener;

/* Stand-in for the PDF view library (a renderer, which cannot run here): a plain view that opens the document with PDFBox, knows its pages and reports load, error, page and tap events as the library does. */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
