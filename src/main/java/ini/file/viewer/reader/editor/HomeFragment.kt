package ini.file.viewer.reader.editor

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * The home screen: btnSelectFile asks for a document and opens the picked one in the editor.
 */
class HomeFragment : Fragment(R.layout.fragment_home) {

    private val OPEN_DOCUMENT = 665

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btnSelectFile).setOnClickListener {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.type = "text/*"
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(intent, OPEN_DOCUMENT)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val content = data?.data
        if (requestCode != OPEN_DOCUMENT || content == null) return
        // EditorFragment reads the file's Uri back from its "uri" argument.
        val args = Bundle()
        args.putString("uri", content.toString())
        findNavController().navigate(R.id.editorFragment, args)
    }
}
