/*
 * Drives a form where the user asks to block or unblock a fixed-broadband line, then submits it
 * with three identity photos, a contact number and an SMS one-time code. initData takes a
 * parcelable model from the arguments and hands it to the view model. initView then picks block or
 * unblock mode from whichever reason list is non-empty, fills the reason spinner and wires the
 * click handlers. Each photo tap stores a slot number in type and goes through the camera
 * permission check to the camera. onActivityResult uses that slot to decide which base64 image
 * field of the view model to fill. Resending the code registers an SMS user-consent receiver whose
 * consent screen returns the code to onActivityResult under request code 10, where it is written
 * into the code field.
 */
package com.welvovel.app.view.fixedbroadband

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Selection
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider

import com.welvovel.app.base.BaseFragment
import com.welvovel.app.broadcast.SmsBroadcastReceiver
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.FTTHPaymentNavigatorBlock
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.FTTHPaymentModel
import com.welvovel.app.model.SpinnerModel
import com.welvovel.app.network.api.response.ListReasonPrepaidMonthResponse
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.Utilities
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.fetchOTPCode
import com.welvovel.app.utils.getFileExtentsion
import com.welvovel.app.utils.hideKeyboard
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showToast
import com.welvovel.app.utils.startSmsUserConsent
import com.welvovel.app.utils.toBase64
import com.welvovel.app.view.adapter.SpinnerAdapter
import com.welvovel.widgets.roundview.RoundTextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.image.compressor.Compressor
import com.ralvario.selfcare.R

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Fragment that also serves as the view model's navigator. The form state that the submit handler
 * checks lives in the view model: chosen reason, base64 images, file extensions and action type.
 */
class FTTHPaymentFragmentBlock : BaseFragment(), FTTHPaymentNavigatorBlock {

    /**
     * Assigned in initData. initView and every handler dereference it, so any access before
     * initData has run throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: FTTHPaymentViewModelBlock
    /**
     * Model read from the arguments. It stays null when the argument is absent, and
     * initializeSpinner dereferences it with !! whenever a reason list has entries.
     */
    private var data: FTTHPaymentModel? = null
    private var currentProduct: SpinnerModel? = null
    private var discountText: TextView? = null
    private var monthText: TextView? = null
    /**
     * Reason counts taken from the view model's model, 0 when the model or the list is null. They
     * choose the mode in initView and the list source in initializeSpinner.
     */
    var sizeUnblock = 0
    var sizeBlock = 0
    private lateinit var spinnerAdapterProduct: SpinnerAdapter
    private var adapterReason: ArrayAdapter<String>? = null
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null
    private var ftthPayment: FTTHPaymentModel? = null
    private var isGetDaySuccess = false
    /**
     * Photo slot that the next camera or gallery result fills: 1 front, 2 back, 3 portrait. It
     * stays -1 until a photo is tapped.
     */
    private var type = -1
    private  var isRadioBtn = 1
    /**
     * Backing list for the reason spinner. Position 0 is always the placeholder entry with id -1.
     */
    private val listProductFilter: ArrayList<SpinnerModel> = arrayListOf()
    override fun initData() {
        viewModel = ViewModelProvider(this).get(FTTHPaymentViewModelBlock::class.java)
        if (arguments != null) {
            try {
                data = requireArguments().getParcelable("KEY_DATA_FTTH")
                // The !! throws when the parcelable is missing. The catch below logs it, and
                // viewModel.dataModel keeps whatever value it already had.
                viewModel.dataModel = data!!

            } catch (e: Exception) {
                safeLog(e)

            }
        }

    }

