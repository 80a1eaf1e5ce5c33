/*
 * Looks up every view of layout fragment_editor by id, once, and keeps each as a typed property
 * beside the inflated root. Every lookup runs in the constructor against that root, so a binding
 * only exists once inflate has built the layout.
 */
package ini.file.viewer.reader.editor.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.gms.ads.AdView
import ini.file.viewer.reader.editor.R

/**
 * View binding of layout fragment_editor.
 */
class FragmentEditorBinding private constructor(val root: View) {
    val text: EditText = root.findViewById(R.id.text)
    val tvWordCounter: TextView = root.findViewById(R.id.tvWordCounter)
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val imgAdd: TextView = root.findViewById(R.id.imgAdd)
    val imgBack: TextView = root.findViewById(R.id.imgBack)
    val imgSave: TextView = root.findViewById(R.id.imgSave)
    val imgMoreOptions: TextView = root.findViewById(R.id.imgMoreOptions)
    val imgSearchCancel: TextView = root.findViewById(R.id.imgSearchCancel)
    val btnSearch: Button = root.findViewById(R.id.btnSearch)
    val searchLayout: LinearLayout = root.findViewById(R.id.searchLayout)
    val edSearch: EditText = root.findViewById(R.id.edSearch)
    val vscroll: ScrollView = root.findViewById(R.id.vscroll)
    val adView: AdView = root.findViewById(R.id.adView)

    companion object {
        // @JvmStatic lets Java callers write FragmentEditorBinding.inflate without going through
        // Companion.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEditorBinding {
            // Inflating with attach set to false makes inflate return the layout's own root rather
            // than parent. The root is then added by hand only when attachToParent is true, and a
            // null parent just skips the add.
            val root = inflater.inflate(R.layout.fragment_editor, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentEditorBinding(root)
        }
    }
}
