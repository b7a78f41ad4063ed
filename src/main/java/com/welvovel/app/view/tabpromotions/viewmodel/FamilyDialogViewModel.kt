package com.welvovel.app.view.tabpromotions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared between the group member screen and the family dialog: the number picked for the add
 * member dialog.
 */
class FamilyDialogViewModel : ViewModel() {
    private val mutableData = MutableLiveData<String>()
    val data: LiveData<String> get() = mutableData

    fun setData(value: String?) {
        mutableData.value = value
    }
}
