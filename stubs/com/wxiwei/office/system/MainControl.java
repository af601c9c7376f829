package com.wxiwei.office.system;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wxiwei.office.pg.control.Presentation;
import com.wxiwei.office.ss.control.ExcelView;
import com.wxiwei.office.wp.control.Word;

import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.sl.extractor.SlideShowExtractor;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the office viewer library (a renderer, which cannot run here). It reads the document
 * with Apache POI off the main thread, picks the view by the file name's extension (Word for
 * doc/docx, Presentation for ppt/pptx, ExcelView for xls/xlsx, a text view for txt) and calls
 * frame.openFileFinish() on the main thread, as the library does. The views show the document's
 * text, not its layout.
 */
public class MainControl {
    private final IMainFrame frame;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SysKit sysKit = new SysKit();
    private View view;

    public MainControl(IMainFrame frame) {
        this.frame = frame;
    }

    public View getView() {
        return view;
    }

    public SysKit getSysKit() {
        return sysKit;
    }

    public boolean openFile(String filePath, String fileName, Uri uri) {
        String name = fileName.toLowerCase();
        String type = name.substring(name.lastIndexOf('.') + 1);
        Context context = frame.getActivity();
        new Thread(() -> {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                byte[] bytes = in.readAllBytes();
                main.post(() -> {
                    try {
                        view = createView(context, type, bytes);
                        frame.openFileFinish();
                    } catch (Exception e) {
                        fail(e);
                    }
                });
            } catch (Exception e) {
                main.post(() -> fail(e));
            }
        }).start();
        return true;
    }

    private View createView(Context context, String type, byte[] bytes) throws Exception {
        switch (type) {
            case "doc":
                try (HWPFDocument doc = new HWPFDocument(new ByteArrayInputStream(bytes));
                     WordExtractor extractor = new WordExtractor(doc)) {
                    // The page count is the one the file records, or 0 when it has no summary
                    // information, not one found by laying out pages as the library does; Word
                    // counts 0 as one page.
                    int pages = doc.getSummaryInformation() == null ? 0 : doc.getSummaryInformation().getPageCount();
                    return new Word(context, extractor.getText(), pages);
                }
            case "docx":
                try (XWPFDocument doc = new XWPFDocument(new ByteArrayInputStream(bytes));
                     XWPFWordExtractor extractor = new XWPFWordExtractor(doc)) {
                    return new Word(context, extractor.getText(),
                            doc.getProperties().getExtendedProperties().getPages());
                }
            case "ppt":
            case "pptx":
                try (SlideShow<?, ?> show = "ppt".equals(type)
                        ? new HSLFSlideShow(new ByteArrayInputStream(bytes))
                        : new XMLSlideShow(new ByteArrayInputStream(bytes))) {
                    return new Presentation(context, slideTexts(show));
                }
            case "xls":
            case "xlsx":
                try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(bytes))) {
                    return new ExcelView(context, sheetTexts(workbook));
                }
            case "txt":
                ScrollView scroll = new ScrollView(context);
                TextView text = new TextView(context);
                text.setPadding(24, 24, 24, 24);
                text.setText(new String(bytes, Charset.forName(frame.getTXTDefaultEncode())));
                scroll.addView(text);
                return scroll;
            default:
                throw new IllegalArgumentException("Unsupported file type: " + type);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> slideTexts(SlideShow show) {
        List<String> texts = new ArrayList<>();
        SlideShowExtractor extractor = new SlideShowExtractor(show);
        for (Object slide : show.getSlides()) {
            texts.add(extractor.getText((Slide) slide));
        }
        return texts;
    }

    private static List<String> sheetTexts(Workbook workbook) {
        DataFormatter formatter = new DataFormatter();
        List<String> texts = new ArrayList<>();
        for (Sheet sheet : workbook) {
            StringBuilder text = new StringBuilder(sheet.getSheetName()).append('\n');
            for (Row row : sheet) {
                for (Cell cell : row) {
                    text.append(formatter.formatCellValue(cell)).append('\t');
                }
                text.append('\n');
            }
            texts.add(text.toString());
        }
        return texts;
    }

    private void fail(Exception e) {
        sysKit.getErrorKit().writerLog(e);
        frame.error(0);
        if (frame.isPopUpErrorDlg() && !frame.getActivity().isFinishing()) {
            new AlertDialog.Builder(frame.getActivity())
                    .setMessage("This document could not be opened.")
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    public void dispose() {
        view = null;
    }

    /** The library's system services; only the error log is used. */
    public static class SysKit {
        private final ErrorKit errorKit = new ErrorKit();

        public ErrorKit getErrorKit() {
            return errorKit;
        }
    }

    /** Writes the library's errors to the log. */
    public static class ErrorKit {
        public void writerLog(Throwable e) {
            Log.e("MainControl", "office viewer error", e);
        }
    }
}
