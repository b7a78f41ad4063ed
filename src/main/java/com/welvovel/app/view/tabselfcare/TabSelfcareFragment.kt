/*
 * Builds the selfcare tab: it inflates fragment_tab_selfcare, tints the status bar and attaches a
 * click handler to each of thirteen buttons. Twelve of the handlers pass a fragment class to
 * AloneFragmentActivity together with the host activity. The stores button calls openNearbyStore
 * instead. The handlers do nothing beyond that hand-off, and the fragment keeps no state besides
 * its view model.
 */
package com.welvovel.app.view.tabselfcare

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.welvovel.app.base.AloneFragmentActivity
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.utils.changeStatusBar
import com.welvovel.app.utils.openNearbyStore
import com.welvovel.widgets.roundview.RoundLinearLayout
import com.welvovel.widgets.roundview.RoundTextView
import com.ralvario.bradavio.R

class TabSelfcareFragment : BaseFragment() {

  /**
   * Assigned in initData; because it is lateinit, reading it before initData has run throws.
   */
  private lateinit var viewModel: TabSelfcareViewModel

  companion object {
    /**
     * The bundle becomes the fragment's arguments only when it is non-null. With no bundle,
     * arguments stay unset, as with a plain constructor call.
     */
    fun newInstance(bundle: Bundle? = null): TabSelfcareFragment {
      val fragment = TabSelfcareFragment()
      if (bundle != null) {
        fragment.arguments = bundle
      }
      return fragment
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_tab_selfcare
  }

  override fun initData() {
    // ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
    // returned across configuration changes for as long as the fragment lives.
    viewModel = ViewModelProvider(this).get(TabSelfcareViewModel::class.java)
  }

  override fun initView() {
    this.getLifecycleActivity().changeStatusBar(true, R.color.status_bar)
    // Button ids come from the com.ralvario.selfcare R class, while the layout and colour come
    // from com.ralvario.bradavio.R. Every listener on this tab sets isCheckLogin to true.
    view!!.findViewById<RoundTextView>(com.ralvario.selfcare.R.id.btnPinPuk).setOnClickListener(object: OnSingleClickListener() {
      override val isCheckLogin: Boolean = true

      // onSingleClick receives the taps that OnSingleClickListener passes on. It hands
      // PinPukFragment to AloneFragmentActivity along with the host activity, which must be
      // attached at that moment.
      override fun onSingleClick(view: View) {
        AloneFragmentActivity.with(this@TabSelfcareFragment.lifecycleActivity!!)
          .start(PinPukFragment::class.java)
      }
    })
    // The handlers differ only in the fragment class they start. Adding a button therefore takes a
    // new id in the layout plus one more block like this.
    view!!.findViewById<RoundTextView>(com.ralvario.selfcare.R.id.btnSubInfo).setOnClickListener(object: OnSingleClickListener() {
      override val isCheckLogin: Boolean = true

      override fun onSingleClick(view: View) {
        AloneFragmentActivity.with(this@TabSelfcareFragment.lifecycleActivity!!)
          .start(SubInfoFragment::class.java)
      }
    })
    view!!.findViewById<RoundTextView>(com.ralvario.selfcare.R.id.btnScatch).setOnClickListener(object: OnSingleClickListener() {
      override val isCheckLogin: Boolean = true

      override fun onSingleClick(view: View) {
        AloneFragmentActivity.with(this@TabSelfcareFragment.lifecycleActivity!!)
          .start(ScratchCardFragment::class.java)
      }
    })
    view!!.findViewById<RoundTextView>(com.ralvario.selfcare.R.id.btnChangeSim).setOnClickListener(object: OnSingleClickListener() {
      override val isCheckLogin: Boolean = true

      override fun onSingleClick(view: View) {
        AloneFragmentActivity.with(this@TabSelfcareFragment.lifecycleActivity!!)
          .start(ChangeSimPreFragment::class.java)
      }
    })

    view!!.findViewById<RoundLinearLayout>(com.ralvario.selfcare.R.id.btnChangeScratchCard).setOnClickListener(object: OnSingleClickListener() {
      override val isCheckLogin: Boolean = true

      override fun onSingleClick(view: View) {
        AloneFragmentActivity.with(this@TabSelfcareFragment.lifecycleActivity!!)
          .start(ChangeScratchCardFragment::class.java)
      }
    })
    view!!.findViewById<RoundLinearLayout>(com.ralvario.selfcare.R.id.btnVolteAct).setOnClickListener(object: OnSingleClickListener() {
      override val isCheckLogin: Boolean = true

      override fun onSingleClick(view: View) {
        AloneFragmentActivity.with(this@TabSelfcareFragment.lifecycleActivity!!)
          .start(VolteActivationFragment::class.java)
      }
    })
    view!!.findViewById<RoundLinearLayout>(com.ralvario.selfcare.R.id.btnActRoam).setOnClickListener(object: OnSingleClickListener() {
      override val isCheckLogin: Boolean = true

      override fun onSingleClick(view: View) {
        AloneFragmentActivity.with(this@TabSelfcareFragment.lifecycleActivity!!)
          .start(ActiveRoamingFragment::class.java)
      }
    })
    view!!.findViewById<RoundLinearLayout>(com.ralvario.selfcare.R.id.btnMDados).setOnClickListener(object: OnSingleClickListener() {
      override val isCheckLogin: Boolean = true

      override fun onSingleClick(view: View) {
        AloneFragmentActivity.with(this@TabSelfcareFragment.lifecycleActivity!!)
          .start(MDadosFragment::class.java)
      }
    })
    view!!.findViewById<RoundLinearLayout>(com.ralvario.selfcare.R.id.btnStores).setOnClickListener(object: OnSingleClickListener() {
      override val isCheckLogin: Boolean = true

      override fun onSingleClick(view: View) {
        // Only this handler skips AloneFragmentActivity: it calls the openNearbyStore extension on
        // the host activity, without the !! that the other handlers use.
        this@TabSelfcareFragment.lifecycleActivity.openNearbyStore()
      }
    })
    view!!.findViewById<RoundLinearLayout>(com.ralvario.selfcare.R.id.btnShareData).setOnClickListener(object: OnSingleClickListener() {
      override val isCheckLogin: Boolean = true

      override fun onSingleClick(view: View) {
        AloneFragmentActivity.with(this@TabSelfcareFragment.lifecycleActivity!!)
          .start(ShareDataFragment::class.java)
      }
    })
    view!!.findViewById<RoundLinearLayout>(com.ralvario.selfcare.R.id.btnInternetVelocity).setOnClickListener(object: OnSingleClickListener() {
      override val isCheckLogin: Boolean = true

      override fun onSingleClick(view: View) {
        AloneFragmentActivity.with(this@TabSelfcareFragment.lifecycleActivity!!)
          .start(InternetVelocityFragment::class.java)
      }
    })
    view!!.findViewById<RoundLinearLayout>(com.ralvario.selfcare.R.id.btnQReSIM).setOnClickListener(object: OnSingleClickListener() {
      override val isCheckLogin: Boolean = true

      override fun onSingleClick(view: View) {
        AloneFragmentActivity.with(this@TabSelfcareFragment.lifecycleActivity!!)
          .start(QReSIMFragment::class.java)
      }
    })
    view!!.findViewById<RoundLinearLayout>(com.ralvario.selfcare.R.id.btnUnlockScratch).setOnClickListener(object: OnSingleClickListener() {
      override val isCheckLogin: Boolean = true

      override fun onSingleClick(view: View) {
        AloneFragmentActivity.with(this@TabSelfcareFragment.lifecycleActivity!!)
          .start(UnlockScratchCardFragment::class.java)
      }
    })
  }

  /**
   * Only delegates to BaseFragment, so returning to this tab triggers no reload in this fragment.
   */
  override fun onResume() {
    super.onResume()
  }

  fun autoFetchData() {}
}
