/*
 * Opens any non-empty path through openPath and resets the browser to the storage root when the
 * path is empty.
 */
package app.browse

import java.io.File

class PathSelectionListener(private val fragment: FileBrowseFragment) : (String) -> Unit {

    override operator fun invoke(path: String) {

        if (path.length > 0) {
            FileBrowseFragment.openPath(fragment, File(path))
        } else {
            fragment.refresh()
        }
    }
}
