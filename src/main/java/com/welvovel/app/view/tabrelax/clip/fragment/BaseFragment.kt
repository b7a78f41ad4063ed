/*
 * Base class for fragments that are backed by a ViewModel. onCreateView inflates getLayoutId(),
 * gets a T scoped to this fragment from ViewModelProvider, and registers the fragment as the
 * model's callback. After that, initData runs in onViewCreated and initViews in onActivityCreated,
 * so a subclass can use the root view and mModel in both. Views looked up with a click event play
 * a grow-fade animation when tapped and then go to clickView.
 */
package com.welvovel.app.view.tabrelax.clip.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.R
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.view.tabrelax.clip.OnActionCallBack
import com.welvovel.app.view.tabrelax.clip.viewmodel.BaseViewModel

abstract class BaseFragment<T : BaseViewModel> : Fragment(), View.OnClickListener,
    OnActionCallBack {
    /**
     * Set in onAttach; any read before the fragment is attached throws.
     */
    protected lateinit var mContext: Context
    internal lateinit var mModel: T
    private lateinit var rootView: View
    private var callBack: OnActionCallBack? = null
    var isFirst: Boolean? = null
    val lifecycleActivity: FragmentActivity? get() = activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(getLayoutId(), container, false)
        // The model is scoped to this fragment, so it survives configuration changes but is
        // fetched again on each onCreateView.
        mModel = ViewModelProvider(this).get(classViewModel())
        mModel!!.setCallBack(this)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    protected abstract fun getLayoutId(): Int
    protected abstract fun classViewModel(): Class<T>
    protected abstract fun initData()
    protected abstract fun initViews()
    fun setCallBack(callBack: OnActionCallBack) {
        this.callBack = callBack
    }

    /**
     * The event argument only acts as a flag: when it is non-null, the listener that gets
     * installed is always this fragment, not event. If the id is missing, null is returned as G.
     */
    fun <G : View?> findViewById(id: Int, event: View.OnClickListener?): G {
        val view = rootView.findViewById<G>(id)
        if (view != null && event != null) {
            view.setOnClickListener(this)
        }
        return view
    }

    fun <J : View?> findViewById(id: Int): J {
        return findViewById(id, null)
    }

    override fun onClick(v: View) {
        // Plays the grow-fade-in animation on the tapped view before dispatching it.
        v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.abc_grow_fade_in_from_bottom))
        clickView(v, v.id)
    }

    /**
     * Receives the tapped view and its id after the animation; its body here is empty.
     */
    protected fun clickView(v: View, id: Int) {}
    protected fun notify(msg: String?) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
    }
}
