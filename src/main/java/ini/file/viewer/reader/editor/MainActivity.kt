package ini.file.viewer.reader.editor

import androidx.fragment.app.FragmentActivity

/**
 * The start: shows activity_main, whose nav host runs nav_graph (home screen, then the editor).
 */
class MainActivity : FragmentActivity(R.layout.activity_main)
