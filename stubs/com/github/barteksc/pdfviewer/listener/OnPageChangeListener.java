// A stand-in for the PDF view library (com.github.barteksc.pdfviewer); see PDFView.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
