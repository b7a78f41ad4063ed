/*
 * Drives a product search screen: the fragment wires its input box, clear and back buttons and a
 * list to a SearchViewModel. It sets itself as the view model's navigator, so results and loading
 * states come back through the SearchNavigator callbacks. Each edited or submitted query is
 * trimmed and compared with the last one sent, and the view model is asked to load only when the
 * query has changed. initData must run before initView, because initView uses the view model that
 * initData creates. Taps on list rows and on their buy buttons open product pages through the
 * hosting activity.
 */
package com.welvovel.app.view.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.App
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.SearchAdapterListener
import com.welvovel.app.listener.SearchNavigator
import com.welvovel.app.model.ProductModel
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.getString
import com.welvovel.app.utils.openBuyProduct
import com.welvovel.app.utils.openProductDetail
import com.welvovel.app.utils.setMarginTop
import com.welvovel.app.utils.showKeyboard
import com.welvovel.app.view.adapter.SearchAdapter
import com.welvovel.widgets.MultipleStatusView
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.ralvario.bradavio.R
import kotlinx.android.synthetic.main.fragment_search.view.*

class SearchFragment : BaseFragment(), SearchNavigator, SearchAdapterListener {
    override fun getLayoutId() = R.layout.fragment_search

    // Created in initData; because it is lateinit, reading it before initData has run throws.
    private lateinit var viewModel: SearchViewModel
    private var adapter: SearchAdapter? = null
    // Holds the last trimmed query passed to loadData. It starts empty, so an empty box at start
    // triggers no load, and retryLoadData reuses it.
    private var keySearch: String = ""
    override fun initData() {
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        // Moves the back button down by the status bar height so that it is not drawn under the
        // status bar.
        requireView().btn_back.setMarginTop(App.heightStatusBar)
    }

    override fun initView() {
        // The view model reports back through this fragment, so both fields must be set before any
        // load starts.
        viewModel.activity = lifecycleActivity
        viewModel.navigator = this
        requireView().btn_back.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                checkLastStackAndFinish(lifecycleActivity)
            }
        })
        requireView().multi_status_view.setOnRetryClickListener(
            object :
                OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    retryLoadData()
                }
            }
        )
        requireView().edit_input.setImeActionLabel(
            requireContext().getString(R.string.search),
            EditorInfo.IME_ACTION_SEARCH
        )
        requireView().edit_input.setOnEditorActionListener(
            TextView.OnEditorActionListener { v, actionId, event ->
                return@OnEditorActionListener when (actionId) {
                    // Done is handled like Search, so keyboards that show either key submit the
                    // query.
                    EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE -> {
                        val keySearch = requireView().edit_input.getString().trim()
                        // The text watcher below already loads while the user types, so submitting
                        // usually finds the query unchanged. For example, after typing "shoe " the
                        // watcher has loaded "shoe", and pressing Search on it only hides the
                        // keyboard.
                        if (keySearch != this.keySearch) {
                            this.keySearch = keySearch
                            viewModel.loadData(this.keySearch)
                        }
                        KeyboardUtils.hideSoftInput(v)
                        true
                    }
                    else -> false
                }
            })
        requireView().edit_input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Visibility depends on the raw text, so whitespace-only input still shows the
                // clear button even though it trims to "".
                requireView().btn_clear.visibility =
                    if (StringUtils.isEmpty(s)) View.INVISIBLE else View.VISIBLE
                val keySearch = requireView().edit_input.getString().trim()
                // Every edit that changes the trimmed text starts a load, which means one load per
                // keystroke. Adding a trailing space leaves the query the same and starts none.
                if (keySearch != this@SearchFragment.keySearch) {
                    this@SearchFragment.keySearch = keySearch
                    viewModel.loadData(this@SearchFragment.keySearch)
                }
            }
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Emptying the box goes through the text watcher, which loads with an empty query if the
        // previous query was not empty.
        requireView().btn_clear.setOnClickListener { requireView().edit_input.setText("") }
        adapter = SearchAdapter(requireContext())
        adapter!!.listener = this
        adapter!!.setHasStableIds(true)
        val linearManager = CustomLinearLayoutManager(lifecycleActivity, RecyclerView.VERTICAL, false)
        requireView().recycler_view.setHasFixedSize(true)
        requireView().recycler_view.layoutManager = linearManager
        requireView().recycler_view.itemAnimator = DefaultItemAnimator()
        requireView().recycler_view.adapter = adapter
        adapter?.notifyDataSetChanged()
        addListener()
        requireView().edit_input.requestFocus()
        // The keyboard is shown after a 250 ms delay rather than at once. view? is used so that if
        // the view is gone by then, the call is skipped instead of throwing as requireView would.
        Utils.runOnUiThreadDelayed(
            {
                view?.edit_input?.showKeyboard()
            }, 250
        )
    }

    // Passes results from the view model to the adapter; a null list is forwarded as it is.
    override fun updateItems(items: List<ProductModel>?) {
        adapter?.updateItems(items)
    }

    override fun autoOffWipeRefresh() {
        // do nothing
    }

    // The loading, empty, error and finished callbacks each switch multi_status_view to the
    // matching screen.
    override fun loadBegin() {
        requireView().multi_status_view.showLoading()
    }

    override fun loadEmpty() {
        requireView().multi_status_view.showEmpty(
            R.string.no_data_product,
            0,
            R.drawable.ic_menu_logo
        )
    }

    override fun loadError() {
        requireView().multi_status_view.showErrorOrNoNetwork()
    }

    override fun loadFinished() {
        requireView().multi_status_view.showContent()
    }

    // Called from the retry button of the status view, and repeats the last query that was sent.
    override fun retryLoadData() {
        viewModel.loadData(keySearch)
    }

    // Both item callbacks pass the model, which may be null, straight to the activity helpers.
    override fun onClickProductItem(view: View, position: Int, model: ProductModel?) {
        lifecycleActivity.openProductDetail(model)
    }

    override fun onClickBuyProductItem(view: View, position: Int, model: ProductModel?) {
        lifecycleActivity.openBuyProduct(model)
    }
}
