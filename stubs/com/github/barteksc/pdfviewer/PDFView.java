// A plain stand-in for the PDF view library (com.github.barteksc.pdfviewer): it opens the asset
// with PDFBox, reports its pages and pages through them on swipes, but draws no page content.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {
    private static final String TAG = "PDFView";

    private Configurator configurator;
    private int pageCount;
    private int currentPage;
    private float pageWidth;
    private float zoom = 1;
    private boolean bestQuality;
    private float downX;
    private float downY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the flag, which nothing here reads; the library uses it to pick the bitmap
     * format that pages are rendered into.
     */
    public void useBestQuality(boolean bestQuality) {
        this.bestQuality = bestQuality;
    }

    /** Keeps the zoom at which the page width fills the view's width. */
    public void fitToWidth() {
        zoom = getWidth() / pageWidth;
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (configurator == null || !configurator.enableSwipe) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float distance = configurator.swipeHorizontal ? event.getX() - downX : event.getY() - downY;
            // Each swipe past the touch slop moves exactly one page and the moves in between are
            // ignored, whereas the library scrolls the pages with the finger.
            if (Math.abs(distance) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                // A swipe up or to the left shows the next page.
                int page = Math.max(0, Math.min(pageCount - 1, currentPage + (distance < 0 ? 1 : -1)));
                if (page != currentPage) {
                    currentPage = page;
                    configurator.onPageChangeListener.onPageChanged(currentPage, pageCount);
                }
            }
        }
        return true;
    }

    private void open(Configurator configurator) {
        float pageHeight;
        try (InputStream in = getContext().getAssets().open(configurator.assetName);
             PDDocument document = Loader.loadPDF(in.readAllBytes(), configurator.password)) {
            pageCount = document.getNumberOfPages();
            PDRectangle firstPage = document.getPage(0).getMediaBox();
            pageWidth = firstPage.getWidth();
            pageHeight = firstPage.getHeight();
        } catch (IOException e) {
            Log.e(TAG, "Cannot open " + configurator.assetName, e);
            return;
        }
        this.configurator = configurator;
        currentPage = Math.max(0, Math.min(pageCount - 1, configurator.defaultPage));
        post(() -> {
            configurator.onRenderListener.onInitiallyRendered(pageCount, pageWidth, pageHeight);
            configurator.onPageChangeListener.onPageChanged(currentPage, pageCount);
        });
    }

    public class Configurator {
        private final String assetName;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;
        /**
         * Like annotation rendering and antialiasing below, this is stored but never read, whereas
         * the library applies these options to double-tap zoom and to how pages are drawn.
         */
        private boolean enableDoubletap = true;
        private int defaultPage;
        private OnRenderListener onRenderListener;
        private OnPageChangeListener onPageChangeListener;
        private boolean enableAnnotationRendering;
        private String password;
        private boolean enableAntialiasing = true;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onRender(OnRenderListener onRenderListener) {
            this.onRenderListener = onRenderListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enableAnnotationRendering) {
            this.enableAnnotationRendering = enableAnnotationRendering;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator enableAntialiasing(boolean enableAntialiasing) {
            this.enableAntialiasing = enableAntialiasing;
            return this;
        }

        public void load() {
            open(this);
        }
    }
}
