// Stand-in for Google Mobile Ads' AdView, which no registry here serves: a view that, once an ad is
// requested, shows a plain placeholder banner with the word "Ad" instead of an ad.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

class AdView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun loadAd(request: AdRequest) {
        setBackgroundColor(Color.LTGRAY)
        setTextColor(Color.BLACK)
        gravity = Gravity.CENTER
        text = "Ad"
    }
}
