/*
 * Shows the user's fixed-broadband accounts in a list and lets them add one through an OTP dialog
 * or remove one after a yes/no confirmation. The fragment creates AccountManagerViewModel,
 * registers itself as the navigator, and starts the first load. The view model then answers
 * through updateItem and the loadFinished and loadError hooks. A MultipleStatusView switches
 * between loading, content, empty and error screens. The add button is hidden while a load runs
 * and is shown again, and repositioned, by setupButtonAddAccount depending on whether the list
 * ended up empty.
 */
package com.welvovel.app.view.fixedbroadband

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.AccountManagerFbbAdapterListener
import com.welvovel.app.listener.AccountManagerFbbNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.PositiveAddAccountFbbListener
import com.welvovel.app.listener.PositiveListener
import com.welvovel.app.model.AccountFbbModel
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.gone
import com.welvovel.app.utils.visible
import com.welvovel.app.view.adapter.AccountManagerFbbAdapter
import com.welvovel.app.view.dialog.DialogAddAccountFbb
import com.welvovel.app.view.dialog.DialogConfirm
import com.welvovel.widgets.MultipleStatusView
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ralvario.bradavio.R

class AccountManagerFragment : BaseFragment(), AccountManagerFbbNavigator,
    AccountManagerFbbAdapterListener {
    override fun getLayoutId() = R.layout.fragment_account_manager_fbb
    lateinit var viewModel: AccountManagerViewModel

    /**
     * initView reads viewModel straight away, so this must run first or the lateinit access
     * throws.
     */
    override fun initData() {
        viewModel = ViewModelProvider(this).get(AccountManagerViewModel::class.java)
    }

    override fun initView() {
        // The activity and navigator are set before loadData is called at the end of initView, so
        // the first response already has a view to report to; with a null navigator the view
        // model's navigator?.calls would do nothing.
        viewModel.setActivity(lifecycleActivity)
        viewModel.navigator = this
        requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    checkLastStackAndFinish(lifecycleActivity)
                }
            })
        requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view)
            .setOnRetryClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    retryLoadData()
                }
            })

        requireView().findViewById<FloatingActionButton>(com.ralvario.selfcare.R.id.fab)
            .setOnClickListener(object : OnSingleClickListener() {
                override val isCheckNetwork = true
                override fun onSingleClick(view: View) {
                    // A fresh dialog is built on every tap; its listener forwards the typed
                    // account and OTP to addAccount and dismisses the dialog itself, so the
                    // request continues without it.
                    val dialogAddFbb = DialogAddAccountFbb()
                    dialogAddFbb.isCancelable = true
                    dialogAddFbb.positiveAddAccountListener = object : PositiveAddAccountFbbListener {
                        override fun onPositive(account: String?, otp: String) {
                            viewModel.addAccount(account, otp)
                            dialogAddFbb.dismiss()
                        }
                    }
                    dialogAddFbb.show(requireActivity().supportFragmentManager, javaClass.canonicalName)
                }
            })

        // The adapter is attached before loadData is called, and setHasStableIds(true) requires
        // AccountManagerFbbAdapter to return a distinct id per row from getItemId.
        adapter = AccountManagerFbbAdapter()
        adapter.listener = this
        adapter.setHasStableIds(true)
        val linearLayoutManager = CustomLinearLayoutManager(lifecycleActivity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).layoutManager =
            linearLayoutManager
        requireView().findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).itemAnimator =
            DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(com.ralvario.selfcare.R.id.recycler_view).adapter = adapter
        adapter.notifyDataSetChanged()
        addListener()

        // Shows the loading screen and hides the add button until loadFinished or loadEmpty shows
        // it again.
        loadBegin()
        viewModel.loadData()
    }

    override fun autoOffWipeRefresh() {
    }

    override fun onClickRemoveAccount(view: View, position: Int, model: AccountFbbModel?) {
        // Does nothing when isCanShowDialog() returns false, so no confirmation is opened.
        if (!isCanShowDialog()) return

        val dialogConfirm = DialogConfirm.newInstance(
            getString(R.string.title_popup_remove_account_fbb),
            getString(R.string.msg_popup_remove_account_fbb),
            0,
            resNegativeLabel = R.string.no,
            resPositiveLabel = R.string.yes
        )
        dialogConfirm.isCancelable = true
        dialogConfirm.positiveListener = object : PositiveListener<Any?> {
            override fun onPositive(result: Any?) {
                // The row is dropped locally as soon as the user confirms, using the position
                // captured at click time, before the server has answered. A successful delete then
                // reloads the list from the server; a failed one leaves the row out until the next
                // load.
                adapter.removeItem(position)
                adapter.notifyDataSetChanged()
                viewModel.removeAccount(model?.account)
            }
        }
        dialogConfirm.show(requireActivity().supportFragmentManager, javaClass.canonicalName)
    }

    private lateinit var adapter: AccountManagerFbbAdapter

    override fun updateItem(items: List<AccountFbbModel>?) {
        // A callback that arrives before initView has created the adapter is ignored rather than
        // throwing UninitializedPropertyAccessException.
        if (this::adapter.isInitialized) adapter.updateItems(items)
    }

    override fun loadBegin() {
        requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showLoading()
        requireView().findViewById<FloatingActionButton>(com.ralvario.selfcare.R.id.fab).gone()
    }

    override fun loadEmpty() {
        requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showEmpty(
            R.layout.layout_no_ffb_account
        )
        setupButtonAddAccount(true)
    }

    override fun loadError() {
        // When rows are already shown, a failed load keeps them on screen, and the error screen
        // appears only for an empty list. The add button is not re-shown here, so after loadBegin
        // hid it, it stays hidden until a later successful load.
        if (this::adapter.isInitialized && adapter.itemCount > 0) {
            requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showContent()
        } else {
            requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view)
                .showErrorOrNoNetwork()
        }
    }

    override fun loadFinished() {
        // The screen is chosen from the adapter's current item count, not from the response. For
        // example, a response whose listAccount is empty or fails to parse leaves 0 items and
        // leads to the empty screen with the button moved.
        if (this::adapter.isInitialized && adapter.itemCount > 0) {
            requireView().findViewById<MultipleStatusView>(com.ralvario.selfcare.R.id.multi_status_view).showContent()
            setupButtonAddAccount(false)
        } else {
            loadEmpty()
        }
    }

    override fun retryLoadData() {
        // Same sequence as the first load: loading screen and hidden button, then a new request.
        loadBegin()
        viewModel.loadData()
    }

    /**
     * With empty = true, the button's top is pinned 130dp below the top of multi_status_view and
     * its start 16dp from the parent's start, placing it inside the empty-state area. With false,
     * both constraints are cleared, so it falls back to whatever other constraints the layout
     * gives it. Either way the current layout is cloned first, so only these two sides change.
     */
    private fun setupButtonAddAccount(empty: Boolean) {
        val constraintSet = ConstraintSet()
        if (empty) {
            constraintSet.apply {
                clone(requireView().findViewById<ConstraintLayout>(com.ralvario.selfcare.R.id.layout_root))
                clear(R.id.fab, ConstraintSet.START)
                clear(R.id.fab, ConstraintSet.TOP)

                connect(
                    R.id.fab,
                    ConstraintSet.TOP,
                    R.id.multi_status_view,
                    ConstraintSet.TOP,
                    SizeUtils.dp2px(130f)
                )

                connect(
                    R.id.fab,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    SizeUtils.dp2px(16f)
                )
                applyTo(requireView().findViewById<ConstraintLayout>(com.ralvario.selfcare.R.id.layout_root))
            }
        } else {
            constraintSet.apply {
                clone(requireView().findViewById<ConstraintLayout>(com.ralvario.selfcare.R.id.layout_root))
                clear(R.id.fab, ConstraintSet.START)
                clear(R.id.fab, ConstraintSet.TOP)
                applyTo(requireView().findViewById<ConstraintLayout>(com.ralvario.selfcare.R.id.layout_root))
            }
        }
        requireView().findViewById<FloatingActionButton>(com.ralvario.selfcare.R.id.fab).visible()
    }
}
