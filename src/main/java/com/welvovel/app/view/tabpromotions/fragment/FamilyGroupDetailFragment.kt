/*
 * Shows one family group's members and lets the user add or delete them by phone number. The group
 * id, name and member limits come from the arguments, and initView asks the view model for the
 * member list. onGetListMemberSuccess then fills the header and builds the adapter over listData.
 * The add button, or a picked contact, opens an add dialog, while requestDeleteMember opens a
 * confirmation dialog, and onConfirmPress sends the chosen number to the view model. The add and
 * delete success callbacks then update listData, the count text and the adapter, and show an info
 * dialog.
 */
package com.welvovel.app.view.tabpromotions.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.FamilyGroupDetailListener
import com.welvovel.app.listener.FamilyGroupListener
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.PrefsHelper
import com.welvovel.app.utils.Utilities
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.showDialogFamily
import com.welvovel.app.view.dialog.DialogFamilyGroup
import com.welvovel.app.view.tabpromotions.adapter.FamilyGroupDetailAdapter
import com.welvovel.app.view.tabpromotions.adapter.FamilyGroupItem
import com.welvovel.app.view.tabpromotions.adapter.FamilyGroupMemberItem
import com.welvovel.app.view.tabpromotions.viewmodel.FamilyDialogViewModel
import com.welvovel.app.view.tabpromotions.viewmodel.FamilyGroupDetailViewModel
import com.welvovel.widgets.roundview.RoundTextView
import com.ralvario.bradavio.R

class FamilyGroupDetailFragment : BaseFragment(), FamilyGroupDetailListener, FamilyGroupListener {

    private val layoutId: Int = R.layout.fragment_family_group_detail
    private lateinit var viewModel: FamilyGroupDetailViewModel
    private lateinit var groupId: String
    private lateinit var groupName: String

    /**
     * Replaced by the loaded list in onGetListMemberSuccess; the add and delete callbacks then
     * change that same list in place before notifying the adapter.
     */
    private var listData = mutableListOf<FamilyGroupMemberItem>()
    /**
     * Created only in onGetListMemberSuccess, so the add and delete success callbacks need the
     * member list to have loaded first, or reading this lateinit field throws.
     */
    private lateinit var adapter: FamilyGroupDetailAdapter
    /**
     * Upper limit shown after the slash in the member count, such as "3/5".
     */
    private var maxNumberMember: Int = 0
    private var maxMinMember: Int = 0
    private var sharedViewModel: FamilyDialogViewModel? = null

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * A missing argument leaves an empty id or name, or a limit of 0, rather than null.
     */
    override fun initData() {
        viewModel =
            ViewModelProvider(this@FamilyGroupDetailFragment).get(FamilyGroupDetailViewModel::class.java)
        groupId = arguments?.getString("groupId") ?: ""
        groupName = arguments?.getString("groupName") ?: ""
        maxNumberMember = arguments?.getInt("groupMaxMember") ?: 0
        maxMinMember = arguments?.getInt("groupMinMember") ?: 0
    }

    override fun initView() {
        // The view model gets this fragment as its navigator, and this class implements the
        // success callbacks below.
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
        // Scoped to the activity, not the fragment, so other fragments of the same activity that
        // ask for this view model share the phone number stored in onActivityResult.
        sharedViewModel =
            ViewModelProvider(requireActivity()).get(FamilyDialogViewModel::class.java)
        viewModel.requestGetListMember(groupId,requireContext())

        requireView().findViewById<RoundTextView>(com.ralvario.selfcare.R.id.btn_add_new_member)
            .setOnClickListener {
                lifecycleActivity.showDialogFamily(
                    DialogFamilyGroup.TYPE_ADD_MEMBER,
                    this@FamilyGroupDetailFragment,context?.getString(R.string.add_new_member),
                    null, context?.getString(R.string.phone_number))
            }

        // The layout manager is set here; the adapter is attached only once the member list
        // arrives.
        requireView().findViewById<RecyclerView>(com.ralvario.selfcare.R.id.list_member).layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )

        requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back).setOnClickListener(object  : OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                lifecycleActivity.checkLastStackAndFinish()
            }
        })
    }


    /**
     * data is the phone number from the dialog. The two checks are independent, so a type other
     * than TYPE_ADD_MEMBER or TYPE_ASK does nothing.
     */
    override fun onConfirmPress(data: String, type: Int) {
        Log.e("12768763", data)
        if (type == DialogFamilyGroup.TYPE_ADD_MEMBER) {
            viewModel.requestAddNewMember(groupId, data)
        }
        if (type == DialogFamilyGroup.TYPE_ASK) {
            viewModel.requestDeleteMember(groupId, data)
        }
    }

    /**
     * Writes "reloadMember" to prefs to record a change in membership, appends a row whose action
     * label is the delete string, and refreshes the count.
     */
    override fun onAddMemberSuccess(number: String) {
        PrefsHelper.write("reloadMember",true)
        listData.add(
            FamilyGroupMemberItem(
                number,
                context?.getString(R.string.delete)!!
            )
        )
        // The suffix "s" is added only above one member. For example, 2 members with a limit of 5
        // gives "2/5 " plus the members string plus "s", while 0 or 1 gives no suffix.
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.member_num).text = buildString {
            append("${listData.size}/${maxNumberMember} ")
            append(context?.getString(R.string.members))
            append(if (listData.size > 1) "s" else "")
        }

        // The new row is the last index, so only that position is announced.
        adapter.notifyItemInserted(listData.size - 1)
        lifecycleActivity?.let {
            it.showDialogFamily(
                DialogFamilyGroup.TYPE_INFO, null,
                null,
                context?.getString(R.string.add_member_success), null,
                context?.getString(R.string.ok)
            )
        }
    }

    /**
     * The number must be present in listData. The row is found by its phoneNumber, removed from
     * the list and then removed from the adapter at the same position.
     */
    override fun onDeleteMemberSuccess(number: String) {
        PrefsHelper.write("reloadMember",true)
        val position = listData.indexOfFirst { it.phoneNumber == number }
        listData.removeAt(position)
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.member_num).text = buildString {
            append("${listData.size}/${maxNumberMember} ")
            append(context?.getString(R.string.members))
            append(if (listData.size > 1) "s" else "")
        }
        adapter.removeItem(position)
        lifecycleActivity?.let {
            it.showDialogFamily(
                DialogFamilyGroup.TYPE_INFO, null,
                null,
                context?.getString(R.string.delete_member_success), null,
                context?.getString(R.string.ok)
            )
        }
    }

    /**
     * Opens a TYPE_ASK dialog with this fragment as its listener, with the member's number put in
     * place of {PHONE} in the question and passed as the last argument. onConfirmPress handles
     * TYPE_ASK by requesting the delete.
     */
    override fun requestDeleteMember(member: FamilyGroupMemberItem) {
        //showDialog xac nhan
        lifecycleActivity?.let {
            it.showDialogFamily(
                DialogFamilyGroup.TYPE_ASK, this,
                context?.getString(R.string.delete_member),
                context?.getString(R.string.delete_member_ask)
                    ?.replace("{PHONE}", member.phoneNumber),
                null,
                null, member.phoneNumber
            )
        }
    }

    /**
     * Handles only request code 7 with RESULT_OK: the phone number is read from the returned
     * intent and the add dialog is reopened with it filled in.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 7) {
            if (resultCode == Activity.RESULT_OK) {
                val phoneNumber = Utilities.getPhoneNumberFromIntent(lifecycleActivity, data)
                lifecycleActivity.showDialogFamily(
                    DialogFamilyGroup.TYPE_ADD_MEMBER, this,
                    context?.getString(R.string.add_new_member),
                    null,
                    context?.getString(R.string.phone_number), null, null, phoneNumber
                )
                sharedViewModel?.setData(phoneNumber)
            }
        }
    }


    /**
     * Shows the add button, group name and count, which stay unshown until this point. A new
     * adapter over listData is built on each call, with this fragment as its callBack.
     */
    override fun onGetListMemberSuccess(list: MutableList<FamilyGroupMemberItem>) {
        listData = list
        requireView().findViewById<RoundTextView>(com.ralvario.selfcare.R.id.btn_add_new_member).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.name_group).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.name_group).text = groupName
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.member_num).visibility = View.VISIBLE
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.member_num).text = buildString {
            append("${list.size}/${maxNumberMember} ")
            append(context?.getString(R.string.members))
            append(if (list.size > 1) "s" else "")
        }
        adapter = FamilyGroupDetailAdapter(listData, context!!)
        adapter.callBack = this
        requireView().findViewById<RecyclerView>(com.ralvario.selfcare.R.id.list_member).adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Required by FamilyGroupListener; selecting a group has no effect on this screen.
     */
    override fun onSelectGroupRegister(item: FamilyGroupItem) {
    }
}
