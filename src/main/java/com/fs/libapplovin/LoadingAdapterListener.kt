/*
 * Names an AppLovin MaxAdPlacer.Listener type with no body of its own.
 */
package com.fs.libapplovin

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer

class LoadingAdapterListener : MaxAdPlacer.Listener
