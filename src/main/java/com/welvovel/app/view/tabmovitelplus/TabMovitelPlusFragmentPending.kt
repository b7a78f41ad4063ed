/*
 * Shows a static placeholder tab from its own layout; it only sets the status bar and loads no
 * data.
 */
package com.welvovel.app.view.tabmovitelplus

import android.os.Bundle
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.utils.changeStatusBar
import com.ralvario.bradavio.R

class TabMovitelPlusFragmentPending : BaseFragment() {

    companion object {
        fun newInstance(bundle: Bundle? = null): TabMovitelPlusFragmentPending {
            return TabMovitelPlusFragmentPending().apply { if (bundle != null) arguments = bundle }
        }
    }

    override fun getLayoutId() = R.layout.fragment_tab_movitel_plus_pending

    override fun initView() {
        // This passes false where TabMovitelPlusFragment passes true.
        changeStatusBar(lifecycleActivity, false, R.color.status_bar)
    }

    override fun initData() {
    }
}
