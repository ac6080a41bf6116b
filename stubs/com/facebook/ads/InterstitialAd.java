// A plain stand-in for the ad SDK (com.facebook.ads): no ad service is reached. A load reports
// onAdLoaded later, on the main thread; show() opens a dialog reading "Ad" in place of the ad.
// destroy() cancels a pending load and closes the dialog.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class InterstitialAd implements Ad {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private Dialog dialog;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> listener.onAdLoaded(this));
    }

    public void show() {
        TextView text = new TextView(context);
        text.setText("Ad");
        dialog = new Dialog(context);
        dialog.setContentView(text);
        dialog.setOnDismissListener(shown -> listener.onInterstitialDismissed(this));
        dialog.show();
        listener.onInterstitialDisplayed(this);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        listener = null;
    }
}
