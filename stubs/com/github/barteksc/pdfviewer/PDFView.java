package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.InputStream;

/* Stand-in for the PDF view library (a renderer, which cannot run here): a plain view that opens the document with PDFBox, knows its pages and reports load, error, page and tap events as the library does. */
public class PDFView extends RelativeLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private int pageCount;
    private int currentPage;
    private OnPageChangeListener pageChangeListener;
    private OnTapListener tapListener;
    private float downX;
    private float downY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    /** The number of pages, 0 before a document is loaded. */
    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Moves to page (from 0), kept within the document, and reports the page change. */
    public void jumpTo(int page) {
        if (pageCount == 0) return;
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        if (pageChangeListener != null) pageChangeListener.onPageChanged(currentPage, pageCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            boolean tap = Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop;
            if (tap && (tapListener == null || !tapListener.onTap(event))) performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    public final class Configurator {
        private final Uri uri;
        private String password;
        private OnLoadCompleteListener loadListener;
        private OnErrorListener errorListener;
        private OnPageChangeListener pageListener;
        private OnTapListener onTap;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        /**
         * The policy is ignored here; the library uses it to scale pages to the view's width,
         * height or both.
         */
        public Configurator pageFitPolicy(FitPolicy policy) {
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            errorListener = listener;
            return this;
        }

        /**
         * Ignored here, so no page error is ever reported; the library calls it when a page fails
         * to render.
         */
        public Configurator onPageError(OnPageErrorListener listener) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageListener = listener;
            return this;
        }

        public Configurator onTap(OnTapListener listener) {
            onTap = listener;
            return this;
        }

        /** Opens the document (with the password, if given); a locked one fails with PDFBox's InvalidPasswordException. */
        public void load() {
            if (pageListener != null) pageChangeListener = pageListener;
            if (onTap != null) tapListener = onTap;
            // Reads and parses on the calling thread here, while the library decodes in a
            // background task; only the results are posted to the main thread.
            try (InputStream in = getContext().getContentResolver().openInputStream(uri);
                 PDDocument document = Loader.loadPDF(in.readAllBytes(), password == null ? "" : password)) {
                int pages = document.getNumberOfPages();
                main.post(() -> {
                    pageCount = pages;
                    currentPage = 0;
                    if (loadListener != null) loadListener.loadComplete(pages);
                    if (pageChangeListener != null) pageChangeListener.onPageChanged(0, pages);
                });
            } catch (Throwable t) {
                main.post(() -> {
                    if (errorListener != null) errorListener.onError(t);
                });
            }
        }
    }
}
