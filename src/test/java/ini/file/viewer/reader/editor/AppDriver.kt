package ini.file.viewer.reader.editor

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.nio.file.Files

/** The system's document provider, as a test sees it: files in a folder, served by name. */
class TestDocuments : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
            val file = File(folder, uri.lastPathSegment!!)
            if (file.exists()) addRow(arrayOf(file.name, file.length()))
        }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(folder, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        val folder: File = Files.createTempDirectory("documents").toFile()
    }
}

/** Drives the app as a user does; the system's pickers are answered with a document's Uri. */
class AppDriver {
    val activity: MainActivity
    private val tasks = ArrayList<Runnable>()

    init {
        // AsyncTask work waits in tasks until idle() runs it, so a test sees each step.
        ShadowPausedAsyncTask.overrideExecutor { tasks.add(it) }
        Robolectric.setupContentProvider(TestDocuments::class.java, AUTHORITY)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    fun document(name: String, text: String): Uri {
        File(TestDocuments.folder, name).writeText(text)
        return Uri.parse("content://$AUTHORITY/$name")
    }

    fun file(name: String) = File(TestDocuments.folder, name)

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /** Picks [item] from the editor's popup menu (imgMoreOptions). */
    fun menu(item: Int) {
        click(R.id.imgMoreOptions)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        idle()
    }

    /** The intent of the picker last started, answered with [uri]. */
    fun answer(uri: Uri): Intent {
        idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        return started.intent
    }

    fun open(uri: Uri) {
        click(R.id.btnSelectFile)
        answer(uri)
    }

    /** Runs what the main thread has to do, and the AsyncTask work that it starts. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        while (tasks.isNotEmpty()) {
            tasks.removeAt(0).run()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    companion object {
        const val AUTHORITY = "ini.test.documents"
    }
}
