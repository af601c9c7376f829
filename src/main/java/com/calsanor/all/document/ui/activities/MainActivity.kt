/*
 * Hosts the main screen: it inflates activity_main through data binding, wires the toolbar and
 * bottom navigation, and adds the Home, Settings, Search and Exit fragments in response. It also
 * runs the storage permission round trips, the sort popup that edits sortOption, a result launcher
 * for reader activities, and the remove-ads purchase and restore flows built on BillingService.
 * GlobalApp.instance.currentActivity points at this activity from onCreate and each onResume until
 * onDestroy. onResume and onRequestPermissionsResult use the HOME tag to find the Home fragment,
 * either to recheck storage or to reload its data.
 */
package com.calsanor.all.document.ui.activities

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import app.billing.PurchaseErrorToastCallback
import app.billing.PurchaseFlowCallback
import app.fragments.SettingFragment
import app.home.scan.HomeFragment
import app.search.SearchFragment
import app.ui.AppUtils
import app.ui.PermissionUtils
import app.ui.binding.MainBinding
import app.ui.binding.RemoveAdsDialogBinding
import billing.BillingService
import com.calsanor.all.document.base.BaseActivity
import com.calsanor.all.document.base.GlobalApp
import com.calsanor.all.document.models.MessageEvent
import com.calsanor.ms.office.document.R
import org.greenrobot.eventbus.EventBus
import ui.exit.ExitFragment
import ui.listeners.DialogDismissListener
import ui.listeners.DialogShowListener
import ui.listeners.OpenAppSettingsListener
import ui.listeners.PermissionDialogListener
import ui.listeners.SortByNameClickListener
import ui.listeners.SortByTimeAddedClickListener
import ui.listeners.SortByTimeClickListener

/** The main screen: a toolbar, the Home and Settings tabs, and the containers the other screens open in. */
class MainActivity : BaseActivity() {
    lateinit var mBinding: MainBinding
    var isFirstLaunch = true
    @JvmField var permissionDialogShowing = false
    /**
     * Set just before the all-files settings screen opens, so the next onResume knows to recheck
     * storage access.
     */
    @JvmField var waitingForManageStorage = false

