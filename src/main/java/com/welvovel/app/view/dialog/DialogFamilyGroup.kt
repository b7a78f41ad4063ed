/*
 * Shows one shared dialog layout in one of five modes, chosen by `type`: creating a group, adding
 * a member, confirming a question, showing info, or picking from a list of groups. Callers set the
 * public fields (type, texts, data, dataEdtText, listData, listener) before showing it, because
 * onViewCreated reads them once to set which views are visible and what they say. The confirm
 * button sends either the trimmed edit text or `data` to listener.onConfirmPress along with the
 * mode. In list mode, taps on an item reach onSelectRegiserListener, which forwards them to
 * listener.onSelectGroupRegister.
 */
package com.welvovel.app.view.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.listener.FamilyGroupListener
import com.welvovel.app.listener.SelectFamilyGroupListener
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.Utilities
import com.welvovel.app.utils.openChooseContact
import com.welvovel.app.utils.showDialogLogin
import com.welvovel.app.utils.defaultWidthDialog
import com.welvovel.app.utils.lifecycleActivity
import com.welvovel.app.view.tabpromotions.adapter.FamilyGroupItem
import com.welvovel.app.view.tabpromotions.adapter.SelectGroupAdater
import com.welvovel.app.view.tabpromotions.viewmodel.FamilyDialogViewModel
import com.welvovel.widgets.roundview.RoundEditText
import com.welvovel.widgets.roundview.RoundLinearLayout
import com.welvovel.widgets.roundview.RoundTextView
import com.ralvario.bradavio.R

/**
 * Implements SelectFamilyGroupListener so that, in list mode, the dialog itself can be the
 * adapter's item callback.
 */
