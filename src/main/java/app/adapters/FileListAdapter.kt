/*
 * Binds each File to an icon-and-name row and passes taps to itemListener through
 * ActionClickListener. files and itemListener are public vars that a screen replaces, and the
 * screen must then notify the adapter itself, since nothing here does.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.document.ui.ActionClickListener
import app.document.util.DocumentFileUtils
import app.ui.binding.BaseIconTextBinding
import com.calsanor.ms.office.document.R
import java.io.File

/** The file browser's rows: folders and documents of the folder on show. */
class FileListAdapter(var files: List<File>) : RecyclerView.Adapter<FileListAdapter.FileViewHolder>() {
    var itemListener: FileListCallback = FileListCallback.Default()

    override fun getItemCount(): Int = files.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder =
        FileViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_dir_path, parent, false))

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val file = files[position]
        holder.binding.nameText.text = file.name
        holder.binding.iconImage.setImageResource(
            if (file.isDirectory) R.drawable.ic_folder
            else DocumentFileUtils.getTypeIcon(DocumentFileUtils.getTypeFromExtension("." + file.extension))
        )
        // A new listener is made on every bind, so it holds this holder.
        holder.itemView.setOnClickListener(ActionClickListener(1, holder, itemListener))
    }

    class FileViewHolder(val binding: BaseIconTextBinding) : RecyclerView.ViewHolder(binding.root)
}
