// Stand-in for Google Mobile Ads' MobileAds, which no registry here serves; no ad service is reached.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    fun interface OnInitializationCompleteListener {
        fun onInitializationComplete()
    }

    /** There is no ad service to set up: reports at once that it is done. */
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete()
    }
}
