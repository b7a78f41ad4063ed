package com.welvovel.app.view.tabrelax.clip

/**
 * How a clip view model hands an answer to its fragment: a key naming the answer and its JSON.
 */
interface OnActionCallBack {
    fun onCallBack(key: String, data: Any)
}
