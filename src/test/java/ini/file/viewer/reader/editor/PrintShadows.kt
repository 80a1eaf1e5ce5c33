package ini.file.viewer.reader.editor

import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/** A WebView whose pages, loaded with a base URL, finish loading; it keeps the page last loaded. */
@Implements(WebView::class)
class LoadedWebView : ShadowWebView() {
    @Implementation
    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        page = data
        type = mimeType
        performSuccessfulPageLoadClientCallbacks()
        // A page with no base URL finishes as about:blank.
        super.loadDataWithBaseURL(baseUrl ?: "about:blank", data, mimeType, encoding, historyUrl)
    }

    companion object {
        var page: String? = null
        var type: String? = null
    }
}

/** The print service is the host's: this one keeps each job's name and attributes. */
@Implements(PrintManager::class)
class RecordingPrintManager {
    @Implementation
    fun print(name: String, adapter: PrintDocumentAdapter?, attributes: PrintAttributes?): PrintJob? {
        jobs.add(name to attributes)
        return null
    }

    companion object {
        val jobs = ArrayList<Pair<String, PrintAttributes?>>()
    }
}
