// Stand-in for the ad SDK's BannerView: an empty FrameLayout. No ad service is built in, so
// loadAD always reports "no ad" to the listener and the banner stays empty.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class BannerView extends FrameLayout {
    private AbstractBannerADListener listener;

    /** The ids are not used: this stand-in never contacts an ad service. */
    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    /** Nothing is ever loaded, so there is nothing to refresh. */
    public void setRefresh(int seconds) {
    }

    /** Nothing is loaded or refreshed, so there is nothing to release. */
    public void destroy() {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (listener != null) {
            listener.onNoAD(new AdError(1, "No ad: this stand-in for the ad SDK serves no ads"));
        }
    }
}
