// A stand-in for the PDF view library (com.github.barteksc.pdfviewer); see PDFView.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