    /**
     * Set by createImageFile just before the camera intent starts, and read when result 105 comes
     * back. Reading it before any capture has started throws, because it is lateinit.
     */
    private lateinit var currentPhotoPath: String
    override fun initView() {
        viewModel.activity = lifecycleActivity
        viewModel.navigator = this
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. Because it stays enabled, every back press lands here. It only hides the
        // payment overlay when that overlay is showing.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (requireView().findViewById<ConstraintLayout>(R.id.prepaid_ftth_payment_view).visibility == View.VISIBLE) {
                     requireView().findViewById<ConstraintLayout>(R.id.prepaid_ftth_payment_view).visibility = View.GONE
                }
            }
        })
        // Prefills the contact number with the account's own number. The submit checks below still
        // apply to it.
        requireView().findViewById<AppCompatEditText>(R.id.edtPhoneNumber_block_ftth).setText(AccountBusiness.getInstance().getPhoneNumber())

        sizeBlock = viewModel.dataModel?.lstReasonBlock?.size ?: 0

        sizeUnblock = viewModel.dataModel?.lstReasonUnblock?.size ?: 0

        // Block mode wins when both lists have entries, and valueActionType becomes 1 (block) or 2
        // (unblock). When both lists are empty, neither radio button is hidden and valueActionType
        // is left as it was.
        if (sizeBlock > 0) {
            requireView().findViewById<RadioButton>(R.id.btn_unblock_ftth).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.btn_block_ftth).isChecked = true
            viewModel.valueActionType = 1
        } else if (sizeUnblock > 0) {
            requireView().findViewById<RadioButton>(R.id.btn_block_ftth).visibility = View.GONE
            requireView().findViewById<RadioButton>(R.id.btn_unblock_ftth).isChecked = true
            viewModel.valueActionType = 2
        }

        // initializeSpinner reads sizeBlock and sizeUnblock, so it must run after they are set
        // above.
        initializeSpinner()
        initEvents()
    }
    private fun initEvents() {
        requireView().findViewById<AppCompatImageView>(R.id.btn_back).setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                checkLastStackAndFinish(lifecycleActivity)
            }
        })
        // type is set before the permission check so that the later activity result knows which
        // image view and view model field to fill.
        requireView().findViewById<ImageView>(R.id.iv_photo_frontal_ftth).setOnClickListener {
            type=1
            openMenuPhoto()
        }
        requireView().findViewById<ImageView>(R.id.iv_back_side_ftth).setOnClickListener {
            type=2
            openMenuPhoto() }
        requireView().findViewById<ImageView>(R.id.iv_protrait_ftth).setOnClickListener {
            type=3
            openMenuPhoto()
        }
        requireView().findViewById<AppCompatImageView>(R.id.btn_back).setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                checkLastStackAndFinish(lifecycleActivity)
            }
        })
        // The receiver is registered before the code is requested, so the SMS that arrives in
        // reply is caught. The !! on isdn throws when the model has no isdn.
        requireView().findViewById<AppCompatTextView>(R.id.label_resend_otp_share_data_block)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    registerSmsReceiver()
                    requireView().findViewById<AppCompatTextView>(R.id.label_resend_otp_share_data_block).setText(
                        R.string.label_resend_otp
                    )
                    val destinationFormat = AccountBusiness.getInstance().getPhoneNumberWithoutZero()
                    viewModel.requestOtp(destinationFormat, 12,
                        viewModel.dataModel?.isdn!!
                    )
                    hideKeyboard(lifecycleActivity)
                }
            })
        // The checks run in order, and the first one that fails shows a toast and stops: front
        // photo, back photo, portrait photo, reason still on the placeholder, number shorter than
        // 9 characters, invalid number, code shorter than 6 characters.
        requireView().findViewById<RoundTextView>(R.id.btn_click_block_unblock).setOnClickListener(){

            val choose =  viewModel?.reasonName
            val label_choose_reason = requireContext().getString(R.string.label_choose_reason_block_unblock)

            lifecycleActivity?.let { hideKeyboard(it) }

            if (StringUtils.isEmpty(viewModel?.encodeImageFront)) {
                lifecycleActivity.showToast(
                    null, R.string.empty_photo_front,
                    R.drawable.ic_toast_warning
                )
                return@setOnClickListener
            }

            if (StringUtils.isEmpty(viewModel?.encodeImageBack)) {
                lifecycleActivity.showToast(
                    null, R.string.empty_photo_back,
                    R.drawable.ic_toast_warning
                )
                return@setOnClickListener
            }

            if (StringUtils.isEmpty(viewModel?.encodeImagePortait)) {
                lifecycleActivity.showToast(
                    null, R.string.empty_photo_portrait,
                    R.drawable.ic_toast_warning
                )
                return@setOnClickListener
            }


            // reasonName holds the title of the selected spinner entry, so matching the
            // placeholder text means no real reason was picked.
            if (choose == requireContext().getString(R.string.label_choose_reason_block_unblock)) {
                lifecycleActivity.showToast(
                    null, R.string.msg_choose_block_unblock_empty,
                    R.drawable.ic_toast_warning
                )
                return@setOnClickListener
            }

            // Length is counted in characters of the raw text. For example, "12345678" has 8
            // characters and is rejected before the format check runs.
            if (requireView().findViewById<AppCompatEditText>(R.id.edtPhoneNumber_block_ftth).text!!.length < 9) {
                lifecycleActivity.showToast(
                    null, R.string.msg_contact_name_empty,
                    R.drawable.ic_toast_warning
                )
                return@setOnClickListener
            }


            if (Utilities.isInvalidPhoneNumber(requireView().findViewById<AppCompatEditText>(R.id.edtPhoneNumber_block_ftth).text.toString())) {
                lifecycleActivity.showToast(
                    null, R.string.msg_phone_number_invalid,
                    R.drawable.ic_toast_warning
                )
                return@setOnClickListener
            }

            // Any text of at least 6 characters passes here. The code itself is checked only by
            // the view model's request.
            if (requireView().findViewById<AppCompatEditText>(R.id.edit_otp_ftth_block_unblock).text!!.length < 6) {
                lifecycleActivity.showToast(null, R.string.msg_otp_empty, R.drawable.ic_toast_warning)
                return@setOnClickListener
            }

            // Sends the code text and the contact number as typed. The images, reason and action
            // type are already held by the view model.
            viewModel.onSubmidRequestBlockUnblock(requireView().findViewById<AppCompatEditText>(R.id.edit_otp_ftth_block_unblock).text.toString(),requireView().findViewById<AppCompatEditText>(R.id.edtPhoneNumber_block_ftth).text.toString())



        }

    }

    /**
     * Starts the user-consent listener for messages from the configured sender and registers a
     * receiver for SMS_RETRIEVED_ACTION. Passing SmsRetriever.SEND_PERMISSION means only
     * broadcasts from senders that hold that permission are delivered. On success the consent
     * intent is launched with request code 10, which onActivityResult handles.
     */
    private fun registerSmsReceiver() {
        // Drop the receiver of an earlier request before registering a new one
        if (smsBroadcastReceiver != null) {
            unregisterSmsReceiver()
        }
        startSmsUserConsent(lifecycleActivity, ConfigBusiness.getInstance().getAliasMovitel())
        smsBroadcastReceiver = SmsBroadcastReceiver()
        smsBroadcastReceiver!!.setSmsBroadcastReceiverListener(object :
            SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent?) {
                // isCanShowDialog comes from the base class. When it is false or the intent is
                // null, the retrieved message is dropped.
                if (isCanShowDialog && intent != null) {
                    KeyboardUtils.hideSoftInput( requireView().findViewById<AppCompatEditText>(R.id.edit_pass_otp))
                    startActivityForResult(intent, 10)
                }
            }

            override fun onFailure() {}
        })
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        lifecycleActivity?.registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    /**
     * unregisterReceiver throws when the receiver is not registered, for example when the view is
     * destroyed without a resend tap. The exception is logged so teardown goes on.
     */
    private fun unregisterSmsReceiver() {
        try {
            lifecycleActivity?.unregisterReceiver(smsBroadcastReceiver)
        } catch (e: Exception) {
            safeLog(e)
        }
    }

    /**
     * The receiver is removed before the view goes away, because its listener calls requireView.
     */
    override fun onDestroyView() {
        unregisterSmsReceiver()
        super.onDestroyView()
    }

    /**
     * Builds the spinner entries from the reasons of the current mode. Each reason gets its index
     * in the source list as its id. For example, block reasons ["A","B"] give [(-1, placeholder),
     * (0, "A"), (1, "B")], and selecting position 2 sets reasonName to "B".
     */
    private fun initializeSpinner() {
        listProductFilter.clear()
        listProductFilter.add(SpinnerModel(-1, requireContext().getString(R.string.label_choose_reason_block_unblock)));

        if (sizeBlock > 0){
            data!!.apply {
                lstReasonBlock?.forEachIndexed { index, s ->
                    println(s)
                    listProductFilter.add(SpinnerModel(index, s))
                }
            }

        }else if(sizeUnblock > 0){
            data!!.apply {
                if(data?.lstReasonUnblock != null){
                    lstReasonUnblock?.forEachIndexed { index, s ->
                        println(s)
                        listProductFilter.add(SpinnerModel(index, s))
                    }
                }else{
                    // When the unblock list on data is null, the only entry added after the
                    // placeholder is one with an empty title.
                    listProductFilter.add(SpinnerModel(-1,""))
                }
            }


        }
        spinnerAdapterProduct = SpinnerAdapter(
            requireActivity(),
            R.layout.item_spinner,
            listProductFilter
        )
        // The same row layout is used for the closed spinner and for its drop-down rows.
        spinnerAdapterProduct.setDropDownViewResource(R.layout.item_spinner) // The drop down view

        requireView().findViewById<AppCompatSpinner>(R.id.spinner_choose_product_ftth).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    pos: Int,
                    l: Long
                ) {
                    Log.i("spinner_choose_product.onItemSelected $pos - $l")
                    // toString on a null title yields the text "null", so reasonName is never null
                    // once an item has been selected.
                    val model = spinnerAdapterProduct.getItem(pos)
                    viewModel.reasonName = model?.title.toString()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

        requireView().findViewById<AppCompatSpinner>(R.id.spinner_choose_product_ftth).setAdapter(
            spinnerAdapterProduct
        )
        spinnerAdapterProduct.notifyDataSetChanged()

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled consent, camera or picker changes
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK) {

            // 10: SMS user consent, 101: picked image, 105: camera capture
            if (requestCode == 10) {
                // fetchOTPCode pulls the code out of the full message text. If nothing is
                // extracted, the code field is left untouched.
                val message = data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                val otp = fetchOTPCode(message)
                if (StringUtils.isNotEmpty(otp)) {
                    lifecycleActivity?.runOnUiThread {
                        val editText = requireView().findViewById<AppCompatEditText>(R.id.edit_otp_ftth_block_unblock)
                        editText.setText(otp)
                        // Moves the cursor to the end of the inserted code.
                        Selection.setSelection(editText.text, editText.text!!.length)
                    }
                }
            } else {
                when (requestCode) {

                    101 -> {
                        // Without a content Uri the whole result is ignored.
                        val uri = data?.data ?: return
                       // Each slot shows a preview with Glide, decodes the full image through the
                       // content resolver, stores it as base64 and takes its extension from the
                       // Uri, with "jpg" as the default. This branch handles only slots 1 and 2.
                       when (type) {
                            1 -> {
                                Glide.with(requireContext())
                                    .load(uri)
                                    .into(requireView().findViewById<ImageView>(R.id.iv_photo_frontal_ftth))
                                val bitmap = MediaStore.Images.Media.getBitmap(
                                    requireContext().contentResolver,
                                    uri
                                )
                                viewModel.encodeImageFront = bitmap.toBase64()
                                viewModel.extensionFront = (
                                    requireContext().getFileExtentsion(uri)
                                        ?: "jpg"
                                )
                            }
                            2 -> {
                                Glide.with(requireContext())
                                    .load(uri)
                                    .into(requireView().findViewById<ImageView>(R.id.iv_back_side_ftth))
                                val bitmap = MediaStore.Images.Media.getBitmap(
                                    requireContext().contentResolver,
                                    uri
                                )
                                viewModel.encodeImageBack = bitmap.toBase64()
                                viewModel.extensionBack = (
                                    requireContext().getFileExtentsion(uri)
                                        ?: "jpg"
                                )
                                // Uploads slot 2 after its base64 and extension have been stored.
                                viewModel.uploadImage(type)
                            }
                        }
                    }

                    // The camera wrote the full image to currentPhotoPath through EXTRA_OUTPUT, so
                    // the result intent is not read. The file is compressed, and the callback
                    // decodes the compressed path, stores the base64 and uploads that slot.
                    105 -> {
                        when (type) {
                            1 -> {
                                Glide.with(requireContext())
                                    .load(currentPhotoPath)
                                    .into(requireView().findViewById<ImageView>(R.id.iv_photo_frontal_ftth))
                                Compressor.compress(
                                    requireContext(),
                                    false,
                                    currentPhotoPath
                                ) { file, filePath ->
                                    val bitmap = BitmapFactory.decodeFile(filePath)
                                    viewModel.encodeImageFront = bitmap.toBase64()
                                    viewModel.uploadImage(1)
                                }
                                // Assigned outside the compress callback. The extension is fixed
                                // to "jpg" because createImageFile always uses the .jpg suffix.
                                viewModel.extensionFront = "jpg"
                            }

                            2 -> {
                                Glide.with(requireContext())
                                    .load(currentPhotoPath)
                                    .into(requireView().findViewById<ImageView>(R.id.iv_back_side_ftth))
                                Compressor.compress(
                                    requireContext(),
                                    false,
                                    currentPhotoPath
                                ) { file, filePath ->
                                    val bitmap = BitmapFactory.decodeFile(filePath)
                                    viewModel.encodeImageBack = bitmap.toBase64()
                                    viewModel.uploadImage(2)
                                }
                                viewModel.extensionBack = "jpg"
                            }

                            // The portrait slot sets only its base64 and upload. No extension
                            // field is assigned for it.
                            3 -> {
                                Glide.with(requireContext())
                                    .load(currentPhotoPath)
                                    .into(requireView().findViewById<ImageView>(R.id.iv_protrait_ftth))
                                Compressor.compress(
                                    requireContext(),
                                    false,
                                    currentPhotoPath
                                ) { file, filePath ->
                                    val bitmap = BitmapFactory.decodeFile(filePath)
                                    viewModel.encodeImagePortait = bitmap.toBase64()
                                    viewModel.uploadImage(3)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only defers to the navigator's inherited implementation.
     */
    override fun onSuccessBlock(items: ListReasonPrepaidMonthResponse) {
        super.onSuccessBlock(items)
    }

    /**
     * Photo taps always go to the camera path, passing through the permission check first.
     */
    private fun openMenuPhoto() {
        checkPermissionCapture()
    }

    /**
     * Nothing happens when no app can handle the capture intent or the file cannot be created. The
     * authority string must match the FileProvider declared for the app, or getUriForFile throws.
     */
    private fun   OpenCam() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(requireContext().packageManager)
                ?.also {
                    val photoFile: File? = try {
                        createImageFile()
                    } catch (ex: IOException) {
                        null
                    }
                    photoFile?.also {
                        val photoURI: Uri = FileProvider.getUriForFile(
                            requireContext(),
                            "com.ralvario.selfcare.provider",
                            it
                        )
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(takePictureIntent, 105)
                    }
                }
        }
    }

    /**
     * Below API 30 (Android 11) both camera and storage write permission are required. From API 30
     * on, only the camera is required. Both cases share request code 2720, which
     * onRequestPermissionsResult checks.
     */
    fun checkPermissionCapture() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (PermissionUtils.isGranted(Manifest.permission.CAMERA) && PermissionUtils.isGranted(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                OpenCam()
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 2720
                )
            }
        } else {
            if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                OpenCam()
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.CAMERA), 2720
                )
            }
        }
    }

    /**
     * Opens the camera only when every requested permission is granted. Indexes 0 and 1 follow the
     * order of the request array: camera first, storage second. A denial leaves the screen
     * unchanged.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2720 && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                OpenCam()
            }
        } else if (requestCode == 2720) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                OpenCam()
            }
        }
    }

    /**
     * Creates an empty .jpg in the app-specific external Pictures folder, named from the account
     * number, an underscore, a yyyyMMdd_HHmmss timestamp and a random suffix added by
     * createTempFile. If getExternalFilesDir returns null, createTempFile falls back to the
     * default temporary directory.
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    private fun createImageFile(): File {
        @SuppressLint("SimpleDateFormat") val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "${AccountBusiness.getInstance().getPhoneNumber()}_" + timeStamp, ".jpg", storageDir
        ).apply {
            // Saves the path so that the result for request code 105 can load and compress the
            // same file.
            currentPhotoPath = absolutePath
        }

    }

    /**
     * Layout that inflates every view id this fragment looks up.
     */
    override fun getLayoutId() = R.layout.fragment_ftth_payment_block


}
