/*
 * Lists the documents of one ETypeDocument category, or of every category when opened as the
 * all-files screen, in a RecyclerView with a native ad strip, a loading dialog and an empty view.
 * onCreate copies the type and the screen flag from the arguments. bindRoot then sets the toolbar,
 * builds the DocumentAdapter and asks the view model to load. The observers from setupObservers
 * turn each emitted list into ViewDocument rows and toggle the ads, the dialog and the empty view.
 * sortDocuments and the EventBus handler act only on the view model, so their effects reach the
 * screen through those same observers.
 */
package app.browse

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.document.ui.DocumentAdapter
import app.document.viewmodels.CollatorNameComparator
import app.document.viewmodels.DateTimeComparator
import app.document.viewmodels.DocumentViewModel
import app.document.viewmodels.TimeOpenComparator
import app.ads.AdLoadCallback
import common.AppLogger
import app.ui.AppUtils
import app.ui.PrefsUtils
import app.ui.binding.EmptyShimmerListBindingBase
import com.calsanor.all.document.base.BaseFragment
import com.calsanor.all.document.models.Document
import com.calsanor.all.document.models.ETypeDocument
import com.calsanor.all.document.models.MessageEvent
import com.calsanor.all.document.models.ViewDocument
import com.calsanor.all.document.ui.activities.MainActivity
import com.calsanor.ms.office.document.R
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nativead.NativeAdManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DocumentListFragment :
    BaseFragment<EmptyShimmerListBindingBase>() {
    companion object {
        const val DEFAULT_TYPE = 0

        /**
         * Builds a fragment whose type and all-files flag travel in the arguments Bundle, while
         * the click callback is stored only on the instance. A fragment the system later recreates
         * from its arguments keeps its type but falls back to the empty default callback.
         */
        fun newInstance(
            typeDocument: ETypeDocument,
            isFromAllFilter: Boolean,
            onClickDocumentFromAllDoc: Function1<Document, Unit>
        ): DocumentListFragment {
            val fragment = DocumentListFragment()
            val args = bundleOf(
                fragment.typeKey to typeDocument,
                fragment.allScreenKey to isFromAllFilter
            )
            fragment.arguments = args
            fragment.onClickDocument = onClickDocumentFromAllDoc
            return fragment
        }

    }

    /**
     * Argument keys written by newInstance and read back in onCreate; because they are instance
     * fields, newInstance reads them through the fragment it has just built.
     */
    @JvmField val typeKey = "TYPE_DOCUMENT"
    @JvmField val allScreenKey = "TYPE_IS_ALL_SCREEN"
    /**
     * Created on first use and scoped to this fragment through ViewModelProvider, so documentType,
     * documents and loading live in one place for every method below.
     */
    val viewModel: DocumentViewModel by lazy {
        ViewModelProvider(this)[DocumentViewModel::class.java]
    }
    /**
     * Filled from the arguments in onCreate; true selects the all-files title, skips ad setup and
     * keeps the ad area hidden.
     */
    var isAllScreen = false
    private var adapter: DocumentAdapter? = null
    @JvmField var onClickDocument: Function1<Document, Unit> = { _ -> }
    var document: Document? = null

    override fun setupViews() {}

    /**
     * Replaces the loaded list with a sorted copy: 1 orders by DateTimeComparator, 2 by
     * TimeOpenComparator and 3 by name. The value must already be loaded, and assigning it back
     * makes the documents observer rebuild the rows.
     */
    fun sortDocuments(typeSort: Int) {
        if (typeSort == DEFAULT_TYPE) {
            throw java.lang.NullPointerException()
        }
        viewModel.documents.apply {
            when (typeSort) {
                1 -> value = value!!.sortedWith(DateTimeComparator())
                2 -> value = value!!.sortedWith(TimeOpenComparator())
                // The Collator follows the default locale, so names compare by that language's
                // rules rather than by raw character codes.
                3 -> value = value!!.sortedWith(CollatorNameComparator(Collator.getInstance(Locale.getDefault())))
            }
        }
    }

    override fun setupObservers() {
        // Each emitted list decides the ad area: an empty list hides it, while a non-empty list
        // shows a shimmer and requests a native ad on category screens only. The rows are then
        // rebuilt.
        viewModel.documents.observe(this, {
            if (it.isEmpty()) {
                binding.shimmerAds.apply {
                    stopShimmer()
                    visibility = View.GONE
                }
                binding.rlAds.visibility = View.GONE
                // The adapter drops the rows that the list had.
                adapter?.updateList(ArrayList())
            } else {
                if (!isAllScreen) {
                    binding.shimmerAds.apply {
                        startShimmer()
                        visibility = View.VISIBLE
                    }

                    binding.rlAds.visibility = View.VISIBLE
                    nativeAdManager = NativeAdManager.create(
                        arrayOf(
                            "YOUR_AD_UNIT_ID_1",
                            "YOUR_AD_UNIT_ID_2",
                        )
                    )
                    // The ad is requested only while the fragment has an activity, the network is
                    // reachable and the REMOVE_ADS preference is false; otherwise the shimmer and
                    // the ad view are hidden.
                    activity?.let { context ->
                        if (AppUtils.isNetworkAvailable(context) && !PrefsUtils.getBoolean(
                                "REMOVE_ADS",
                                false
                            )
                        ) {
                            // The callback keeps the shimmer visible from onLoadStart until the ad
                            // loads or fails, then hides it and shows or hides lnAdsNative to
                            // match the result.
                            lifecycleScope.launch(Dispatchers.Main) {
                                showNativeAd150dpRight(binding.lnAdsNative, sessionId, object : AdLoadCallback {
                                    override fun onAdLoaded() {
                                        binding.shimmerAds.apply {
                                            stopShimmer()
                                            visibility = View.GONE
                                        }
                                        binding.lnAdsNative.visibility = View.VISIBLE
                                    }

                                    override fun onLoadStart() {
                                        binding.shimmerAds.apply {
                                            startShimmer()
                                            visibility = View.VISIBLE
                                        }
                                    }

                                    override fun onAdFailed() {
                                        binding.shimmerAds.apply {
                                            stopShimmer()
                                            visibility = View.GONE
                                        }
                                        binding.lnAdsNative.visibility = View.GONE
                                    }
                                })
                            }
                        } else {
                            binding.shimmerAds.apply {
                                stopShimmer()
                                visibility = View.GONE
                            }
                            binding.lnAdsNative.visibility = View.GONE
                        }
                    }

                } else {
                    // The all-files screen never shows ads, so the whole ad container is hidden.
                    binding.shimmerAds.apply {
                        stopShimmer()
                        visibility = View.GONE
                    }
                    binding.rlAds.visibility = View.GONE
                }
                adapter?.apply {
                    // Each row copies the eight displayed fields into a ViewDocument, and the rows
                    // are wrapped in a fresh ArrayList. If the adapter is not built yet, the list
                    // is not applied.
                    val updatedDocuments = it.map { doc ->
                        ViewDocument(
                            filePath = doc.filePath,
                            name = doc.name,
                            type = doc.type,
                            icon = doc.icon,
                            dateTime = doc.dateTime,
                            timeOpen = doc.timeOpen,
                            sizeFile = doc.sizeFile,
                            isFavorite = doc.isFavorite
                        )
                    }
                    updateList(ArrayList(updatedDocuments))
                }
            }
        })
        // true shows the loading dialog; false settles the empty view and then dismisses the
        // dialog. The dialog steps return early when the fragment has no activity.
        viewModel.loading.observe(this, observe@{ isLoadingData ->
            if (isLoadingData) {
                try {
                    val myActivity = activity ?: return@observe

                    myActivity.runOnUiThread {
                        showLoadingDialog(myActivity)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                val emptyViewBinding = binding.layoutEmpty
                // The empty view depends on the list present when loading ends, so documents must
                // be non-null by then.
                if (viewModel.documents.value!!.isNotEmpty())
                    emptyViewBinding.rllLayoutEmptyRoot.visibility = View.GONE
                else
                    show(emptyViewBinding.rllLayoutEmptyRoot)
                val context = activity ?: return@observe
                // There is nothing to dismiss when no dialog was ever created.
                if (loadingDialog == null)
                    return@observe

                context.runOnUiThread {
                    dismissLoadingDialog()
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_document
    }

    /**
     * Relies on onCreate having set documentType, which both the title lookup and the adapter
     * dereference.
     */
    override fun bindRoot(view: View) {
        binding.lifecycleOwner = viewLifecycleOwner
        val context = activity ?: return
        if (isAllScreen) {
            mainActivity?.updateToolbar(
                getString(R.string.txt_all_file),
                isAllDocument = true,
                showBack = true
            )
        } else {
            // Any type not matched above falls to the QR code title.
            val title = when (viewModel.documentType!!) {
                ETypeDocument.PDF -> context.getString(R.string.txt_pdf)
                ETypeDocument.WORD -> context.getString(R.string.txt_word)
                ETypeDocument.EXCEL -> context.getString(R.string.txt_excel)
                ETypeDocument.POWER_POINT -> context.getString(R.string.txt_power_point)
                ETypeDocument.TXT -> context.getString(R.string.txt_text_file)
                ETypeDocument.SCREEN_SHOOT -> context.getString(R.string.txt_screen_shot)
                ETypeDocument.DOWNLOAD -> context.getString(R.string.txt_recent_download)
                ETypeDocument.RECENT_FILE -> context.getString(R.string.txt_title_recent_file)
                ETypeDocument.FAVORITE -> context.getString(R.string.txt_title_favorite_file)
                else -> context.getString(R.string.txt_qr_code)
            }
            mainActivity?.updateToolbar(
                title,
                isAllDocument = false,
                showBack = true
            )
            // Only the screenshot list hides the toolbar search icon; the cast assumes the host
            // activity is MainActivity.
            if (viewModel.documentType == ETypeDocument.SCREEN_SHOOT) {
                (context as MainActivity).mBinding.layoutToolbar.imgSearch.apply {
                    hide(this)
                }
            } else {
                (context as MainActivity).mBinding.layoutToolbar.imgSearch.apply {
                    show(this)
                }
            }

        }
        // The adapter is made per document type, and its clicks go to a DocumentClickListener that
        // receives this fragment and its activity.
        adapter = DocumentAdapter(viewModel.documentType!!).apply {
            listener = DocumentClickListener(this@DocumentListFragment, context)
        }
        val manager = LinearLayoutManager(context)
        val recycler = binding.listRecycler
        recycler.adapter = adapter
        recycler.layoutManager = manager
        // Rows do not resize the list, and up to 20 off-screen row views are kept before they are
        // recycled.
        recycler.setHasFixedSize(true)
        recycler.setItemViewCacheSize(20)
        // Loading starts only after the adapter is attached, so the first emitted list has an
        // adapter to go into.
        viewModel.initData()
        binding.layoutEmpty.imgEmpty.setViewSize(350, 0)

        // Favorites get their own empty-state text; all other types keep the layout's text.
        if (viewModel.documentType == ETypeDocument.FAVORITE)
            binding.layoutEmpty.txtEmpty.text = getString(R.string.text_empty_favorite)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.log("DocumentFragment", "NEW ONCREATE")
        arguments?.let {
            viewModel.documentType = it.getSerializable(typeKey) as ETypeDocument?
            isAllScreen = it.getBoolean(allScreenKey)
        }
        // The ad manager and preloadFullAd are set up only for category screens.
        if (!isAllScreen) {
            initAdManager(
                arrayOf(
                    "YOUR_AD_UNIT_ID_3",
                    "YOUR_AD_UNIT_ID_4",
                )
            )
            preloadFullAd()
        }
    }

    override fun onDetach() {
        // Releases the native ad for this fragment's session before detaching, as onMessageEvent
        // also does once ads are removed.
        destroyNativeAd(this.sessionId)
        super.onDetach()
    }

    /**
     * Delivered on the main thread, so the binding can be touched directly. BACK_FROM_SEARCH
     * reloads, REMOVE_ADS hides the native ad once ads are removed, and BACK_FROM_VIEW does both.
     * Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.messageCode) {
            MessageEvent.BACK_FROM_SEARCH -> {
                viewModel.initData()
            }

            MessageEvent.REMOVE_ADS -> {
                Log.i("devtag", "onMessageEvent: REMOVE_ADS documentFragment")
                // The event alone does not hide the ad; the stored preference must also say that
                // ads are removed.
                if (PrefsUtils.getBoolean("REMOVE_ADS", false)) {
                    destroyNativeAd(this.sessionId)
                    hide(binding.lnAdsNative)
                }
            }

            MessageEvent.BACK_FROM_VIEW -> {
                viewModel.initData()
                if (PrefsUtils.getBoolean("REMOVE_ADS", false)) {

                    destroyNativeAd(this.sessionId)
                    hide(binding.lnAdsNative)
                }
            }


        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so messages sent while the fragment is
        // stopped are not received.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
