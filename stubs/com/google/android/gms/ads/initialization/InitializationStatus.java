// Stand-in for the Google Mobile Ads SDK's InitializationStatus, which no registry serves.
package com.google.android.gms.ads.initialization;

/**
 * Lacks the SDK's getAdapterStatusMap.
 */
public interface InitializationStatus {
}
