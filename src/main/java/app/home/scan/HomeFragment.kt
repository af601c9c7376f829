/*
 * Drives the home screen: it checks storage access and, when access is already held, asks
 * DocumentTypeViewModel to load data, whose documentTypes LiveData feeds a five-column TypeAdapter
 * grid through an observer. One ad slot switches between a shimmer placeholder, the native ad
 * container lnAds and the static image imgHomeAds. The choice comes from network state, the
 * REMOVE_ADS preference and the ad load callbacks. A REMOVE_ADS EventBus message, received only
 * between onStart and onStop, can collapse the slot later. onCreate hands the ad manager its unit
 * ids, and onDetach destroys the ad and dismisses the rate dialog.
 */
package app.home.scan

import app.ads.AdLoadCallback
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.document.ui.TypeAdapter
import app.document.viewmodels.DocumentTypeViewModel
import app.documents.hide
import app.documents.show
import app.screenshot.ActionClickListener
import app.screenshot.ClickHandler
import app.screenshot.FavoriteClickListener
import app.screenshot.MixedClickListener
import app.ui.AppUtils
import app.ui.PermissionUtils
import app.ui.PrefsUtils
import app.ui.binding.FragmentHomeNewBaseBinding
import com.calsanor.all.document.base.BaseFragment
import com.calsanor.all.document.models.MessageEvent
import com.calsanor.all.document.ui.activities.MainActivity
import com.calsanor.ms.office.document.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.OnViewClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.dialog.RateDialog
import ads.consent.ConsentManager

class HomeFragment : BaseFragment<FragmentHomeNewBaseBinding>(), OnViewClickListener {

    /**
     * Created in bindRoot, so a rate click before then only writes the preference and shows
     * nothing.
     */
    private var rateDialog: RateDialog? = null

    /**
     * Assigned in bindRoot; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: TypeAdapter

    /**
     * Built on first access and scoped to this fragment, so checkStoragePermission,
     * showLoadingState and setupObservers share one instance.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(DocumentTypeViewModel::class.java)
    }

    private var backgroundJob: Job? = null

    /**
     * Request code passed to PermissionUtils for the pre-Android 11 write-storage request.
     */
    private val permissionRequestCode = 100

