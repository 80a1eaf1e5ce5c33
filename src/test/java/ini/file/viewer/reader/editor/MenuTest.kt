/*
 * Tests the editor's Search, Go to and Print menu items on a 300-line document. LoadedWebView and
 * RecordingPrintManager replace WebView and PrintManager, so the page handed to printing and the
 * job it starts are recorded. Search is checked through its red ForegroundColorSpan marks and the
 * scroll position. Go to is checked by dragging its SeekBar with touch events, and Print by the
 * HTML page and the A4 job.
 */
package ini.file.viewer.reader.editor

import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.print.PrintAttributes
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.SeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LoadedWebView::class, RecordingPrintManager::class])
class MenuTest {
    private val app = AppDriver()
    private val lines = (1..300).joinToString("") { if (it % 100 == 0) "[section$it] # 100%\nport=$it\n" else "key$it=value$it\n" }

    private fun text() = app.view<EditText>(R.id.text)
    private fun scroll() = app.view<ScrollView>(R.id.vscroll)

    /**
     * Sorted start offsets of red foreground spans only; spans of any other colour are ignored.
     */
    private fun marks(): List<Int> {
        val spanned = text().text as Spanned
        return spanned.getSpans(0, spanned.length, ForegroundColorSpan::class.java)
            .filter { it.foregroundColor == Color.RED }.map { spanned.getSpanStart(it) }.sorted()
    }

    @Test
    fun searchMarksEveryOccurrenceAndScrollsToTheFirst() {
        app.open(app.document("long.ini", lines))
        app.menu(R.id.mSearch)
        assertEquals(View.VISIBLE, app.view<View>(R.id.searchLayout).visibility)
        val search = app.view<EditText>(R.id.edSearch)
        // A word that never occurs leaves the text unchanged and marks nothing.
        search.setText("absent")
        app.click(R.id.btnSearch)
        assertEquals(lines, text().text.toString())
        assertEquals(emptyList<Int>(), marks())

        search.setText("section")
        app.click(R.id.btnSearch)
        // A second of looper time lets the posted scroll to the first match run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(lines, text().text.toString())
        val first = lines.indexOf("section")
        assertEquals(listOf(first, lines.indexOf("section", first + 1), lines.lastIndexOf("section")), marks())
        // The scroll lands on the top of the line that holds the first match.
        assertEquals(text().layout.getLineTop(text().layout.getLineForOffset(first)), scroll().scrollY)
        // A later layout pass leaves the scroll where the user puts it.
        scroll().scrollTo(0, 0)
        text().requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, scroll().scrollY)

        // Markup characters and runs of spaces stay as they are.
        val raw = "[a]\n  key = <b> &amp; c\n"
        text().setText(raw)
        search.setText("key")
        app.click(R.id.btnSearch)
        assertEquals(raw, text().text.toString())
        assertEquals(listOf(6), marks())
        text().setText(lines)

        // Emptying the search field clears the marks without a click.
        search.setText("")
        assertEquals(lines, text().text.toString())
        assertEquals(emptyList<Int>(), marks())
        app.click(R.id.imgSearchCancel)
        assertEquals(View.GONE, app.view<View>(R.id.searchLayout).visibility)
    }

    @Test
    fun goToFollowsTheScrollAndScrollsWhereTheBarIsDragged() {
        app.open(app.document("long.ini", lines))
        // Scrolling to half the text height makes the Go to bar open at 50.
        scroll().scrollTo(0, text().height / 2)
        app.menu(R.id.mGoto)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Go to...", shadowOf(dialog).title)
        val seek = dialog.findViewById<SeekBar>(R.id.seekBar)
        assertEquals(50, seek.progress)

        val now = SystemClock.uptimeMillis()
        // The touch lands at three quarters of the bar's width, so the check below accepts a
        // progress between 70 and 80.
        val x = seek.width * 0.75f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            seek.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, seek.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        scroll().computeScroll() // the frame that the host draws once the smooth scroll is over
        assertTrue(seek.progress in 70..80)
        // The scroll target is height times progress over max, in integer division.
        assertEquals(text().height * seek.progress / seek.max, scroll().scrollY)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun printRendersTheTextAndPrintsItOnA4() {
        app.open(app.document("long.ini", lines))
        app.menu(R.id.mPrint)
        assertEquals("text/html", LoadedWebView.type)
        // Each line of the text ends in <br> followed by a newline in the printed page.
        assertTrue(LoadedWebView.page!!.contains("[section200] # 100%<br>\nport=200<br>"))
        assertTrue(LoadedWebView.page!!.endsWith("</html>\n"))
        assertEquals("INI Editor Document", RecordingPrintManager.jobs.single().first)
        assertEquals(PrintAttributes.MediaSize.ISO_A4, RecordingPrintManager.jobs.single().second!!.mediaSize)
    }
}
