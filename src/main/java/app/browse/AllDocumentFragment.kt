/*
 * Shows the document types it receives as tabs in a ViewPager2, with a native ad strip next to
 * them. bindRoot reads the type list from the arguments and trims it. It builds
 * DocumentPagerAdapter, then attaches TabLayoutMediator, whose TabConfigurator reads pageAdapter
 * back from this fragment to draw each tab. onCreate registers the ad unit ids and preloads the
 * full-screen ad, which DocumentClickHandler later shows before a reader opens. EventBus delivery
 * is limited to the started state, and a REMOVE_ADS event removes the ad strip.
 */
package app.browse

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.AdLoadCallback
import app.ui.AppUtils
import app.ui.PrefsUtils
import app.ui.binding.BaseTabbedBinding
import com.calsanor.all.document.base.BaseFragment
import com.calsanor.all.document.models.MessageEvent
import com.calsanor.all.document.models.TypeDocument
import com.calsanor.ms.office.document.R
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllDocumentFragment : BaseFragment<BaseTabbedBinding>() {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Argument key for the serialized type list; callers must put the list under this exact
     * string.
     */
    val listTypeKey = "LIST_TYPE_DOCUMENT"

    /**
     * Stays empty when the fragment has no arguments, and the pager then gets zero pages.
     */
    var documents: List<TypeDocument> = ArrayList()


    /**
     * Must be assigned before the adapter line below and before TabConfigurator runs, since both
     * read it.
     */
    lateinit var pageAdapter: DocumentPagerAdapter


    override fun getLayoutId(): Int {
        return R.layout.fragment_all_document
    }

    override fun bindRoot(view: View) {
        // Lets data-bound expressions in the layout follow the view lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        val activity = mainActivity
        if (activity != null) {
            val title = this.getString(R.string.txt_all_file)
            activity.updateToolbar(title, true, true)
        }

        val args = arguments
        if (args != null) {
            // The cast is unchecked: the list's element type is not verified here, only the
            // ArrayList type.
            @Suppress("deprecation", "UNCHECKED_CAST")
            documents = args.getSerializable(listTypeKey) as ArrayList<TypeDocument>
            // The last three types are not shown as tabs
            this.documents = documents.subList(DEFAULT_INDEX, documents.size - 3)
        }

        // pageAdapter is only assigned while the fragment has an activity.
        this.activity?.let {
            this.pageAdapter = DocumentPagerAdapter(
                fa = it,
                documentsType = documents,
                onItemClick = DocumentClickHandler(this)
            )
        }

        // The adapter has to be set before TabLayoutMediator.attach, which requires the ViewPager2
        // to already have one.
        binding.viewPager.adapter = pageAdapter
        // attach creates one tab per adapter page and calls TabConfigurator for each position.
        binding.tabLayout.let { tabs ->
            TabLayoutMediator(
                tabs,
                binding.viewPager,
                TabConfigurator(this)
            ).attach()
        }
    }

    override fun setupViews() {
        val activity = this.activity

        if (activity != null) {
            // Ads are skipped entirely when offline or when the REMOVE_ADS preference is true;
            // both views are then hidden.
            if (!AppUtils.isNetworkAvailable(activity) || PrefsUtils.getBoolean("REMOVE_ADS", false)) {
                binding.shimmerAds.apply {
                    stopShimmer()
                    visibility = View.GONE
                }
                binding.lnAds.visibility = View.GONE
            } else {
                // Runs on the main thread because every callback below changes view visibility.
                lifecycleScope.launch(Dispatchers.Main) {
                    showNativeAd150dpRight(
                        binding.lnAds,
                        sessionId,
                        object : AdLoadCallback {
                            // The shimmer placeholder gives way to the loaded ad container.
                            override fun onAdLoaded() {
                                binding.shimmerAds.apply {
                                    stopShimmer()
                                    visibility = View.GONE
                                }
                                binding.lnAds.visibility = View.VISIBLE
                            }

                            // While loading, only the shimmer shows.
                            override fun onLoadStart() {
                                binding.shimmerAds.apply {
                                    startShimmer()
                                    visibility = View.VISIBLE
                                }
                            }

                            // On failure, neither the placeholder nor the container stays visible.
                            override fun onAdFailed() {
                                binding.shimmerAds.apply {
                                    stopShimmer()
                                    visibility = View.GONE
                                }
                                binding.lnAds.visibility = View.GONE
                            }
                        }
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ad unit ids are registered before preloadFullAd, which runs right after.
        initAdManager(
            arrayOf(
                "ca-app-pub-0000000000000000/0000000001",
                "ca-app-pub-0000000000000000/0000000002"
            )
        )
        initNativeAdManager(
            arrayOf(
                "ca-app-pub-0000000000000000/0000000003",
                "ca-app-pub-0000000000000000/0000000004"
            )
        )
        preloadFullAd()
    }

    override fun onDetach() {
        // The native ad is released before the base class detaches.
        destroyNativeAd(sessionId)
        super.onDetach()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // A REMOVE_ADS event hides the ad strip without checking the preference again.
        if (event.messageCode == MessageEvent.REMOVE_ADS) {
            // Uses the same sessionId the native ad was requested with in setupViews.
            destroyNativeAd(sessionId)
            binding.lnAds.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so onMessageEvent runs only between onStart
        // and onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