    // The permission result is not handled here.
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * Loads data only when access is already held; otherwise it only asks for it, and nothing here
     * reloads after a grant (showLoadingState calls initData again). On API 30 and up, all-files
     * access is checked and requested through MainActivity; below that, WRITE_EXTERNAL_STORAGE is
     * used.
     */
    fun checkStoragePermission() {
        // Ad removal is handled before the activity check, so the slot collapses to the static
        // image even with no activity attached.
        if (PrefsUtils.getBoolean("REMOVE_ADS", false)) {
            setAdsVisible(true)
            destroyNativeAd(sessionId)
        }
        activity?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    viewModel.initData()
                } else {
                    // With a null mainActivity, neither loading nor a request happens.
                    mainActivity?.requestManageStoragePermission()
                }
            } else {
                if (PermissionUtils.hasStoragePermission(it)) {
                    viewModel.initData()
                } else {
                    PermissionUtils.requestPermission(
                        it,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        permissionRequestCode
                    )
                }
            }
        }
    }

    /**
     * The flag refers to the fallback image: true hides lnAds and shows imgHomeAds, and false
     * shows lnAds and hides the image. Either way the shimmer is stopped and hidden first, so
     * every ad callback ends the placeholder.
     */
    fun setAdsVisible(visible: Boolean) {
        with(binding) {
            shimmerAds.stopShimmer()
            shimmerAds.hide()

            if (visible) {
                lnAds.hide()
                imgHomeAds.show()
            } else {
                lnAds.show()
                imgHomeAds.hide()
            }
        }

    }

    override fun onClick(v: View?) {
        // Only btn_img_rate is handled; other ids and a null view fall through.
        when (v?.id) {
            R.id.btn_img_rate -> {
                activity?.let { activity ->
                    if (!PrefsUtils.getBoolean("IS_SUBMIT_RATE", false)) {
                        PrefsUtils.putBoolean("IS_FIRST_SHOW_RATE", false)
                        rateDialog?.show()
                    } else {
                        AppUtils.openStoreListing(context, activity.packageName)
                    }
                }
            }
        }
    }

    override fun setupViews() {
        binding.imgLoading.setOnClickListener(HomeClickListener(this, 0))
        binding.btnRecentLayout.setOnClickListener(MixedClickListener(this, 1))
        binding.btnFavoriteLayout.setOnClickListener(FavoriteClickListener(this, 1))
        binding.btnFileManagerLayout.setOnClickListener(ClickHandler(this, 1))
        binding.btnDownloadLayout.setOnClickListener(ActionClickListener(this, 3))
        binding.btnScreenShootLayout.setOnClickListener(HomeClickListener(this, 1))
    }

    override fun setupObservers() {
        // Observed with the fragment itself as owner, not viewLifecycleOwner.
        viewModel.documentTypes.observe(this, DocumentTypesObserver(this))
    }

    override fun setupData() {
        with(binding) {
            // The loading image, the progress bar and the five arrow images share one value, the
            // five category icons share another, and only the ad image gets a second dimension.
            imgLoading.setViewSize(64, 0)
            progressBar.setViewSize(64, 0)

            imgFavorite.setViewSize(100, 0)
            imgRecent.setViewSize(100, 0)
            imgFileManager.setViewSize(100, 0)
            imgScreenShoot.setViewSize(100, 0)
            imgDownload.setViewSize(100, 0)

            imgNextFavorite.setViewSize(64, 0)
            imgNextRecent.setViewSize(64, 0)
            imgNextFileManager.setViewSize(64, 0)
            imgNextScreenShot.setViewSize(64, 0)
            imgNextDownload.setViewSize(64, 0)

            imgHomeAds.setViewSize(1040, 512)
        }
    }

    override fun bindRoot(root: View) {
        // With no activity attached, nothing below runs, including the permission check, the
        // adapter and the dialog.
        activity?.let { context ->
            checkStoragePermission()
            binding.lifecycleOwner = viewLifecycleOwner
            activity?.let { activity ->
                if (AppUtils.isNetworkAvailable(activity)) {
                    if (PrefsUtils.getBoolean("REMOVE_ADS", false)) {
                        setAdsVisible(true)
                    } else {
                        (activity as? MainActivity)?.let { mainActivity ->
                            if (mainActivity.isFirstLaunch) {
                                // Set only on MainActivity's first launch, before the delayed
                                // request is queued.
                                ConsentManager.homeAdRequested = true

                                lifecycleScope.launch(Dispatchers.Main) {
                                    // The request runs at least 200 ms after bindRoot returns;
                                    // lifecycleScope cancels it if the fragment is destroyed
                                    // first.
                                    delay(200)
                                    // onLoadStart shows the shimmer, onAdLoaded shows lnAds, and
                                    // onAdFailed falls back to imgHomeAds.
                                    showNativeAd200dpHome(binding.lnAds, sessionId, object :
                                        AdLoadCallback {
                                        override fun onAdFailed() {
                                            setAdsVisible(true)
                                        }

                                        override fun onAdLoaded() {
                                            setAdsVisible(false)
                                        }

                                        override fun onLoadStart() {
                                            showAdsShimmer()
                                        }
                                    })
                                }
                                // Cleared synchronously, before the delayed coroutine runs, so a
                                // later bindRoot takes the else branch even if the first ad has
                                // not loaded.
                                mainActivity.isFirstLaunch = false
                            } else {
                                // Same request as the first-launch branch, without setting
                                // homeAdRequested.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    delay(200)
                                    showNativeAd200dpHome(binding.lnAds, sessionId, object :
                                        AdLoadCallback {
                                        override fun onAdFailed() {
                                            setAdsVisible(true)
                                        }

                                        override fun onAdLoaded() {
                                            setAdsVisible(false)
                                        }

                                        override fun onLoadStart() {
                                            showAdsShimmer()
                                        }

                                    })
                                }
                            }
                        }
                    }
                } else {
                    setAdsVisible(true)
                }
            }

            adapter = TypeAdapter(OpenAllFilterAction(context, this), DocumentTypeClickHandler(context, this))
            // Five columns per row; setHasFixedSize tells RecyclerView that item changes do not
            // resize the list itself.
            val gridLayoutManager = GridLayoutManager(context, 5)
            binding.documentList.adapter = adapter
            binding.documentList.layoutManager = gridLayoutManager
            binding.documentList.setHasFixedSize(true)

            rateDialog = RateDialog(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Two ad unit ids are registered with the native ad manager when the fragment is created.
        initNativeAdManager(
            arrayOf(
                "ca-app-pub-0000000000000000/0000000001",
                "ca-app-pub-0000000000000000/0000000002"
            )
        )
    }

    override fun onDetach() {
        // The ad is destroyed and the dialog dismissed before super.onDetach, while the fragment
        // is still attached.
        destroyNativeAd(sessionId)
        rateDialog?.dismiss()
        super.onDetach()
    }

    /**
     * A REMOVE_ADS event repeats the preference check from checkStoragePermission. It is delivered
     * on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.messageCode) {
            MessageEvent.REMOVE_ADS -> {
                if (PrefsUtils.getBoolean("REMOVE_ADS", false)) {
                    setAdsVisible(true)
                    destroyNativeAd(sessionId)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop so each start registers once; EventBus throws if the same subscriber
        // is registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads document types and resets the loading area: the text and progress bar are hidden and
     * the loading image is shown.
     */
    fun showLoadingState() {
        viewModel.initData()
        with(binding) {
            loadingText.hide()
            progressBar.hide()
            imgLoading.show()
        }
    }

    /**
     * Hides both the ad container and the fallback image, so only the animated placeholder shows
     * until setAdsVisible stops it.
     */
    private fun showAdsShimmer() {
        with(binding) {
            lnAds.hide()
            imgHomeAds.hide()
            shimmerAds.show()
            shimmerAds.startShimmer()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_new

    companion object {
        const val defaultFlag = 0
    }
}
