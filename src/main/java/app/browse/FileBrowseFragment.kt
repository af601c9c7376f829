/*
 * Browses external storage as a file list with a breadcrumb trail of folders. A tapped item goes
 * through PathSelectionListener to openPath. Folders open through FolderOpenCallback, sometimes
 * after an interstitial. Files are wrapped in a Document and opened by a reader callback after an
 * interstitial. FolderNavigatorViewModel holds the trail as LiveData, which setupObservers mirrors
 * into trailAdapter, and refresh resets both the list and the trail to the storage root. Ads and
 * EventBus follow the same pattern as AllDocumentFragment, except that REMOVE_ADS rechecks the
 * preference.
 */
package app.browse

import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.FileListAdapter
import app.adapters.FileListCallback
import app.adapters.FolderTrailAdapter
import app.document.util.DocumentFileUtils
import app.document.util.FileType
import app.document.util.FileTypeDetector
import app.document.util.FileUtils
import app.document.viewmodels.FolderNavigatorViewModel
import app.documents.setFolderSelected
import app.screenshot.MixedClickListener
import app.ui.AppUtils
import app.ui.PrefsUtils
import app.ui.binding.FragmentBrowseBaseBinding
import com.calsanor.all.document.base.BaseFragment
import com.calsanor.all.document.models.Document
import com.calsanor.all.document.models.ETypeDocument
import com.calsanor.all.document.models.MessageEvent
import com.calsanor.all.document.ui.activities.MainActivity
import com.calsanor.ms.office.document.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class FileBrowseFragment : BaseFragment<FragmentBrowseBaseBinding>() {

    companion object {
        const val DEFAULT_INDEX: Int = 0

        @JvmStatic
        fun openPath(fragment: FileBrowseFragment, file: File) {
            // Only a finishing activity stops here; with no activity, folders still go on, while
            // files do nothing because the let below is skipped.
            if (fragment.activity != null && fragment.activity?.isFinishing == true) {
                return
            }
            if (file.isDirectory) {
                fragment.setTimeout(7000L)
                val folderCallback = FolderOpenCallback(fragment, file)
                // The interstitial shows only when randomIndex returns 0; otherwise the folder
                // opens at once through onResult(false).
                if (AppUtils.randomIndex() == 0) {
                    fragment.showInterstitial(folderCallback)
                } else {
                    folderCallback.onResult(false)
                }
            } else {
                fragment.activity?.let {
                    // The authority is packageName plus ".provider" and must match the
                    // FileProvider declared for the app; FileProvider throws for files outside its
                    // configured paths.
                    val fileUri = FileProvider.getUriForFile(
                        it,
                        "${it.applicationContext.packageName}.provider",
                        file
                    )
                    val path = file.path
                    val name = file.name
                    // Detected types outside this list fall back to PDF, so they open in the PDF
                    // reader. For example, a TXT file maps to ETypeDocument.TXT and goes to
                    // OpenDocumentCallback.
                    val type = when (FileTypeDetector.getFileType(file)) {
                        FileType.PDF -> ETypeDocument.PDF
                        FileType.DOC, FileType.DOCX -> ETypeDocument.WORD
                        FileType.XLS, FileType.XLSX -> ETypeDocument.EXCEL
                        FileType.PPT, FileType.PPTX -> ETypeDocument.POWER_POINT
                        FileType.TXT -> ETypeDocument.TXT
                        else -> ETypeDocument.PDF
                    }
                    val iconResource = DocumentFileUtils.getTypeIcon(type)
                    // File.length returns 0 for a file that does not exist.
                    val fileSize = file.length()
                    val document =
                        Document(path, name, type, iconResource, sizeFile = fileSize)

                    when (document.type) {
                        ETypeDocument.PDF -> {
                            fragment.setTimeout(5000L)
                            fragment.showInterstitial(
                                OpenPdfCallback(fragment, it, fileUri, document)
                            )
                        }

                        else -> {
                            fragment.setTimeout(5000L)
                            fragment.showInterstitial(
                                OpenDocumentCallback(fragment, it, fileUri, document)
                            )
                        }
                    }
                }
            }
        }
    }

    private val delayMillis = 150L
    /**
     * Stays null until setupViews; refresh only rebuilds the list once it exists.
     */
    var fileAdapter: FileListAdapter? = null

    /**
     * A tapped crumb asks the view model's navigateTo for that index's path, then opens it like
     * any tapped item.
     */
    private val trailAdapter: FolderTrailAdapter = FolderTrailAdapter { index ->
        getViewModel().navigateTo(index).also { path ->
            openPath(this, File(path))
        }
    }

    /**
     * Lazy because ViewModelProvider(this) needs the fragment's ViewModelStore, which a fragment
     * cannot provide before it is attached.
     */
    private val viewModel: Lazy<FolderNavigatorViewModel> = lazy {
        ViewModelProvider(this).get(FolderNavigatorViewModel::class.java)
    }

    private val rootDir: File = Environment.getExternalStorageDirectory()
    var currentDir: File = rootDir

    /**
     * Resets to the storage root and clears the folder trail. Reassigning the same cleared list is
     * what notifies observers; clearing it in place alone would not.
     */
    fun refresh() {
        currentDir = rootDir
        val adapter = fileAdapter
        if (adapter != null) {
            adapter.files = FileUtils.listFiles(currentDir)
            adapter.notifyDataSetChanged()
        }
        val folders = getViewModel().folders
        val currentFolders = folders.value
        currentFolders?.clear()
        folders.value = currentFolders
    }

    /**
     * Walks from currentDir up through parents until rootDir or a parentless directory, then
     * returns the topmost one. For example, with rootDir /storage/emulated/0 and currentDir
     * /storage/emulated/0/Download, the stack [Download, 0] reverses to give /storage/emulated/0.
     * The match uses File.equals, which compares paths, so a differently spelled path walks to the
     * filesystem root instead. The stack always holds currentDir, so the result is never null.
     */
    fun getTopLevelDirectory(): File? {
        val stack = ArrayList<File>()
        var dir = currentDir
        while (true) {
            stack.add(dir)
            if (dir == rootDir) {
                break
            }
            dir = dir.parentFile ?: break
        }
        stack.reverse()
        return stack.firstOrNull()
    }

    /**
     * The first call creates the view model.
     */
    fun getViewModel(): FolderNavigatorViewModel = viewModel.value

    override fun getLayoutId(): Int {
        return R.layout.fragment_browse
    }

    override fun setupData() {}

    override fun bindRoot(view: View) {}

    override fun setupViews() {
        val activity = this.activity

        activity?.let {
            // The native ad loads only when online and ads are not removed; otherwise the
            // placeholder and ad container are hidden.
            if (AppUtils.isNetworkAvailable(it) && !PrefsUtils.getBoolean("REMOVE_ADS", false)) {
                lifecycleScope.launch(Dispatchers.Main) { BrowseNativeAdLoader(this@FileBrowseFragment).loadAds() }
            } else {
                binding.shimmerAds.apply {
                    stopShimmer()
                    visibility = View.GONE
                }
                binding.llAds.visibility = View.GONE
            }
        }

        activity?.let {
            if (it is MainActivity) {
                MainActivity.setToolbarMode(it, isBackEnable = true, selectedTab = 2)
            }
        }

        val topLevelDir = getTopLevelDirectory()
        // Each tap builds a PathSelectionListener, so an empty path string resets the browser
        // instead of opening a file.
        fileAdapter = FileListAdapter(FileUtils.listFiles(topLevelDir)).apply {
            itemListener = object : FileListCallback.Default() {
                // A tap on a folder opens it, on a document opens its reader.
                override fun onItemClick(position: Int, view: View) =
                    PathSelectionListener(this@FileBrowseFragment)(files[position].path)
            }
        }

        binding.documentRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = fileAdapter
            setEmptyView(binding.llEmptyDirection)
        }
        binding.rvBrowseFolder.apply {
            // Horizontal, not reversed, so the deepest crumb is last and is what the observer
            // scrolls to.
            layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = trailAdapter
        }
    }

    override fun setupObservers() {
        getViewModel().folders
            .observe(viewLifecycleOwner) { folders ->
                trailAdapter.items.clear()
                trailAdapter.items.addAll(folders)
                trailAdapter.notifyDataSetChanged()
                binding.rvBrowseFolder.scrollToPosition(trailAdapter.itemCount - 1)

                // The root label is marked selected only when the trail is empty, i.e. the user is
                // at the root.
                if (folders.size <= 0) {
                    binding.tvBrowseRoot.setFolderSelected(true)
                } else {
                    binding.tvBrowseRoot.setFolderSelected(false)
                }
            }
    }

    override fun setupListeners() {
        binding.rootLayout.setOnClickListener(ConsumeClickListener())
        binding.tvBrowseRoot.setOnClickListener(MixedClickListener(this, 2))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdManager(
            arrayOf(
                "ca-app-pub-0000000000000000/0000000005",
                "ca-app-pub-0000000000000000/0000000006"
            )
        )
        initNativeAdManager(
            arrayOf(
                "ca-app-pub-0000000000000000/0000000007",
                "ca-app-pub-0000000000000000/0000000008"
            )
        )
        preloadFullAd()
    }

    override fun onDetach() {
        destroyNativeAd(sessionId)
        super.onDetach()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageCode == MessageEvent.REMOVE_ADS) {
            Log.i("AppDebug", "onMessageEvent: REMOVE_ADS documentFragment")
            // Unlike AllDocumentFragment, the preference is read again, so the event alone does
            // not hide the ad.
            if (PrefsUtils.getBoolean("REMOVE_ADS", false)) {
                hide(binding.llAds)
                destroyNativeAd(sessionId)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onMessageEvent only runs while started; onStop unregisters.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

}
