/*
 * Search screen listing documents that match typed text. Each edit restarts a 500 ms timer whose
 * SearchDebounceTask stores the query in SearchViewModel and starts the search. Results arrive in
 * the documents LiveData, whose observer turns them into ViewDocument rows for DocumentAdapter and
 * toggles the empty-state layout. DocumentItemListener and OpenDocumentCallback read from the same
 * list by position. Between onStart and onStop the fragment listens on EventBus to rerun the
 * search, and it posts BACK_FROM_SEARCH when destroyed.
 */
package app.search

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.KeyboardHider
import app.common.SearchKeyboardCallback
import app.document.ui.DocumentAdapter
import app.document.viewmodels.SearchViewModel
import app.document.viewmodels.searchDocument
import app.ui.DialogCallbackRunnable
import app.ui.binding.FragmentSearchBaseBinding
import app.ui.AppUtils
import com.calsanor.all.document.base.BaseFragment
import com.calsanor.all.document.models.ETypeDocument
import com.calsanor.all.document.models.MessageEvent
import com.calsanor.all.document.models.ViewDocument
import com.calsanor.ms.office.document.R
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer

class SearchFragment : BaseFragment<FragmentSearchBaseBinding>() {

    /**
     * Created lazily on first access and scoped to this fragment, so the activity does not share
     * it.
     */
    val viewModel: SearchViewModel by lazy {
        ViewModelProvider(this)[SearchViewModel::class.java]
    }

    private var searchAdapter: DocumentAdapter? = null

    override fun setupObservers() {
        viewModel.documents.observe(this) { documentWithState ->
            binding.layoutEmpty.txtEmpty.text=getString(R.string.txt_no_result_search)
            // Each item is copied field by field into a new ViewDocument, so the adapter gets its
            // own objects rather than the view model's.
            searchAdapter?.updateList(ArrayList(documentWithState.map { item ->
                ViewDocument(
                    item.filePath,
                    item.name,
                    item.type,
                    item.icon,
                    item.dateTime,
                    item.timeOpen,
                    item.sizeFile,
                    item.isFavorite
                )
            }))
            if (documentWithState.isNotEmpty()) hide(binding.layoutEmpty.rllLayoutEmptyRoot) else show(
                binding.layoutEmpty.rllLayoutEmptyRoot
            )
        }

        // True shows the loading dialog and false dismisses it, but only if one exists; both go
        // through runOnUiThread.
        viewModel.searching.observe(this) { s ->
            if(s){
                try {
                    activity?.let { activity ->
                        activity.runOnUiThread { showLoadingDialog(activity) }
                    }
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            }else{
                activity?.let { activity ->
                    loadingDialog?.let {
                        activity.runOnUiThread { dismissLoadingDialog() }
                    }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_search

    override fun bindRoot(rootView: View) {
        binding.lifecycleOwner = viewLifecycleOwner

        binding.layoutEmpty.txtEmpty.text =getString(R.string.txt_empty_search)

        // Without an activity no adapter or listener is made, and searchAdapter stays null, so the
        // observer's updateList call does nothing.
        activity?.let { activity ->
            searchAdapter = DocumentAdapter(ETypeDocument.ALL)

            searchAdapter?.listener=  DocumentItemListener(activity, this)

            val manager = LinearLayoutManager(activity)

            binding.rcvDocument.run {
                adapter = searchAdapter
                layoutManager = manager
                setHasFixedSize(true)
                setItemViewCacheSize(20)
            }
        }

        binding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            activity?.let {
                // The search key only hides the keyboard and consumes the action, since typing
                // already drives the search; other actions return false and keep their default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardHider.hide(it)
                    return@setOnEditorActionListener true
                }
            }
            false
        }

        setViewSize(binding.imgBack, 64, 0)
        setViewSize(binding.imgSearch, 64, 0)

        binding.edtSearch.addTextChangedListener(object : TextWatcher {

            private var timer :Timer= Timer()

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Cancelling the old Timer drops its pending task, so only the last edit within
                // 500 ms runs: typing "a" then "b" quickly cancels the "a" task and searches "ab"
                // 500 ms after the second key.
                timer.cancel()
                timer = Timer()
                timer.schedule(SearchDebounceTask(s?.toString(),this@SearchFragment), 500L)
            }
        })
        setViewSize(binding.layoutEmpty.imgEmpty, 350, 0)

        AppUtils.setPressFeedback(binding.imgBack) {
            parentFragmentManager.popBackStack()
        }

        // Runs SearchKeyboardCallback 200 ms later on the Handler of the current thread's looper.
        Handler().postDelayed(DialogCallbackRunnable(SearchKeyboardCallback(this)), 200)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdManager(
            arrayOf(
                "YOUR_AD_UNIT_ID_1",
                "YOUR_AD_UNIT_ID_2"
            )
        )
        preloadFullAd()
    }

    override fun onDetach() {
        destroyNativeAd(sessionId)
        super.onDetach()
    }


    override fun onDestroy() {
        super.onDestroy()
        activity?.let { KeyboardHider.hide(it) }
        // Posted after onStop has already unregistered this fragment, so only other subscribers
        // receive it.
        EventBus.getDefault().post(MessageEvent(MessageEvent.BACK_FROM_SEARCH))
    }

    /**
     * Delivered on the main thread, while the search itself runs on ioScope; events arrive only
     * between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // BACK_FROM_VIEW reruns the search job from outside this screen.
        if (event.messageCode == MessageEvent.BACK_FROM_VIEW) {
            Log.i("haudau", "searchDocument: ")
            viewModel.ioScope.launch { viewModel.searchDocument() }
        }
    }


    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        @JvmField
        val defaultIndex = 0
    }

}
