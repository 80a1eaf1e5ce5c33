package ini.file.viewer.reader.editor.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.text.DecimalFormat

/**
 * Facts about a document Uri, asked of its content provider.
 */
object FileUtils {

    /** The local path of a file Uri, or a content Uri's _data column; null when there is none. */
    fun getPath(context: Context, uri: Uri): String? =
        if (ContentResolver.SCHEME_FILE.equals(uri.scheme, ignoreCase = true)) uri.path
        else query(context, uri, MediaStore.MediaColumns.DATA, null, null) { c, i -> c.getString(i) }

    /** The size in bytes that the provider gives, or 0 when it gives none. */
    fun getSize(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): Long =
        query(context, uri, OpenableColumns.SIZE, selection, selectionArgs) { c, i -> c.getLong(i) } ?: 0

    /** The name that the provider gives, else the Uri's last path segment. */
    fun getDisplayName(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String =
        uri?.let { query(context, it, OpenableColumns.DISPLAY_NAME, selection, selectionArgs) { c, i -> c.getString(i) } }
            ?: uri?.lastPathSegment ?: ""

    /** A size for people to read, e.g. 614400 gives "600 KB". */
    fun getReadableFileSize(size: Long): String {
        if (size <= 0) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val group = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, group.toDouble())) + " " + units[group]
    }

    /** One column of the first row the provider gives, or null when it gives none. */
    private fun <T> query(
        context: Context, uri: Uri, column: String,
        selection: String?, selectionArgs: Array<String>?, read: (Cursor, Int) -> T
    ): T? = try {
        context.contentResolver.query(uri, arrayOf(column), selection, selectionArgs, null)?.use {
            val index = it.getColumnIndex(column)
            if (index >= 0 && it.moveToFirst() && !it.isNull(index)) read(it, index) else null
        }
    } catch (e: Exception) {
        null
    }
}