    /** 1 date, 2 time added (opened), 3 name. */
    @JvmField var sortOption = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        GlobalApp.instance.currentActivity = this
        // Returning true lets the tapped item show as selected; any item other than menuSetting is
        // treated as Home.
        mBinding.bottomNavigationView.setOnItemSelectedListener { item ->
            if (item.itemId == R.id.menuSetting) {
                addFragmentIfAbsent(SettingFragment(), "SETTING")
            } else {
                addFragmentIfAbsent(HomeFragment(), HOME)
                // With isAllDocument true the sort icon is hidden, and with showBack false the
                // back arrow is hidden too.
                updateToolbar(getString(R.string.app_name), true, false)
            }
            true
        }
        with(mBinding.layoutToolbar) {
            imgBackToolbar.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            imgSearch.setOnClickListener { addFragment(SearchFragment()) }
            imgSort.setOnClickListener { showSortPopup(it) }
        }
        // Each back-stack change that leaves HomeFragment on top resets the title to the app name
        // and hides the sort icon and the back arrow.
        supportFragmentManager.addOnBackStackChangedListener {
            if (currentFragment is HomeFragment) updateToolbar(getString(R.string.app_name), true, false)
        }
        // After recreation the fragment manager restores its own fragments, so Home is added here
        // only on a fresh start.
        if (savedInstanceState == null) addFragmentIfAbsent(HomeFragment(), HOME)
    }

    override fun onResume() {
        super.onResume()
        GlobalApp.instance.currentActivity = this
        // Back from the system settings: look at the storage access again.
        if (waitingForManageStorage) {
            // Cleared before the check, so one trip to the settings screen triggers exactly one
            // recheck.
            waitingForManageStorage = false
            (supportFragmentManager.findFragmentByTag(HOME) as? HomeFragment)?.checkStoragePermission()
        }
    }

    override fun onDestroy() {
        // Compared by identity, so a newer activity already stored in the field is left in place.
        if (GlobalApp.instance.currentActivity === this) GlobalApp.instance.currentActivity = null
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back on Home opens the exit screen instead of closing. Back on Settings selects the Home
        // tab, whose listener then adds Home and resets the toolbar. Anything else falls to the
        // default behavior.
        when (currentFragment) {
            is HomeFragment -> addFragment(ExitFragment())
            is SettingFragment -> mBinding.bottomNavigationView.selectedItemId = R.id.menuHome
            else -> super.onBackPressed()
        }
    }

    /** Sets the toolbar title; the sort icon only shows on a single list, and the back arrow on screens opened over a tab. */
    fun updateToolbar(title: String, isAllDocument: Boolean, showBack: Boolean) {
        with(mBinding.layoutToolbar) {
            txtTitleToolbar.text = title
            imgSort.visibility = if (isAllDocument) View.GONE else View.VISIBLE
            imgBackToolbar.visibility = if (showBack) View.VISIBLE else View.GONE
        }
    }

    /** Readers are started for a result: they take their document only from a caller in this app, and report a change. */
    private val readerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.data?.getBooleanExtra("EXTRA_DATA_CHANGE", false) == true) {
            // Posted only when the reader returned data with EXTRA_DATA_CHANGE set to true; a
            // missing intent or extra posts nothing.
            EventBus.getDefault().post(MessageEvent(MessageEvent.BACK_FROM_VIEW))
        }
    }

    /** Opens a reader. */
    fun launchReader(intent: Intent) {
        // The launcher is created as a property initializer, during construction, which is early
        // enough for registerForActivityResult(); registering after the activity has started would
        // throw.
        readerLauncher.launch(intent)
    }

    /** All-files access (Android 11 and later): explained first, then asked for in the system settings. */
    fun requestManageStoragePermission() {
        // Returns at once while permissionDialogShowing is true, so a second explanation dialog is
        // not stacked on the first.
        if (permissionDialogShowing) return
        AlertDialog.Builder(this).setMessage(R.string.message_permission_denied)
            .setPositiveButton(R.string.text_button_setting) { _, _ ->
                waitingForManageStorage = true
                // The package Uri built from packageName opens the all-files access page for this
                // app rather than the general list.
                startActivity(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.fromParts("package", packageName, null)))
            }
            .setNegativeButton(R.string.text_button_cancel, PermissionDialogListener(this, 0))
            .setCancelable(false).create().apply {
                setOnShowListener(DialogShowListener(this@MainActivity))
                setOnDismissListener(DialogDismissListener(this@MainActivity))
                show()
            }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 100 (STORAGE_REQUEST) is handled; other results stop after the
        // superclass call.
        if (requestCode != STORAGE_REQUEST) return
        // An empty grant array, as when the request is interrupted, counts as a denial and goes on
        // to the branches below.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            (supportFragmentManager.findFragmentByTag(HOME) as? HomeFragment)?.viewModel?.initData()
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions.firstOrNull() ?: "")) {
            // A denial with no rationale to show is handled as a permanent one, so the dialog
            // points to the app settings. When a rationale should be shown, the denied dialog gets
            // STORAGE_REQUEST instead.
            PermissionUtils.showPermissionSettingsDialog(this, OpenAppSettingsListener(this, this), PermissionDialogListener(this, 0))
        } else {
            PermissionUtils.showPermissionDeniedDialog(this, true, STORAGE_REQUEST)
        }
    }

    private fun showSortPopup(anchor: View) {
        val content = LayoutInflater.from(this).inflate(R.layout.popup_sort, null)
        // The results are asserted non-null, so a popup_sort layout missing one of these ids fails
        // here with a NullPointerException.
        val byName = content.findViewById<CheckBox>(R.id.cbSortName)!!
        val byTime = content.findViewById<CheckBox>(R.id.cbSortTime)!!
        val byTimeAdded = content.findViewById<CheckBox>(R.id.cbSortTimeAdded)!!
        // A valid option checks exactly one box: for example, sortOption 2 checks only
        // byTimeAdded. A value outside 1 to 3 leaves all three boxes unchecked.
        byName.isChecked = sortOption == 3
        byTime.isChecked = sortOption == 1
        byTimeAdded.isChecked = sortOption == 2
        // The width comes from popup_sort_width and the height wraps the content; the last
        // argument makes the popup focusable, so it receives key events such as back while it is
        // shown.
        val popup = PopupWindow(content, anchor.resources.getDimensionPixelSize(R.dimen.popup_sort_width), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        AppUtils.setPressFeedback(content.findViewById(R.id.llSortName), SortByNameClickListener(this, byName, byTime, byTimeAdded, popup))
        AppUtils.setPressFeedback(content.findViewById(R.id.llSortTime), SortByTimeClickListener(this, byName, byTime, byTimeAdded, popup))
        AppUtils.setPressFeedback(content.findViewById(R.id.llSortTimeAdded), SortByTimeAddedClickListener(this, byName, byTime, byTimeAdded, popup))
        popup.showAsDropDown(anchor)
    }

    /** The remove-ads offer; buying goes through Play Billing. */
    fun showRemoveAdsDialog() {
        val dialog = Dialog(this)
        val dialogBinding = DataBindingUtil.inflate<RemoveAdsDialogBinding>(layoutInflater, R.layout.dialog_remove_ads, null, false)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.leftIcon.setOnClickListener { dialog.dismiss() }
        dialogBinding.primaryText.setOnClickListener {
            dialog.dismiss()
            val billing = BillingService.getInstance()
            billing.errorCallback = PurchaseErrorToastCallback()
            // PurchaseFlowCallback receives both the product details and the later purchase
            // updates, because BillingService sends both to productDetailsCallback.
            billing.productDetailsCallback = PurchaseFlowCallback(this)
            // The callbacks and onReadyTask are set before startConnection(), because when billing
            // is already connected the task runs inside that call.
            billing.onReadyTask = Runnable { billing.queryProductDetails(listOf(REMOVE_ADS_PRODUCT)) }
            billing.startConnection()
        }
        dialog.show()
    }

    /** Looks for an earlier purchase of the remove-ads product and grants it when found. */
    fun restoreRemoveAdsPurchase() {
        val billing = BillingService.getInstance()
        billing.errorCallback = PurchaseErrorToastCallback()
        // A null purchase list counts as empty; the product is granted when any returned purchase
        // lists REMOVE_ADS_PRODUCT among its products.
        billing.purchaseQueryListener = BillingService.PurchaseQueryCallback { purchases ->
            if (purchases.orEmpty().any { REMOVE_ADS_PRODUCT in it.products }) handleRemoveAdsPurchase(this)
        }
        // Set before startConnection() for the same reason as in showRemoveAdsDialog(): a live
        // connection runs the task immediately.
        billing.onReadyTask = Runnable { billing.queryPurchases() }
        billing.startConnection()
    }

    fun handleSettingClick() = restoreRemoveAdsPurchase()

    companion object {
        // The same tag is used when adding the Home fragment and when looking it up in onResume
        // and onRequestPermissionsResult, so the two must match.
        private const val HOME = "HOME"
        private const val STORAGE_REQUEST = 100
        private const val REMOVE_ADS_PRODUCT = "document.remove.ad"

        /** The toolbar of a screen opened from a tab: back arrow, no sort. */
        @JvmStatic
        fun setToolbarMode(activity: MainActivity, isBackEnable: Boolean, selectedTab: Int) {
            with(activity.mBinding.layoutToolbar) {
                imgBackToolbar.visibility = if (isBackEnable) View.VISIBLE else View.GONE
                // In this mode the sort icon is always hidden, whatever isBackEnable is.
                imgSort.visibility = View.GONE
            }
        }
    }
}
