// Stand-in for Google Mobile Ads' AdListener: banner ad events.
package com.google.android.gms.ads;

public abstract class AdListener {
  /**
   * Only this event is defined here, while the library's AdListener also has onAdLoaded,
   * onAdOpened, onAdClosed and onAdClicked.
   */
  public void onAdFailedToLoad(LoadAdError adError) {}
}
