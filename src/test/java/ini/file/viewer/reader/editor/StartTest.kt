/*
 * Tests the app's start: the home screen, the document picker it asks for, loading a picked
 * document in background work, and the dialogs shown for a file that is too large or cannot be
 * read. Each test builds its own AppDriver, so each starts fresh on the home screen.
 */
package ini.file.viewer.reader.editor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val ini = "[general]\nname=demo\n\n[window]\nwidth=640\nheight=480\n"

    @Test
    fun startShowsTheHomeScreen() {
        val app = AppDriver()
        assertEquals("Select file", app.view<TextView>(R.id.btnSelectFile).text.toString())
    }

    @Test
    fun selectFileOpensThePickedFileInTheEditor() {
        val app = AppDriver()
        // This test answers the picker by hand rather than through open(), so the state between
        // the result and the load can be checked.
        app.view<View>(R.id.btnSelectFile).performClick()
        val asked = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, asked.intent.action)
        assertEquals("text/*", asked.intent.type)
        val picked = Intent().setData(app.document("settings.ini", ini))
        shadowOf(app.activity).receiveResult(asked.intent, Activity.RESULT_OK, picked)
        // Only the main looper has run and the queued AsyncTask work has not, so the text still
        // reads "Loading"; app.idle() then runs the load.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Loading", app.view<TextView>(R.id.text).text.toString())
        app.idle()
        assertEquals(ini, app.view<TextView>(R.id.text).text.toString())
        assertEquals("settings.ini", app.view<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun aFileOver512KiBIsRefused() {
        val app = AppDriver()
        // 153600 copies of 4 bytes are 614400 bytes, above 512 KiB (524288), and 614400 / 1024
        // gives "600 KB".
        app.open(app.document("big.ini", "k=v\n".repeat(153600)))
        assertEquals("Too large 600 KB", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun aFileThatCannotBeReadGivesItsErrorInADialog() {
        val app = AppDriver()
        // A file Uri to a file that was never written makes reading fail, with the path and "(No
        // such file or directory)" as the message.
        app.open(android.net.Uri.fromFile(app.file("missing.ini")))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertNotNull(dialog)
        assertEquals(app.file("missing.ini").path + " (No such file or directory)", shadowOf(dialog).message)
    }
}
