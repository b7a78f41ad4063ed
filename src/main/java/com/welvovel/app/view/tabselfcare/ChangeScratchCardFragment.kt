/*
 * Collects a phone number, a scratch card serial, photos of the card and three spinner choices,
 * then asks ChangeScratchCardViewModel to recover the card from them. initData creates the view
 * model and registers this fragment as its navigator. The view model then reports back through
 * updateItemsAmount, updateItemsReason, updateItemsLocation, ekycConfigSuccess and
 * OCRSerialSuccess. Tapping a card image records which side is wanted in type, checks permissions
 * and opens the camera on a FileProvider file. onActivityResult turns the result into base64 in
 * the view model's fields. Submit validates the form, and the confirm dialog's positive button
 * sends it.
 */
package com.welvovel.app.view.tabselfcare

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.InputType
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.ChangeScratchCardNavigator
import com.welvovel.app.listener.PositiveListener
import com.welvovel.app.ui.SpinnerHintAdapter
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.getFileExtentsion
import com.welvovel.app.utils.hideKeyboard
import com.welvovel.app.utils.setBackgroundDrawable
import com.welvovel.app.utils.setWidth
import com.welvovel.app.utils.showToast
import com.welvovel.app.utils.toBase64
import com.welvovel.app.utils.toGuavaBase64
import com.welvovel.app.view.dialog.DialogConfirm
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.image.compressor.Compressor
import com.ralvario.selfcare.R
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class ChangeScratchCardFragment : BaseFragment(), ChangeScratchCardNavigator {
    /**
     * Which side (SELECT_FRONT or SELECT_BACK) the next image result belongs to; onActivityResult
     * reads it, so the click handlers set it before openMenuPhoto. With -1 no side matches and any
     * result is dropped.
     */
    private var type = -1
    /**
     * Set by createImageFile just before the camera starts and read back in onActivityResult;
     * being lateinit, reading it before any capture throws.
     */
    private lateinit var currentPhotoPath: String
    private lateinit var adapterAmount: ArrayAdapter<String>
    private lateinit var adapterReason: ArrayAdapter<String>
    private lateinit var adapterLocation: ArrayAdapter<String>
    private lateinit var viewModel: ChangeScratchCardViewModel
    /**
     * Stays true until ekycConfigSuccess replaces it; it gates the OCR call after a back capture
     * and decides whether the serial field accepts typing.
     */
    private var canOCR = true
    override fun getLayoutId(): Int {
        return com.ralvario.bradavio.R.layout.fragment_change_scratch_card
    }

    override fun initData() {
        // The view model is scoped to this fragment, and registering the navigator is what routes
        // its callbacks to the overrides below.
        viewModel = ViewModelProvider(this).get(ChangeScratchCardViewModel::class.java)
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
    }

    override fun initView() {
        setBackgroundDrawable(requireView().findViewById(R.id.btnSubmit), com.ralvario.bradavio.R.drawable.bg_btn_gradient)
        requireView().findViewById<AppCompatEditText>(R.id.edt_phone_number).setText(AccountBusiness.getInstance().phoneNumber)
        requireView().findViewById<AppCompatImageView>(R.id.btn_back).setOnClickListener { requireActivity().finish() }
        val image_back = requireView().findViewById<ImageView>(R.id.iv_back_part)
        // Sizes the back image to half the raw screen width after removing 40 pixels, e.g. a 1080
        // px wide screen gives (1080 - 40) / 2 = 520 px.
        setWidth(image_back, (Resources.getSystem().displayMetrics.widthPixels - 40) / 2)

        requireView().findViewById<ImageView>(R.id.iv_frontal_part).setOnClickListener {
            type = SELECT_FRONT
            openMenuPhoto()
        }
        requireView().findViewById<ImageView>(R.id.iv_back_part).setOnClickListener {
            type = SELECT_BACK
            openMenuPhoto()
        }
        // Checks run in order and the first failure shows a toast and stops: empty phone, phone
        // under 9 characters, empty serial, no back photo, reason at position 0, location at
        // position 0. Position 0 counts as no choice; the front photo and amount are not checked.
        requireView().findViewById<AppCompatTextView>(R.id.btnSubmit).setOnClickListener {
            lifecycleActivity?.let {
                hideKeyboard(it)
            }
            if(StringUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.edt_phone_number).text.toString())){
                showToast(lifecycleActivity, null, com.ralvario.bradavio.R.string.msg_isdn_empty, com.ralvario.bradavio.R.drawable.ic_toast_warning)
            }else if (requireView().findViewById<AppCompatEditText>(R.id.edt_phone_number).text!!.length < 9) {
                showToast(lifecycleActivity, getString(com.ralvario.bradavio.R.string.not_enough_isdn), 0, com.ralvario.bradavio.R.drawable.ic_toast_warning)
            }else if(StringUtils.isEmpty(requireView().findViewById<AppCompatEditText>(R.id.edtSerial).text.toString())){
                showToast(lifecycleActivity, null, com.ralvario.bradavio.R.string.msg_serial_empty, com.ralvario.bradavio.R.drawable.ic_toast_warning)
            }
            else if(StringUtils.isEmpty(viewModel.encodeImageBack)){
                showToast(lifecycleActivity, null, com.ralvario.bradavio.R.string.empty_photo_back, com.ralvario.bradavio.R.drawable.ic_toast_warning)
            }
            else if(requireView().findViewById<Spinner>(R.id.spinner_reason).selectedItemPosition == 0 ){
                showToast(lifecycleActivity, null, com.ralvario.bradavio.R.string.empty_reason, com.ralvario.bradavio.R.drawable.ic_toast_warning)
            }
            else if(requireView().findViewById<Spinner>(R.id.spinner_location).selectedItemPosition == 0){
                showToast(lifecycleActivity, null, com.ralvario.bradavio.R.string.empty_location, com.ralvario.bradavio.R.drawable.ic_toast_warning)
            }else{
                showDialogConfirm()
            }
        }
        // Both requests go out once the view exists; their answers arrive later through
        // ekycConfigSuccess and the updateItems callbacks.
        viewModel.getEKYCConfig()
        viewModel.preRecoverScratchCard()


    }

    /**
     * Below Android 11 (API R) both camera and external storage writing are required; from R on
     * only the camera. If granted, the camera opens at once. Otherwise request code 2730 ties this
     * request to onRequestPermissionsResult, which opens the camera once the user grants it.
     */
    private fun checkPermissionCapture() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (PermissionUtils.isGranted(Manifest.permission.CAMERA) && PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                openCam()
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 2730
                )
            }
        } else {
            if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                openCam()
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(Manifest.permission.CAMERA),
                    2730
                )
            }
        }
    }

    private fun openCam() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The capture intent is launched only when some installed activity can handle it;
        // otherwise the tap has no effect.
        if (takePictureIntent.resolveActivity(requireContext().packageManager) != null) {
            Log.d("4444", "??????????????????????????? bị sao v")
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
            }
            val photoURI: Uri
            if (photoFile != null) {
                // The content URI handed over as EXTRA_OUTPUT makes the camera write the full
                // image into the file from createImageFile. If that file could not be created,
                // photoFile stays null and nothing is launched.
                photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    "com.ralvario.selfcare.provider",
                    photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The name prefix is the phone number, "_" and a yyyyMMdd_HHmmss stamp. createTempFile
        // adds random characters before ".jpg", so two captures in the same second still get
        // distinct files in the app's external pictures folder.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            AccountBusiness.getInstance().phoneNumber + "_" + timeStamp,
            ".jpg",
            storageDir
        )
        currentPhotoPath = image.absolutePath
        return image
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the previous preview and encoding for that
        // side stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The full bitmap is read from the content URI and encoded. The extension comes
                // from the URI, falling back to "jpg" when none can be found.
                REQUEST_PICKER_IMAGE -> {
                    val selectedImageUri = data?.data

                    if (selectedImageUri != null) {
                        if (type == SELECT_FRONT) {
                            //load image front
                            Glide.with(requireContext()).load(selectedImageUri)
                                .into(requireView().findViewById(R.id.iv_frontal_part))

                            //convert image to base64
                            val bitmapFront = MediaStore.Images.Media.getBitmap(requireContext().contentResolver,
                                selectedImageUri)
                            viewModel.encodeImageFront = toBase64(bitmapFront)
                            if (getFileExtentsion(requireContext(), selectedImageUri) != null) {
                                viewModel.extensionFront =
                                    getFileExtentsion(
                                        requireContext(),
                                        selectedImageUri
                                    )!!
                            } else {
                                viewModel.extensionFront = "jpg"
                            }

                        } else if (type == SELECT_BACK) {

                            Glide.with(requireContext()).load(selectedImageUri)
                                .into( requireView().findViewById(R.id.iv_back_part))

                            //convert image to base64
                            val bitmapBack =
                                MediaStore.Images.Media.getBitmap(requireContext().contentResolver,
                                    selectedImageUri)
                            viewModel.encodeImageBack = toBase64(bitmapBack)
                            if (getFileExtentsion(requireContext(), selectedImageUri) != null) {
                                viewModel.extensionBack = getFileExtentsion(
                                        requireContext(),
                                        selectedImageUri
                                    )!!
                            } else {
                                viewModel.extensionBack = "jpg"
                            }
                        }
                    }
                }
                // The preview loads at once, but the encoding is set only when Compressor calls
                // back, so until then encodeImageFront or encodeImageBack keeps its previous
                // value. The extension is fixed to "jpg" right away.
                REQUEST_IMAGE_CAPTURE -> {
                    if(type == SELECT_FRONT){
                        Glide.with(requireContext()).load(currentPhotoPath)
                            .into(requireView().findViewById(R.id.iv_frontal_part))
                        //convert image to base64
                        Compressor.compress(requireContext(), false, currentPhotoPath) { file, photoPath ->
                                val bitmapFront = BitmapFactory.decodeFile(photoPath)
                                viewModel.encodeImageFront = toBase64(bitmapFront)
                            }
                        viewModel.extensionFront = "jpg"
                    }else if(type == SELECT_BACK){
                        Glide.with(requireContext()).load(currentPhotoPath)
                            .into( requireView().findViewById(R.id.iv_back_part))
                        //convert image to base64
                        Compressor.compress(requireContext(), false, currentPhotoPath) { file, photoPath ->
                                val bitmapBack = BitmapFactory.decodeFile(photoPath)
                                // The back side is encoded with toGuavaBase64 while the front uses
                                // toBase64. OCR is started only after the assignment, so
                                // encodeImageBack already holds the new photo when
                                // OCRScatchCardSerial runs.
                                viewModel.encodeImageBack = toGuavaBase64(bitmapBack)
                            if(canOCR)
                            {
                                viewModel.OCRScatchCardSerial()
                            }
                            }
                        viewModel.extensionBack = "jpg"
                    }
                }
            }
        }
    }


    /**
     * Goes straight to the permission check, so a tap on either image always leads toward the
     * camera.
     */
    fun openMenuPhoto() {
        checkPermissionCapture()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On older versions the results follow the order of the request array, camera then
        // storage, and both must be granted. From R on there is a single camera result. Other
        // request codes stop at super.
        if (requestCode == 2730 && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (grantResults.isNotEmpty() && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && grantResults[1] == PackageManager.PERMISSION_GRANTED) openCam()
        } else if (requestCode == 2730) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) openCam()
        }
    }

    /**
     * Messages from the view model are ignored here.
     */
    override fun showMessage(message: String) {}


    override fun updateItemsAmount(list: ArrayList<String>) {
        // Each call builds a new adapter, replacing the previous list and resetting the selection.
        adapterAmount = SpinnerHintAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, list)
        val adapter = requireView().findViewById<Spinner>(R.id.spinner_amount)
        adapter.adapter = adapterAmount
    }

    override fun updateItemsReason(list: ArrayList<String>) {
        adapterReason = SpinnerHintAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, list)
        // Only the reason spinner sets its drop-down layout separately.
        adapterReason.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val adapterReason = requireView().findViewById<Spinner>(R.id.spinner_reason)
        adapterReason.adapter = this.adapterReason

    }

    override fun updateItemsLocation(list: ArrayList<String>) {
        adapterLocation = SpinnerHintAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, list)
        val adapterLocation = requireView().findViewById<Spinner>(R.id.spinner_location)
        adapterLocation.adapter = this.adapterLocation
    }


    override fun OCRSerialSuccess(serial: String) {
        // Overwrites whatever the user typed in the serial field.
        requireView().findViewById<AppCompatEditText>(R.id.edtSerial).setText(serial)
    }

    /**
     * With OCR enabled the serial field gets TYPE_NULL, so the soft keyboard does not open and the
     * field is filled by OCRSerialSuccess. Without OCR it takes normal text with each word
     * capitalised.
     */
    override fun ekycConfigSuccess(canOCR: Boolean) {
        this.canOCR = canOCR
        if(canOCR)
        {
            requireView().findViewById<AppCompatEditText>(R.id.edtSerial).inputType = InputType.TYPE_NULL
        }else{
            requireView().findViewById<AppCompatEditText>(R.id.edtSerial).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        }
    }


    /**
     * show dialog confirm
     */
    fun showDialogConfirm() {
        // When isCanShowDialog is false the submit tap ends here with no visible effect.
        if (!isCanShowDialog) {
            return
        }
        val dialogConfirm = DialogConfirm.newInstance(
            requireContext().getString(com.ralvario.bradavio.R.string.title_popup_buy_product_by_scarf_card),
            requireContext().getString(com.ralvario.bradavio.R.string.are_you_sure_change_card), 0)
        dialogConfirm.positiveListener = object : PositiveListener<Any?> {
            override fun onPositive(result: Any?) {
                // Field values are read when the user confirms, not when submit was tapped. The
                // spinners are sent as positions in the lists given to the updateItems callbacks,
                // not as their texts.
                viewModel.recoverScratchCardByBackPart(requireView().findViewById<AppCompatEditText>(R.id.edt_phone_number).text.toString(),
                requireView().findViewById<AppCompatEditText>(R.id.edtSerial).text.toString(),
                requireView().findViewById<Spinner>(R.id.spinner_amount).selectedItemPosition,
                    requireView().findViewById<Spinner>(R.id.spinner_reason).selectedItemPosition,
                    requireView().findViewById<Spinner>(R.id.spinner_location).selectedItemPosition)
            }
        }
        // The class's canonical name is used as the fragment tag.
        dialogConfirm.show(requireActivity().supportFragmentManager,
            javaClass.canonicalName)
    }

    /**
     * SELECT values are what type is compared against, and the REQUEST values are the request
     * codes matched in onActivityResult.
     */
    companion object {
        const val SELECT_FRONT = 1
        const val SELECT_BACK = 2
        const val SELECT_PORTRAIT = 3
        const val SELECT_DOCUMENT = 4
        const val REQUEST_PICKER_IMAGE = 101
        const val REQUEST_IMAGE_CAPTUREs = 2777
        const val REQUEST_IMAGE_CAPTURE = 105
    }
}
