/*
 * Displays one PDF from the app's assets, chosen by the filePath extra and titled with the
 * fileDisplayName extra. onCreate loads a banner and an interstitial ad, then configures PDFView.
 * The activity registers itself as the render and page-change listener, so onInitiallyRendered
 * fits the pages to the screen width and onPageChanged keeps the title showing the current page.
 */
package com.calratro.mathssolution10thstdrdsharma;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

public class PDFViwerActivity extends AppCompatActivity implements OnRenderListener, OnPageChangeListener {
    private PDFView pdfView;
    private String displayName = "";
    private String filePath = "";
	private AdView adView;
    /**
     * Zero-based page index reported by the viewer; it starts at 0, and that value is what
     * onCreate passes to defaultPage, so the document opens on its first page.
     */
    private int currentPage = 0;
    @Override
    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
        // Runs once after the first render, when page sizes are known, and scales the pages to
        // fill the width.
        pdfView.fitToWidth();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        currentPage = page;
        // page is zero-based, so it is shown plus one. For example, page 0 of 12 in "Exercise 1.1"
        // gives "Exercise 1.1, Page 1/12".
        setTitle(String.format("%s, Page %s/%s", displayName, page + 1, pageCount));
    }
	private InterstitialAd interstitialAd;
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfviwer);
		
		// Add banner
        adView = new AdView(this, "BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = findViewById(R.id.banner_container);
		adContainer.addView(adView);
		adView.loadAd();
		
		// Add Pop Up
        interstitialAd = new InterstitialAd(this, "INTERSTITIAL_PLACEMENT_ID");
		// Set listeners for the Interstitial Ad
		interstitialAd.setAdListener(new InterstitialAdListener() {

				@Override
				public void onError(Ad ad, AdError error) {
					// Interstitial ad failed to load
					
				}

				// Shows the interstitial as soon as it finishes loading, so it appears over the
				// document without any user action.
				@Override
				public void onAdLoaded(Ad ad) {
					// Interstitial ad is loaded and ready to be displayed
					// Show the ad
					interstitialAd.show();
				}

				@Override
				public void onAdClicked(Ad ad) {
					// Ad clicked callback
					
				}

				@Override
				public void onLoggingImpression(Ad ad) {
					// Ad impression logged callback
					
				}

				@Override
				public void onInterstitialDisplayed(Ad ad) {
					// Interstitial displayed callback
					
				}

				@Override
				public void onInterstitialDismissed(Ad ad) {
					// Interstitial dismissed callback
					
				}
			});

		interstitialAd.loadAd();
		
        // Both extras must be present: getExtras() is dereferenced directly, and the keys must
        // match those set by MainActivity's child click.
        filePath = getIntent().getExtras().getString("filePath");
        displayName = getIntent().getExtras().getString("fileDisplayName");
        setTitle(displayName);
        pdfView = findViewById(R.id.pdfView);
        pdfView.useBestQuality(true);
        // The configurator collects every option below and only takes effect at load(), so the
        // listeners and settings must be set before that call.
        PDFView.Configurator configurator = pdfView.fromAsset(filePath);
        configurator.enableSwipe(true);
        // False gives vertical page scrolling.
        configurator.swipeHorizontal(false);
        configurator.enableDoubletap(true);
        configurator.defaultPage(currentPage);
        configurator.onRender(this);
        configurator.onPageChange(this);
        configurator.enableAnnotationRendering(false);
        configurator.password("PDF_PASSWORD");
        configurator.enableAntialiasing(true);
        configurator.load();
    }
	
	@Override
	protected void onDestroy() {
		// Both ad objects are created in onCreate, and each is released only if it was assigned,
		// before the superclass teardown.
		if (adView != null) {
			adView.destroy();
		}
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}

		super.onDestroy();
	}
}
