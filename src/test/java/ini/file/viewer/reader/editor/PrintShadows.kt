package ini.file.viewer.reader.editor

import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

/** A WebView whose pages finish loading; it keeps the one that a page was last loaded into. */
@Implements(WebView::class)
class LoadedWebView : ShadowWebView() {
    @RealObject
    lateinit var view: WebView

    @Implementation
    override fun loadData(data: String?, mimeType: String?, encoding: String?) {
        performSuccessfulPageLoadClientCallbacks()
        super.loadData(data, mimeType, encoding)
        last = view
    }

    companion object {
        var last: WebView? = null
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
