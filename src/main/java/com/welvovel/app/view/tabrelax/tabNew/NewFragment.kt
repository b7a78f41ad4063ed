/*
 * Fragment for the new relax tab that supplies its layout and does no setup of its own.
 */
package com.welvovel.app.view.tabrelax.tabNew

import com.welvovel.app.base.BaseFragment
import com.ralvario.bradavio.R

class NewFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.fragment_relax_new
    override fun initView() {

    }

    override fun initData() {

    }

}
