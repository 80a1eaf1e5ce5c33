/*
 * Tests pinch zoom on the editor text and the delayed ad banner. pinch builds two-finger
 * MotionEvents by hand and sends them to the text view. The ad test advances the paused main
 * looper clock to show that the banner appears 10 s after the first focus and does not come back
 * once hidden.
 */
package ini.file.viewer.reader.editor

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ZoomAndAdsTest {
    private val app = AppDriver()

    private fun text() = app.view<EditText>(R.id.text)

    /** Two fingers on the editor text, 1000 px apart, then 1100 (the pinch begins), then each factor in turn. */
    private fun pinch(vararg factors: Float) {
        val t = SystemClock.uptimeMillis()
        val ids = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        fun send(action: Int, fingers: Int, span: Float) {
            // Finger i sits at 1000 + span·(i − 0.5), which is 1000 − span/2 and 1000 + span/2, so
            // the fingers are exactly span apart.
            val at = Array(fingers) { MotionEvent.PointerCoords().apply { x = 1000 + span * (it - 0.5f); y = 500f } }
            text().dispatchTouchEvent(MotionEvent.obtain(t, t, action, fingers, ids, at, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        send(MotionEvent.ACTION_DOWN, 1, 1000f)
        // The second finger's pointer index is packed into the action bits.
        send(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 1000f)
        var span = 1100f
        send(MotionEvent.ACTION_MOVE, 2, span)
        for (factor in factors) {
            span *= factor
            send(MotionEvent.ACTION_MOVE, 2, span)
        }
        send(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, span)
        send(MotionEvent.ACTION_UP, 1, span)
    }

    @Test
    fun pinchScalesTheTextWithinTinyAndHuge() {
        app.open(app.document("zoom.ini", "[view]\nzoom=1\n"))
        // The text size starts at 18 and each pinch multiplies it: 1.5 gives 27 and 1/3 gives 9.
        // Twenty steps of 1.02 give 9·1.02^20, about 13.37. Then 4 would give about 53.5 but stops
        // at 32, and 0.2 would give 6.4 but stops at 8.
        assertEquals(18f, text().textSize, 0.01f)
        pinch(1.5f)
        assertEquals(27f, text().textSize, 0.01f)
        pinch(1 / 3f)
        assertEquals(9f, text().textSize, 0.01f)
        pinch(*FloatArray(20) { 1.02f })
        assertEquals(9 * Math.pow(1.02, 20.0).toFloat(), text().textSize, 0.01f)
        pinch(4f)
        assertEquals(32f, text().textSize, 0.01f)
        pinch(0.2f)
        assertEquals(8f, text().textSize, 0.01f)
    }

    @Test
    fun adShows10sAfterTheFirstFocusOnly() {
        app.open(app.document("ads.ini", "[ads]\nshown=later\n"))
        val ad = app.view<TextView>(R.id.adView)
        // Focus comes at 0 s and again at 5 s, yet the banner is hidden at 9 s and shown at 11 s.
        // The delay therefore counts from the first focus, and the second focus does not restart
        // it.
        text().requestFocus()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        text().clearFocus()
        text().requestFocus()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.GONE, ad.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, ad.visibility)
        assertEquals("Ad", ad.text.toString())
        // After the banner is hidden by hand, 10 s more do not show it again.
        ad.visibility = View.GONE
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(View.GONE, ad.visibility)
    }
}