class DialogFamilyGroup : DialogFragment(), SelectFamilyGroupListener {
    var listener: FamilyGroupListener? = null
    /**
     * Compared against the companion constants; a value outside 0..4 matches no branch, so every
     * view keeps its visibility from the layout XML.
     */
    var type: Int = TYPE_CREATE
    var content: String? = null
    var title: String? = null
    var btnPosLabel: String? = null
    var data: String? = null
    var label: String? = null
    /**
     * Prefills the edit field only in TYPE_ADD_MEMBER, and only when non-empty.
     */
    var dataEdtText: String? = null
    /**
     * Only read in TYPE_INFO, where confirming also opens the login dialog before dismissing.
     */
    var logout: Boolean = false
    private var sharedViewModel: FamilyDialogViewModel? = null
    private val widthDialog by lazy { defaultWidthDialog() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_family_group, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialogRoot: RoundLinearLayout = view.findViewById(R.id.dialog_root)
        val btnConfirm: RoundTextView = view.findViewById(R.id.btn_confirm)
        val btnCancel: RoundTextView = view.findViewById(R.id.btn_cancel)
        val edtFamily: RoundEditText = view.findViewById(R.id.edit_family)
        val labelEdt: AppCompatTextView = view.findViewById(R.id.label_edit)
        val dialogTitle: AppCompatTextView = view.findViewById(R.id.dialog_title)
        val dialogContent: AppCompatTextView = view.findViewById(R.id.dialog_content)
        val layoutButton: LinearLayout = view.findViewById(R.id.layout_button)
        val listItem: RecyclerView = view.findViewById(R.id.list_item_group)
        val layoutEdit: RoundLinearLayout = view.findViewById(R.id.layout_edit)
        val ivChooseContact: AppCompatImageView = view.findViewById(R.id.iv_choose_contact)

        // Bound to viewLifecycleOwner so it stops with the view; LiveData delivers its current
        // value once the view is started, which is after the dataEdtText prefill below, so a held
        // value replaces that text.
        sharedViewModel?.data?.observe(viewLifecycleOwner) {
            Log.e("1232345435", it)
            edtFamily.setText(it)
        }

        // The mode checks are independent ifs, and each sets only some views; views a branch
        // leaves out (for example ivChooseContact in TYPE_INFO and TYPE_ASK) keep their layout
        // defaults.
        if (type == TYPE_INFO) {
            btnCancel.visibility = View.GONE
            edtFamily.visibility = View.GONE
            layoutEdit.visibility = View.GONE
            labelEdt.visibility = View.GONE
            dialogTitle.visibility = View.GONE
            dialogContent.visibility = View.VISIBLE
            listItem.visibility = View.GONE
        }
        if (type == TYPE_CREATE) {
                btnCancel.visibility = View.VISIBLE
                edtFamily.visibility = View.VISIBLE
                layoutEdit.visibility = View.VISIBLE
                ivChooseContact.visibility = View.GONE

                labelEdt.visibility = View.VISIBLE
                dialogTitle.visibility = View.VISIBLE
                dialogContent.visibility = View.GONE
                listItem.visibility = View.GONE

            }

        if (type == TYPE_ASK) {
            btnCancel.visibility = View.VISIBLE
            labelEdt.visibility = View.GONE
            dialogTitle.visibility = View.VISIBLE
            dialogContent.visibility = View.VISIBLE
            edtFamily.visibility = View.GONE
            layoutEdit.visibility = View.GONE
            listItem.visibility = View.GONE

        }
        if (type == TYPE_ADD_MEMBER) {

            btnCancel.visibility = View.VISIBLE
            edtFamily.visibility = View.VISIBLE
            layoutEdit.visibility = View.VISIBLE
            ivChooseContact.visibility = View.VISIBLE

            dialogTitle.visibility = View.VISIBLE
            dialogContent.visibility = View.GONE
            labelEdt.visibility = View.VISIBLE
            listItem.visibility = View.GONE
            if (!dataEdtText.isNullOrEmpty()) {
                edtFamily.setText(dataEdtText)
            }


        }

        // The whole button row is hidden, so picking an item is the only response inside the
        // dialog; the adapter is built from listData at this moment.
        if (type == TYPE_LIST) {
            layoutButton.visibility = View.GONE
            edtFamily.visibility = View.GONE
            layoutEdit.visibility = View.GONE
            dialogTitle.visibility = View.VISIBLE
            dialogContent.visibility = View.GONE
            labelEdt.visibility = View.GONE
            listItem.visibility = View.VISIBLE
            listItem.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = SelectGroupAdater(listData)
            adapter?.setCallBack(this)
            listItem.adapter = adapter
            adapter?.notifyDataSetChanged()
        }


        // Each override applies only when non-empty; otherwise the text from the layout stays.
        if (!content.isNullOrEmpty()) {
            dialogContent.text = content
        }
        if (!title.isNullOrEmpty()) {
            dialogTitle.text = title
        }
        if (!label.isNullOrEmpty()) {
            labelEdt.text = label
        }
        if (!btnPosLabel.isNullOrEmpty()) {
            btnConfirm.text = btnPosLabel
        }

        // The dialog is dismissed before the contact picker is launched; onActivityResult checks
        // for the same request code.
        ivChooseContact.setOnClickListener {
            dismiss()
            // 7 is the request code of the contact picker
            openChooseContact(lifecycleActivity, 7)
        }

        // In TYPE_CREATE and TYPE_ADD_MEMBER, " Home " is sent as "Home", while "   " sends
        // nothing; in TYPE_ASK, `data` is sent only if non-null; every mode then dismisses.
        btnConfirm.setOnClickListener {
            if (type == TYPE_CREATE || type == TYPE_ADD_MEMBER) {
                if (!edtFamily.text.isNullOrEmpty() && edtFamily.text!!.trim().isNotEmpty()) {
                    Log.e("1323", "45365465")
                    listener?.onConfirmPress(edtFamily.text!!.trim().toString(), type)

                }
            }
            if (type == TYPE_ASK && data != null) {

                listener?.onConfirmPress(data!!, type)
            }
            if (type == TYPE_INFO && logout) {

                showDialogLogin(lifecycleActivity)

            }
            dismiss()

        }

        btnCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
    }



    /**
     * Mode codes; the chosen one is passed back as the second argument of onConfirmPress.
     */
    companion object {
        val TYPE_CREATE = 0
        val TYPE_ADD_MEMBER = 1
        val TYPE_LIST = 2
        val TYPE_ASK = 3
        val TYPE_INFO = 4
    }

    private var adapter: SelectGroupAdater? = null
    /**
     * Read only when the view is created in TYPE_LIST, so later assignments do not reach the
     * adapter already shown.
     */
    var listData: List<FamilyGroupItem> = ArrayList()
  

    /**
     * Only request code 7 with RESULT_OK extracts a phone number from the returned intent, and
     * here it is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("67567", requestCode)
        Log.e("67567", resultCode)
        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            Log.e("123", Utilities.getPhoneNumberFromIntent(lifecycleActivity, data))
        }
        
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing after the host has saved its
     * state does not throw, though this transaction may be lost on restore; any exception is
     * printed rather than passed to the caller.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {

            e.printStackTrace()
        } catch (e: Exception) {

            e.printStackTrace()
        }

    }

    /**
     * Forwards the tapped group to the listener without dismissing the dialog.
     */
    override fun onSelectRegiserListener(item: FamilyGroupItem) {
        Log.e("select_group", item)
        listener?.onSelectGroupRegister(item)
    }

   
}
