/*
 * Drives the editor screen through AppDriver and checks the delayed word counter, Save and Save As
 * writing through the test provider, write errors shown in dialogs, and the back stack that
 * opening further documents builds. Each test opens a document, acts by clicks or popup menu
 * items, and then checks file contents in the provider's folder, toasts, dialog messages and
 * views.
 */
package ini.file.viewer.reader.editor

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EditorTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own driver and starts on
     * the home screen.
     */
    private val app = AppDriver()
    private val first = "[server]\nhost=example.org\nport=8080\n\n[client]\nretries=3\n"
    private val second = "[paths]\nlog=/var/log/app.log\n"

    private fun text() = app.view<TextView>(R.id.text)

    @Test
    fun wordCountFollows150msAfterTheLastChange() {
        app.open(app.document("first.ini", first))
        text().setText("key=value_1")
        // Advancing the paused main looper by 100 ms stays short of the counter's delay, so the
        // counter is still empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("", app.view<TextView>(R.id.tvWordCounter).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // After 50 ms more the count appears; its 11 matches the 11 characters of "key=value_1".
        assertEquals("2\n11", app.view<TextView>(R.id.tvWordCounter).text.toString())
    }

    @Test
    fun saveReplacesTheFileWithTheEditorText() {
        app.open(app.document("first.ini", first))
        text().setText("[server]\nport=1\n")
        app.click(R.id.imgSave)
        assertEquals("[server]\nport=1\n", app.file("first.ini").readText())
        assertEquals("File saved successfully...", ShadowToast.getTextOfLatestToast())
        text().setText("[a]\n")
        // The mSave menu item writes the same way as the imgSave button.
        app.menu(R.id.mSave)
        assertEquals("[a]\n", app.file("first.ini").readText())
    }

    @Test
    fun saveToAUriThatCannotBeWrittenGivesItsErrorInADialog() {
        app.open(app.document("locked.ini", first))
        // Putting a directory where the opened file was makes the save fail, and the dialog shows
        // the failure's message: the path followed by "(Is a directory)".
        app.file("locked.ini").delete()
        app.file("locked.ini").mkdir()
        app.click(R.id.imgSave)
        assertEquals(app.file("locked.ini").path + " (Is a directory)",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun saveAsWritesTheTextToTheCreatedDocument() {
        app.open(app.document("first.ini", first))
        app.menu(R.id.mSaveAs)
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Kindly Choose Folder to save document to", shadowOf(ask).message)
        // The negative button closes the question and starts no picker.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        app.idle()
        assertFalse(ask.isShowing)
        assertNull(shadowOf(app.activity).nextStartedActivityForResult)

        app.menu(R.id.mSaveAs)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The created document is empty, so the title and contents checked next can only come from
        // the save.
        val asked = app.answer(app.document("copy.ini", ""))
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, asked.action)
        assertEquals("file_name.ini", asked.getStringExtra(Intent.EXTRA_TITLE))
        assertEquals("copy.ini", app.view<TextView>(R.id.tvTitle).text.toString())
        assertEquals(first, app.file("copy.ini").readText())

        // A Uri that no provider names is titled by its last path segment.
        app.menu(R.id.mSaveAs)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // plain.ini does not exist beforehand, so the text read back below can only have been
        // written by the save.
        app.answer(Uri.fromFile(app.file("plain.ini")))
        assertEquals("plain.ini", app.view<TextView>(R.id.tvTitle).text.toString())
        assertEquals(first, app.file("plain.ini").readText())

        // A later Save writes to the document saved last and leaves the first as it was.
        text().setText("[edited]\n")
        app.click(R.id.imgSave)
        assertEquals("[edited]\n", app.file("plain.ini").readText())
        assertEquals(first, app.file("first.ini").readText())
    }

    @Test
    fun openAnotherFileKeepsTheFirstOnTheBackStack() {
        app.open(app.document("first.ini", first))
        app.click(R.id.imgAdd)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, app.answer(app.document("second.ini", second)).action)
        assertEquals(second, text().text.toString())
        app.menu(R.id.mOpenFile)
        app.answer(app.document("third.ini", "[x]\n"))
        assertEquals("third.ini", app.view<TextView>(R.id.tvTitle).text.toString())
        // The count is 3 because each of the three opened documents pushed one editor onto the nav
        // host's back stack.
        assertEquals(3, app.activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.backStackEntryCount)
    }

    @Test
    fun backReturnsToTheFirstFileThenHome() {
        app.open(app.document("first.ini", first))
        app.click(R.id.imgAdd)
        app.answer(app.document("second.ini", second))
        // The first back pops the second editor and shows the first document again with its title;
        // the second back leaves the editor and returns home.
        app.click(R.id.imgBack)
        assertEquals(first, text().text.toString())
        assertEquals("first.ini", app.view<TextView>(R.id.tvTitle).text.toString())
        app.click(R.id.imgBack)
        assertNull(app.activity.findViewById(R.id.text))
        assertEquals("Select file", app.view<TextView>(R.id.btnSelectFile).text.toString())
    }
}
