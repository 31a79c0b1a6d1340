// Stand-in for Google Mobile Ads' InitializationStatus: the outcome handed to the initialisation listener.
package com.google.android.gms.ads.initialization;

/**
 * An empty class here, while the library's InitializationStatus is an interface with
 * getAdapterStatusMap().
 */
public class InitializationStatus {}
