/*
 * Shows and edits one text document. onCreateView inflates the views, takes the "uri" argument,
 * wires the listeners and starts a background ReadTask that fills the editor. Typing schedules a
 * debounced word and character count, search colours matches red and scrolls to the first one, and
 * a pinch changes the text size within fixed bounds. Save writes the editor text through the
 * content resolver to fileUri, Save As creates a new document and makes it fileUri, and Open
 * navigates to a fresh instance of this screen. The view binding and the text size live in the
 * companion object, so ReadTask and ScaleListener use the same views and size as the fragment.
 */
package ini.file.viewer.reader.editor

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupMenu
import android.widget.SearchView
import android.widget.SeekBar
import android.widget.Toast

import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds

import ini.file.viewer.reader.editor.databinding.FragmentEditorBinding
import ini.file.viewer.reader.editor.utils.FileUtils

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class EditorFragment : Fragment() {

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * an opened document from a newly created one.
     */
    private val OPEN_DOCUMENT = 665
    private val CREATE_TEXT_DOCUMENT = 588
    private val PERMISSION_REQUEST_READ = 533
    /**
     * Shows a message with a single button that only closes the dialog, because the listener is
     * null; the title is a string resource.
     */
    private fun alertDialog(title: Int, message: String, neutralButton: Int) {
        val build = AlertDialog.Builder(requireActivity())
        build.setTitle(title)
        build.setMessage(message)
        build.setNeutralButton(neutralButton, null)
        build.show()
    }

    /**
     * Same as the overload above, but the title is given as literal text, as the "INI Editor"
     * error dialogs use it.
     */
    private fun alertDialog(title: String, message: String, neutralButton: Int) {
        val build = AlertDialog.Builder(requireActivity())
        build.setTitle(title)
        build.setMessage(message)
        build.setNeutralButton(neutralButton, null)
        build.show()
    }

    /**
     * Two-button dialog in which the positive and the negative button share one listener, so the
     * listener must tell them apart by its which argument.
     */
    private fun alertDialog(
        title: Int,
        message: Int,
        positiveButton: Int,
        negativeButton: Int,
        listener: DialogInterface.OnClickListener
    ) {
        val build = AlertDialog.Builder(requireActivity())
        build.setTitle(title)
        build.setMessage(message)
        build.setPositiveButton(positiveButton, listener)
        build.setNegativeButton(negativeButton, listener)
        build.show()
    }

    /**
     * Turns a content Uri into a file Uri when FileUtils resolves it to a path that can be read;
     * in every other case the input Uri comes back unchanged.
     */
    private fun resolveContent(uri: Uri): Uri {
        var uri: Uri = uri
        val path: String? = FileUtils.getPath(requireActivity(), uri)
        if (path != null) {
            val file = File(path)
            if (file.canRead()) {
                uri = Uri.fromFile(file)
            }
        }
        return uri
    }

    /**
     * Reads the Uri string that onActivityResult puts under "uri" when it navigates to this
     * screen.
     */
    private fun getExtrasFromBundle(){
        fileUri = Uri.parse(arguments?.getString("uri"))
    }
    /**
     * Posted after edits and removed again before each repost, so the count runs only once typing
     * has paused for UPDATE_DELAY milliseconds.
     */
    private var updateWordCount: Runnable? = null
    private val UPDATE_DELAY = 150
    private var runAds = false
    /**
     * Used by print to wrap the editor text into a full HTML page that is sized for the device
     * viewport.
     */
    val TEXT_HTML = "text/html"
    val HTML_HEAD =
        "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "</head>\n" +
                "<body>\n"
    val HTML_TAIL = "\n" +
            "</body>\n" +
            "</html>\n"
    /**
     * The target of Save; it is set from the navigation argument and replaced after a Save As.
     */
    lateinit var fileUri :Uri
    val WORD_PATTERN = Pattern.compile("\\w+", Pattern.MULTILINE)

    /**
     * Counts runs of word characters. For example, "key=value 2" gives 3 words ("key", "value",
     * "2") and 11 characters, so the counter shows "3", a line break, then "11".
     */
    private fun wordCountText() {
        val matcher: Matcher = WORD_PATTERN.matcher(binding.text.text)
        var wordCount = 0
        while (matcher.find()) {
            ++wordCount
        }
        if (binding.tvWordCounter != null) {
            val counts = String.format(Locale.getDefault(), "%d\n%d", wordCount, binding.text.length())
            binding.tvWordCounter.setText(counts)
        }
    }

    /**
     * edittextListeners runs first so that the touch and text watchers exist. updateWordCount is
     * assigned afterwards; until then afterTextChanged skips the count because the runnable is
     * null.
     */
    private fun initListeners(){
        edittextListeners()
        binding.apply {
            imgAdd.setOnClickListener {
                selectFile()
            }
            imgBack.setOnClickListener {
                findNavController().popBackStack()
            }
            updateWordCount = Runnable { wordCountText() }
            imgSave.setOnClickListener{
                saveFile(fileUri)
            }
            imgMoreOptions.setOnClickListener {
                showOptions()
            }
            imgSearchCancel.setOnClickListener {
                searchLayout.visibility = View.GONE
            }
            btnSearch.setOnClickListener {
                searchWord()
            }
        }
    }
    /**
     * The search is literal and case-sensitive. Only the first match decides the scroll position,
     * but all matches get coloured.
     */
    private fun searchWord(){
        val word = binding.edSearch.text.toString()
        val text = binding.text.text.toString()
        if (text.contains(word)) {
            val low = text.indexOf(word)
            val line = binding.text.layout.getLineForOffset(low)
            // Every occurrence gets a red span, so the text itself stays as it was.
            val highlightedText = SpannableString(text)
            // IntRange.last is inclusive and setSpan's end is exclusive, so a match covering 4..6
            // gets a span from 4 to 7.
            word.toRegex(RegexOption.LITERAL).findAll(text).forEach {
                highlightedText.setSpan(ForegroundColorSpan(Color.RED), it.range.first, it.range.last + 1, 0)
            }
            binding.text.setText(highlightedText)
            val vto = binding.text.viewTreeObserver
            // Scrolling waits for the next layout pass, because line positions change after
            // setText; the listener then goes, so later passes leave the scroll alone.
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.text.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.vscroll.scrollTo(
                        0, binding.text.layout.getLineTop(line)
                    )
                }
            })
        }

    }
    private var scaleDetector: ScaleGestureDetector? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentEditorBinding.inflate(inflater,container,false)
        // The argument must be read before readFile, which loads the Uri stored in fileUri.
        getExtrasFromBundle()
        initListeners()
        if (fileUri != null){
            readFile(fileUri)
        }
        return binding.root
    }

    /**
     * Uses a Handler on the calling thread's looper, which is the UI thread from the focus
     * listener. After 10 seconds it shows the banner and loads it.
     */
    private fun runAds() {
        val handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {
                binding.adView.visibility = View.VISIBLE
                initAds()
                Log.e(TAG, "runAds: Ads has been run" )
            }
        }, 10000)
    }

    private var path: String? = null
    /**
     * 512 KiB, that is 524288 bytes. A file of 600 KB (614400 bytes) is refused with a dialog
     * instead of being loaded.
     */
    private val TOO_LARGE = 1024 * 512

    /**
     * Nested, not inner, so it reaches the views and the current size only through the companion
     * object.
     */
    class ScaleListener :
        ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The scale factor multiplies the current size. For example, 18 × 2.0 gives 36, which
            // the clamp below lowers to HUGE, 32; the textSize setter reads the value as scaled
            // pixels.
            size *= detector.scaleFactor
            // Don't let the object get too small or too large.
            size = Math.max(
                TINY.toFloat(),
                Math.min(size, HUGE.toFloat())
            )
            binding.text.textSize = size
            return true
        }
    }
    /**
     * Gets the size from FileUtils for content Uris and from File.length otherwise; File.length is
     * 0 for a path that doesn't exist. The pending word count is cancelled so that it can't count
     * the "Loading" placeholder.
     */
    private fun readFile(content: Uri?) {
        var size: Long = 0
        if (content == null) {
            return
        }
        if (CONTENT.equals(content.scheme, ignoreCase = true)){
            size =FileUtils.getSize(requireActivity(), content, null, null)
        }else{
            size = File(content.path).length()
        }
        if (size > TOO_LARGE) {
            alertDialog(
                "INI Editor",
                "Too large " + FileUtils.getReadableFileSize(size),
                R.string.ok
            )
            return
        }
        if (binding.text != null) {
            binding.text.removeCallbacks(updateWordCount)
        }
        if (CONTENT.equals(
                content.scheme,
                ignoreCase = true
            )
        ) {
            // content keeps only Uris with the content scheme; other schemes clear it.
            this.content = content
        } else {
            this.content = null
        }
        val df = DocumentFile.fromSingleUri(requireContext(), content)
        // Falls back to an empty title when DocumentFile returns null or has no name.
        val title = df?.name ?: ""
        setTitle(title)
        binding.text.setText("Loading")

        @Suppress("DEPRECATION")
        ReadTask(this).execute(content)
    }

    /**
     * Sets the title of the editor-fragment.
     *
     * @param title the new title.
     */
    private fun setTitle(title: String) {
        binding.tvTitle.setText(title)
    }
    /**
     * Runs the read off the UI thread. The result arrives in onPostExecute, which puts it into the
     * editor, and that edit also starts the word count.
     */
    private class ReadTask :
        AsyncTask<Uri?, Void?, CharSequence> {
        private val editorWeakReference: WeakReference<EditorFragment>
        val fragment: EditorFragment

        constructor(editor: EditorFragment) {
            editorWeakReference =
                    WeakReference(editor)
            fragment = editorWeakReference.get()!!
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Uri?): CharSequence {
            val builder = StringBuilder()
            try {
                // Decodes the bytes as UTF-8. Every line, the last one included, gets the platform
                // line separator, so the line endings of the file are replaced and the text always
                // ends with a separator.
                val ins: InputStream? = fragment.requireActivity().contentResolver.openInputStream(params[0]!!)
                BufferedInputStream(ins).use { bufferedInputStream ->
                    val reader = BufferedReader(InputStreamReader(bufferedInputStream, "UTF-8"))
                    while (true) {
                        val line = reader.readLine() ?: break
                        builder.append(line).append(System.getProperty("line.separator"))
                    }
                }
            } catch (ex: Exception) {
                // The dialog must be shown on the UI thread. The method still returns what was
                // read before the failure, which may be empty.
                fragment.requireActivity().runOnUiThread {
                    fragment.alertDialog("INI Editor", ex.message.toString(), R.string.ok)
                }
             ex.printStackTrace()
            }
            return builder
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(content: CharSequence) {
            // If the fragment has already been collected, the result is dropped.
            val editor = editorWeakReference.get() ?: return
            editor.requireActivity().runOnUiThread {
                binding.text.setText(
                    content
                )
            }
        }



    }
    private fun showOptions(){
        val popup = PopupMenu(requireActivity(), binding.imgMoreOptions)
        //Inflating the Popup using xml file
        popup.menuInflater
            .inflate(R.menu.popup_menu, popup.menu)

        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener{
            // Returns true for every item, so each click counts as handled, including ids that
            // match no branch.
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                val id = item?.itemId

                if (id != null) {
                    when (id) {
                        R.id.mOpenFile -> {
                            selectFile()
                        }
                        R.id.mSearch -> {
                            searchFile()
                        }
                        R.id.mSave -> {
                            saveFile(fileUri)

                        }
                        R.id.mSaveAs -> {
                            saveAsDialog()
                        }
                        R.id.mGoto -> {
                            goTo()
                        }
                        R.id.mPrint -> {
                            print()
                        }
                    }
                }
                return true
            }
        })

        popup.show() //showing popup menu
    }

    /**
     * Printing has to wait for onPageFinished, because the print adapter needs the HTML already
     * loaded into the WebView. The job uses A4 paper, and Html.toHtml carries the editor's spans
     * into the page.
     */
    private fun print() {

        val webView = WebView(requireActivity())
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                val manager = requireActivity().getSystemService(Context.PRINT_SERVICE) as PrintManager
                val jobName = "${getString(R.string.appName)} Document"
                val printAdapter = view.createPrintDocumentAdapter(jobName)
                manager.print(
                    jobName, printAdapter,
                    PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .build()
                )
            }

            // Returning false lets the WebView itself load any link in the page.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }
        }
        webView.loadDataWithBaseURL(null,
            HTML_HEAD + Html.toHtml(binding.text.text) + HTML_TAIL, TEXT_HTML, UTF_8, null)
    }

    /**
     * Receives only changes the user makes by dragging; programmatic changes are filtered out in
     * gotoDialog.
     */
    interface OnSeekBarChangeListener {
        fun onProgressChanged(seekBar: SeekBar?, progress: Int)
    }

    /**
     * Shows a seek bar whose position stands for the scroll position within the full text height.
     */
    private fun gotoDialog(listener: OnSeekBarChangeListener) {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle("Go to...")
        builder.setNegativeButton("Cancel", null)
        val inflater = builder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout: View = inflater.inflate(R.layout.seek_bar,null)
        builder.setView(layout)
        val dialog = builder.show()
        val seek = dialog.findViewById<SeekBar>(R.id.seekBar)

        val max = binding.text.height
        // Multiplies before dividing, so integer division loses less. For example, scrollY 1000,
        // height 4000 and max 100 give progress 1000 × 100 / 4000 = 25.
        seek.progress = binding.vscroll.scrollY * seek.max / max

        seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    listener.onProgressChanged(seekBar, progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Letting go of the thumb closes the dialog, so each dialog allows one drag.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                dialog.dismiss()
            }

        })

    }
     /**
      * Does the reverse of gotoDialog's mapping: progress 25 of 100 with height 4000 scrolls
      * smoothly to y = 1000.
      */
     fun goTo(){
        gotoDialog(object :
            OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int) {
                val max = binding.text.height
                val y = max * progress / seekBar!!.max
                binding.vscroll.smoothScrollTo(0, y)
            }
        })
    }
    private fun searchFile(){
        binding.searchLayout.visibility = View.VISIBLE
    }
    /**
     * The picked document comes back in onActivityResult under OPEN_DOCUMENT.
     */
    private fun selectFile(){
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "text/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent,OPEN_DOCUMENT)
    }
    private fun saveAsDialog(){
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle("Save")
        builder.setMessage("Kindly Choose Folder to save document to")
        // Suggests "file_name.ini" as the name; the created Uri comes back under
        // CREATE_TEXT_DOCUMENT.
        builder.setPositiveButton("Choose"){ dialog, which ->
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            intent.type = "text/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.putExtra(Intent.EXTRA_TITLE, "file_name.ini")
            startActivityForResult(intent, CREATE_TEXT_DOCUMENT)
            dialog.dismiss()
        }
        builder.setNegativeButton("Cancel"){ dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == OPEN_DOCUMENT){
            // Data is null when the picker returns nothing. A picked Uri opens a new instance of
            // this destination, which reads it through getExtrasFromBundle.
            content = data?.data
            if (content == null) return
            val args = Bundle()
            args.putString("uri",content.toString())
            findNavController().navigate(R.id.editorFragment,args)
        }else if (requestCode == CREATE_TEXT_DOCUMENT){
            // Result of ACTION_CREATE_DOCUMENT: the new document is titled from its display name,
            // becomes the file that Save writes, and is written immediately.
            content = data?.data
            if (content == null) return
            setTitle(
                FileUtils.getDisplayName(requireActivity(), content, null, null)
            )
            fileUri = content!!
            saveFile(content!!)
        }
    }
    private var searchItem: MenuItem? = null
    private var searchView: SearchView? = null
    private var match: String? = null
    /**
     * Sets up the pinch zoom, the debounced word count, the focus handling and the reset of the
     * search field. initListeners must call it before the first text is loaded.
     */
    private fun edittextListeners(){
        scaleDetector = ScaleGestureDetector(requireActivity(), ScaleListener())
        // Pinches reach ScaleListener; returning false leaves scrolling, tapping and typing to the text.
        binding.text.setOnTouchListener { _, event -> scaleDetector!!.onTouchEvent(event); false }
        if (binding.text != null) {
            binding.text.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // While a search action view is expanded, its current query is set again
                    // UPDATE_DELAY milliseconds after the edit, without submitting it. The second
                    // check skips this if the view has collapsed in the meantime.
                    if (searchItem != null && searchItem!!.isActionViewExpanded) {
                        val query = searchView!!.query
                        binding.text.postDelayed({
                            if (searchItem != null && searchItem!!.isActionViewExpanded
                            ) {
                                if (query != null) {
                                    searchView!!.setQuery(query, false)
                                }
                            }
                        }, UPDATE_DELAY.toLong())
                    }
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { /* nop */
                }

                override fun afterTextChanged(s: Editable) {
                    if (updateWordCount != null) {
                        binding.text.removeCallbacks(updateWordCount)
                        binding.text.postDelayed(updateWordCount, UPDATE_DELAY.toLong())
                    }
                }
            })
            // The first focus schedules the ads, and the runAds flag keeps this to once per
            // fragment instance. Losing focus hides the soft keyboard.
            binding.text.setOnFocusChangeListener { v, focused ->
                val keyboard =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (focused) {
                    if (!runAds) {
                        runAds()
                        runAds = true
                    }
                } else {
                    keyboard.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        binding.edSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Clearing the search field resets the editor to plain, unhighlighted text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length == 0) {
                    // toString drops the red spans, so setText receives plain text. The replace
                    // calls remove only the literal tag strings from it.
                    var text = binding.text.text.toString()
                    text =
                        text.replace("<font color='red'>","")
                    text =
                        text.replace("</font>","")
                    binding.text.setText(text)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }
    /**
     * Compared with the Uri scheme, ignoring case, to choose between the content resolver and a
     * direct File.
     */
    val CONTENT = "content"
    private var content :Uri? = null
    private var file :File? = null
    /**
     * Writes the editor text to a local file through write(CharSequence, File).
     */
    private fun saveFile(file: File) {
        write(binding.text.text, file)
    }

    /**
     * Saves the editor-content to a file Uri.
     *
     * @param uri the uri of the file to save.
     */
    private fun saveFile(uri: Uri) {
        val text = binding.text.text
        try {
            // Mode "rwt" truncates the document, so a shorter text leaves none of the old bytes at
            // the end. Closing the writer in write also closes the stream.
            requireActivity().contentResolver.openOutputStream(uri, "rwt").use { os ->
                write(
                    text,
                    os!!
                )
            }
        } catch (e: Exception) {
            alertDialog("INI Editor", e.message!!, R.string.ok)
            e.printStackTrace()
        }
    }

    /**
     * Saves a given content (char-sequence) to a file.
     *
     * @param content the content to save.
     * @param file the file to save to.
     */
    private fun write(content: CharSequence, file: File) {
        // Creates any missing parent directories; FileOutputStream then replaces whatever the file
        // held.
        file.parentFile.mkdirs()
        try {
            BufferedWriter(
                OutputStreamWriter(
                    FileOutputStream(file),
                    UTF_8
                )
            ).use { writer ->
                writer.append(content)
                writer.flush()
            }
        } catch (ex: Exception) {
            alertDialog("INI Editor", ex.message!!, R.string.ok)
            ex.printStackTrace()
        }
    }

    /**
     * Saves a given content (char-sequence) to an output stream.
     *
     * @param content the content to save.
     * @param os the output stream to save to.
     */
    private fun write(content: CharSequence, os: OutputStream) {
        try {
            BufferedWriter(
                OutputStreamWriter(
                    os,
                    UTF_8
                )
            ).use { writer ->
                writer.append(content)
                writer.flush()
            }
            // The toast appears only after the write and flush have finished without an exception.
            Toast.makeText(requireActivity(),"File saved successfully...",Toast.LENGTH_LONG).show()
        } catch (ex: Exception) {
            alertDialog("INI Editor", ex.message!!, R.string.ok)
            ex.printStackTrace()
        }
    }

    /**
     * Initialises the ads SDK with an empty completion callback and asks the banner for an ad.
     */
    private fun initAds(){
        MobileAds.initialize(requireActivity()) { }
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)

    }

    companion object{
        /**
         * Shared by all instances, so it holds the views from the most recent onCreateView, and
         * that is what the nested classes use.
         */
        lateinit var binding : FragmentEditorBinding
        private val TAG = "EditorFragment"
        private val LIGHT = 1
        private val DARK = 2
        private val WHITE = 3
        private val BLACK = 4
        private val RETRO = 5
        /**
         * Bounds for the pinch clamp (TINY and HUGE); the text starts at MEDIUM.
         */
        private val TINY = 8
        private val SMALL = 12
        private val MEDIUM = 18
        private val LARGE = 24
        private val HUGE = 32
        private val NORMAL = 1
        private val MONO = 2
        private val theme = 1
        /**
         * Kept across fragment instances, so the next screen starts with the last zoom level.
         */
        private var size = MEDIUM.toFloat()
        private val type = MONO
    }
    /**
     * Character set name used by print and by both write methods.
     */
    val UTF_8 = "UTF-8"
    val appName = "INI Editor"

}
