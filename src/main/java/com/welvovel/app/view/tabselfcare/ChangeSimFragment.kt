/*
 * Collects the data for a SIM change request and submits it through ChangeSimViewModel. The user
 * enters a phone number, an ID number and a new serial, which can be typed, scanned as a barcode
 * or filled with a random eSIM serial. The user then picks one of three verification modes and
 * adds photos or answers for it. Camera and gallery results are encoded to Base64 into fields of
 * the viewModel, and the field is chosen by the photo slot stored in type. The viewModel reports
 * back through the ChangeSimNavigator overrides, which set the flags cusImg, canOCR and
 * isESimEnable. The submit handler reads those flags to decide which checks run and whether to use
 * the confirm dialog followed by the PIN and voucher dialogs, or the confirm dialog alone.
 */
package com.welvovel.app.view.tabselfcare

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.business.ConfigBusiness
import com.welvovel.app.listener.ChangeSimNavigator
import com.welvovel.app.listener.DialogVoucherCodeListener
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.PositiveListener
import com.welvovel.app.listener.TypingListener
import com.welvovel.app.model.QuestionChangeSim
import com.welvovel.app.network.api.response.ChangeSimVideoCallResponse
import com.welvovel.app.network.api.response.RandomSerialESIMResponse
import com.welvovel.app.utils.showDialogEnterPin
import com.welvovel.app.utils.showDialogVoucherCode
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.getFileExtentsion
import com.welvovel.app.utils.hideKeyboard
import com.welvovel.app.utils.toBase64
import com.welvovel.app.utils.toGuavaBase64
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.setBackgroundDrawable
import com.welvovel.app.utils.setWidth
import com.welvovel.app.view.adapter.QuestionChangeSimAdapter
import com.welvovel.app.view.dialog.DialogConfirm
import com.welvovel.app.view.dialog.DialogEnterPin
import com.welvovel.app.view.dialog.DialogVoucherCode
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.image.compressor.Compressor
import com.ralvario.bradavio.R
import kotlinx.android.synthetic.main.fragment_change_sim.*

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.regex.Pattern

/**
 * Acts as the viewModel's navigator and as the TypingListener that receives the answers typed into
 * the question list.
 */
class ChangeSimFragment : BaseFragment(), ChangeSimNavigator, TypingListener {
    override fun getLayoutId() = R.layout.fragment_change_sim


    /**
     * Created in initData and given its activity and navigator in initView. It stores the encoded
     * images, their extensions, the question list and the answers that submit validates and sends.
     */
    internal lateinit var viewModel: ChangeSimViewModel
    /**
     * Set by createImageFile just before the camera starts. It must be set before a request 105
     * result is handled, because that branch loads and compresses this path.
     */
    private lateinit var currentPhotoPath: String

    /**
     * Photo slot that the next camera or gallery result fills: 2 back, 3 portrait, 4 document,
     * typeId for the ID photo. The value -1 matches no branch in onActivityResult, so that result
     * is ignored.
     */
    private var type = -1

    private lateinit var adapter: QuestionChangeSimAdapter

    /**
     * Set by ekycConfigSuccess. When true, a captured back photo triggers ocrSimCardSerial and the
     * old serial field gets no keyboard input type.
     */
    private var canOCR = true

    /**
     * Set by preChangeSimCusImg. When true, portrait and document photos become mandatory in every
     * verification mode and new_layout_photo is shown.
     */
    private var cusImg: Boolean = false
    /**
     * True only while btn_normal is the chosen verification option. It is passed to changeSim4g on
     * every submission path.
     */
    private var checkNormal: Boolean = true

    /**
     * Kept as a string. After initData it holds only "1" or "0", and it is sent to preChange4gSim
     * and to changeSim4g.
     */
    private var isVideoCall = "0"

    /**
     * Used as the type value for the ID photo slot. Its results go into the same encodeImageDoc
     * and extensionDoc fields as type 4, so whichever of the two arrives last is kept.
     */
    private var typeId = 5

    /**
     * Comes from the "phone" argument, falling back to the account number. It prefills
     * edtPhoneNumber and is forwarded to ChangeSimPostFragment.
     */
    private var phoneNumber: String = ""


    /**
     * Reads the fragment arguments before any listener exists. Example: lastId "1234" shows the
     * last_4_digit text followed by " 1234", while a missing or empty lastId hides that label.
     */
    override fun initData() {
        viewModel = ViewModelProvider(this)[ChangeSimViewModel::class.java]
        adapter = QuestionChangeSimAdapter(this)
        btnSubmit.setBackgroundDrawable(R.drawable.bg_btn_gradient)

        isVideoCall = arguments?.getString("isVideoCall") ?: "0"
        phoneNumber = arguments?.getString("phone") ?: AccountBusiness.getInstance().phoneNumber

        tv_suggest_digit.visibility = View.VISIBLE
        val code = arguments?.getString("lastId") ?: ""
        if (code.isNotEmpty()) {
            tv_suggest_digit_edt.text = getString(R.string.last_4_digit) + " $code"
        } else {
            tv_suggest_digit_edt.visibility = View.GONE
        }
        // The ID photo section is shown only for the video-call flow. The else branch turns any
        // other argument value into "0", so later checks compare against exactly two values.
        if (isVideoCall == "1") {
            layout_photo_ID.visibility = View.VISIBLE
            title_photo_id_card.visibility = View.VISIBLE
        } else {
            isVideoCall = "0"
            layout_photo_ID.visibility = View.GONE
            title_photo_id_card.visibility = View.GONE
        }

        Log.d("đasxcxvcxvcxvcxv", isVideoCall)
    }

    /**
     * Attaches the viewModel to this fragment and installs every listener before the two viewModel
     * calls at the end, so their results find a fully wired screen.
     */
    override fun initView() {
        // Both assignments must come before getEKYCConfig and preChange4gSim below, which are
        // called on the same viewModel.
        viewModel.activity = lifecycleActivity
        viewModel.navigator = this
        // A right-to-left swipe leaves the screen. On ACTION_DOWN the x position is stored, and on
        // ACTION_UP the screen goes back if startX minus the current x exceeds MIN_SWIPE_DISTANCE.
        // Example: down at 600, up at 350 gives a delta of 250, which is more than 200, so
        // backToPreSreen runs and the event is consumed.
        view?.setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> startX = event.x
                    MotionEvent.ACTION_UP -> {
                        val deltaX = startX - event.x

                        // swipe from right to left
                        if (deltaX > MIN_SWIPE_DISTANCE) {
                            backToPreSreen()
                            return true
                        }


                    }
                    else -> {}
                }

                return false
            }
        })
        // Opens a barcode scan of any supported format with camera 0, no prompt text and no beep.
        // The scanned text lands in edtSerial through the zxingCode branch of onActivityResult or
        // through sendDataQR.
        btn_scan_qr.setOnClickListener {
            // IntentIntegrator is built on the activity, so the activity starts the scan and first
            // receives its result.
            val integrator = IntentIntegrator(requireActivity())
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
            integrator.setCameraId(0)
            setTargetFragment(null, zxingCode)
            integrator.setPrompt("")
            integrator.setBeepEnabled(false)
            integrator.setOrientationLocked(false)
            integrator.setRequestCode(zxingCode)
            integrator.initiateScan()
        }

        recycler_question.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recycler_question.adapter = adapter

        btn_back.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                dialogEnterPin?.dismissAllowingStateLoss()
                backToPreSreen()
            }

        })

        // Choosing eSIM only reveals the email field. Choosing physical SIM hides the eSIM price
        // and wallet fields, shows the photo and verification sections, and clears and re-enables
        // the serial that onGetRandomSerialESIM filled and locked.
        layout_sim_option.setOnCheckedChangeListener(
            RadioGroup.OnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.btn_esim -> {
                        layout_email_address.visibility = View.VISIBLE
                    }
                    R.id.btn_physical_sim -> {
                        layout_email_address.visibility = View.GONE
                        tv_eSim_price.visibility = View.GONE
                        layout_emola_number.visibility = View.GONE
                        title_photo_card.visibility = View.VISIBLE
                        layout_photo.visibility = View.VISIBLE
                        layout_option_verify.visibility = View.VISIBLE
                        layout_photo.visibility = View.VISIBLE
                        layout_verify.visibility = View.VISIBLE
                        edtSerial.text = Editable.Factory.getInstance().newEditable("")
                        edtSerial.isEnabled = true
                    }
                }
            })
        // Tapping eSIM asks the viewModel for a random eSIM serial. onGetRandomSerialESIM then
        // fills the serial field and decides isESimEnable from the price.
        btn_esim.setOnClickListener {
            viewModel.getRandomSerialESIM()
        }
        // Each image view gets half the screen width less 25 px. Example: a 1080 px wide display
        // gives (1080 - 50) / 2 = 515 px. The system display metrics are used, not the activity's.
        iv_back_part.setWidth((Resources.getSystem().displayMetrics.widthPixels - 50) / 2)
        left_portrait.setWidth((Resources.getSystem().displayMetrics.widthPixels - 50) / 2)
        right_doc.setWidth((Resources.getSystem().displayMetrics.widthPixels - 50) / 2)
        iv_id_part.setWidth((Resources.getSystem().displayMetrics.widthPixels - 50) / 2)
        // Each slot records its type before the permission check and camera launch, because the
        // result handler reads type to know which view and viewModel field to fill.
        iv_portrait_part.setOnClickListener {
            type = 3
            openMenuPhoto()
        }
        iv_back_part.setOnClickListener {
            type = 2
            openMenuPhoto()
        }
        iv_document_part.setOnClickListener {
            type = 4
            openMenuPhoto()
        }
        iv_id_part.setOnClickListener {
            type = typeId
            openMenuPhoto()
        }

        edtPhoneNumber.setText(phoneNumber)
        // When the email field loses focus, it evaluates three email checks and prints the
        // RegexUtils result to standard output. It changes no view and does not block submit,
        // which uses isEmailValid instead.
        edt_email_address.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val email = edt_email_address.text.toString()
                val datalEmail = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$"
                val datalEmail0 = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\\\.[A-Za-z]{3,4}"
                var p = Pattern.matches(datalEmail, email)
                var p0 = Pattern.matches(datalEmail0, email)
                val isValid: Boolean = RegexUtils.isEmail(email)
                System.out.println(isValid)
            }
        }
        // Validates the fields in a fixed order and stops at the first failure with an error
        // dialog. The order is phone, ID number, serial, optional email, wallet number, then the
        // checks for the chosen verification mode. Only after every check passes are the contact
        // numbers stored and a submission path chosen.
        btnSubmit.setOnClickListener {
            lifecycleActivity?.let { hideKeyboard(it) }
            if (TextUtils.isEmpty(edtPhoneNumber.text)) {
                openDialogError(R.string.msg_isdn_empty)
                return@setOnClickListener
            }
            // A phone number needs at least 9 characters. For example, an 8-character entry shows
            // not_enough_isdn.
            if (edtPhoneNumber.text!!.length < 9) {
                openDialogError(R.string.not_enough_isdn)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(edtIdNumber.text)) {
                openDialogError(R.string.msg_id_number_empty)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(edtSerial.text)) {
                openDialogError(R.string.msg_serial_length)
                return@setOnClickListener
            }

            // The serial must have at least 19 characters, so an 18-character serial is rejected.
            if (edtSerial.text!!.length < 19) {
                openDialogError(R.string.msg_serial_length_19)
                return@setOnClickListener
            }

            // Email is optional and is checked with isEmailValid only when something was typed.
            if (edt_email_address.text!!.length > 0 && !edt_email_address.text.toString().isEmailValid()) {
                val error = String.format(getString(R.string.email_validate))
                openDialogError(stringMessage = error)
                return@setOnClickListener
            }
            // The wallet number is required only while its layout is visible, which happens after
            // a random eSIM serial came back with a positive price.
            if (layout_emola_number.visibility == View.VISIBLE) {
                if ( edt_emola_number.text!!.length == 0) {
                    openDialogError(R.string.emola_validate)
                    return@setOnClickListener
                }
            }
            // Contact mode needs the portrait and document photos only when cusImg is true. It
            // then requires all three contact numbers, each non-empty and at least 9 characters,
            // checked in the order 1, 2, 3. The error text carries the index of the failing field.
            if (btn_number_contact.isChecked) {
                if (viewModel.getImgPathPortrait().isNullOrEmpty() && cusImg==true) {
                    openDialogError(R.string.empty_photo_portrait)
                    return@setOnClickListener
                }
                if (viewModel.getImgPathDoc().isNullOrEmpty() && cusImg==true) {
                    openDialogError(R.string.empty_photo_front)
                    return@setOnClickListener
                }
                if (StringUtils.isEmpty(layout_contact_number.findViewById<AppCompatEditText>(R.id.edt_contact_1).text)) {
                    openDialogError(stringMessage = getString(R.string.msg_isdn_empty) + " 1")
                    return@setOnClickListener
                }
                if (layout_contact_number.findViewById<AppCompatEditText>(R.id.edt_contact_1).text!!.length < 9) {
                    val error = String.format(getString(R.string.not_enough_isdn_answer, 1))
                    openDialogError(stringMessage = error)
                    return@setOnClickListener
                }
                if (StringUtils.isEmpty(layout_contact_number.findViewById<AppCompatEditText>(R.id.edt_contact_2).text)) {
                    openDialogError(stringMessage = getString(R.string.msg_isdn_empty) + " 2")
                    return@setOnClickListener
                }
                if (layout_contact_number.findViewById<AppCompatEditText>(R.id.edt_contact_2).text!!.length < 9) {
                    val error = String.format(getString(R.string.not_enough_isdn_answer, 2))
                    openDialogError(stringMessage = error)
                    return@setOnClickListener
                }
                if (StringUtils.isEmpty(layout_contact_number.findViewById<AppCompatEditText>(R.id.edt_contact_3).text)) {
                    openDialogError(stringMessage = getString(R.string.msg_isdn_empty) + " 3")
                    return@setOnClickListener
                }
                if (layout_contact_number.findViewById<AppCompatEditText>(R.id.edt_contact_3).text!!.length < 9) {
                    val error = String.format(getString(R.string.not_enough_isdn_answer, 3))
                    openDialogError(stringMessage = error)
                    return@setOnClickListener
                }

            } else if (btn_question.isChecked) {
                if (viewModel.getImgPathPortrait().isNullOrEmpty() && cusImg==true) {
                    openDialogError(R.string.empty_photo_portrait)
                    return@setOnClickListener
                }
                if (viewModel.getImgPathDoc().isNullOrEmpty() && cusImg==true) {
                    openDialogError(R.string.empty_photo_front)
                    return@setOnClickListener
                }
                // Every question must have an answer. The message uses a 1-based index, so an
                // empty third answer shows msg_answer_empty followed by " 3".
                for (i in viewModel.getMListQuestions().indices) {
                    val question = viewModel.getMListQuestions()[i]
                    if (StringUtils.isEmpty(question.answer) && btn_question.isChecked) {
                        openDialogError(stringMessage = getString(R.string.msg_answer_empty) + " " + (i + 1))
                        return@setOnClickListener
                    }
                }
            } else if (btn_normal.isChecked) {
                // Normal mode always requires the back photo from getImgPath. It requires portrait
                // and document photos when cusImg is true, the document photo in the video-call
                // flow, and the old serial in every case.
                if (viewModel.getImgPath().isNullOrEmpty() && btn_normal.isChecked) {
                    openDialogError(R.string.empty_photo_back)
                    return@setOnClickListener
                }
                if (viewModel.getImgPathPortrait().isNullOrEmpty() && cusImg==true) {
                    openDialogError(R.string.empty_photo_portrait)
                    return@setOnClickListener
                }
                if (viewModel.getImgPathDoc().isNullOrEmpty() && cusImg==true) {
                    openDialogError(R.string.empty_photo_front)
                    return@setOnClickListener
                }
                // Because initData leaves isVideoCall as "0" or "1", this string comparison is
                // true only for "1".
                if (viewModel.getImgPathDoc().isNullOrEmpty() && isVideoCall >="1") {
                    openDialogError(R.string.empty_photo_front)
                    return@setOnClickListener
                }
                if (StringUtils.isEmpty(edtOldSerial.text)) {
                    openDialogError(R.string.msg_old_serial_empty)
                    return@setOnClickListener
                }
            }
            // The three contact fields are copied into the viewModel on every submit, whatever the
            // verification mode, before either submission path starts.
            viewModel.updateIsdn(layout_contact_number.findViewById<AppCompatEditText>(R.id.edt_contact_1).text.toString(),
                layout_contact_number.findViewById<AppCompatEditText>(R.id.edt_contact_2).text.toString(),
                layout_contact_number.findViewById<AppCompatEditText>(R.id.edt_contact_3).text.toString())

            // An eSIM with a positive price goes through the confirm, PIN and voucher dialogs. A
            // physical SIM, or an eSIM without a price, goes to changePhysicalSim.
            if (btn_esim.isChecked && isESimEnable) {
                showPopupInputPassword()
            } else {
                changePhysicalSim()
            }
        }

        // Switching the verification option changes which inputs are visible and records the mode
        // in the viewModel as "1" normal, "2" contact numbers or "3" questions. new_layout_photo
        // keeps following cusImg in all three modes.
        layout_option_verify.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.btn_normal -> {
                    layout_old_serial.visibility = View.VISIBLE
                    layout_contact_number.visibility = View.GONE
                    recycler_question.visibility = View.GONE
                    layout_photo.visibility = View.VISIBLE
                    title_photo_card.visibility = View.VISIBLE
                    new_layout_photo.visibility = if (cusImg==true) View.VISIBLE else View.GONE
                    checkNormal = true
                    viewModel.updateTypeChange("1")
                }
                R.id.btn_number_contact -> {
                    layout_old_serial.visibility = View.GONE
                    layout_contact_number.visibility = View.VISIBLE
                    recycler_question.visibility = View.GONE
                    layout_photo.visibility = View.GONE
                    title_photo_card.visibility = View.GONE
                    new_layout_photo.visibility = if (cusImg==true) View.VISIBLE else View.GONE
                    checkNormal = false
                    viewModel.updateTypeChange("2")
                }
                R.id.btn_question -> {
                    layout_old_serial.visibility = View.GONE
                    layout_contact_number.visibility = View.GONE
                    layout_photo.visibility = View.GONE
                    recycler_question.visibility = View.VISIBLE
                    title_photo_card.visibility = View.GONE
                    new_layout_photo.visibility = if (cusImg==true) View.VISIBLE else View.GONE
                    checkNormal = false
                    viewModel.updateTypeChange("3")
                }
            }
        }
        // These calls run last, after every listener and view above is in place.
        viewModel.getEKYCConfig()
        viewModel.preChange4gSim(isVideoCall)
    }

    /**
     * A non-empty stringMessage takes priority over the resource message, which defaults to
     * default_error_msg. Nothing is shown when isCanShowDialog returns false.
     */
    private fun openDialogError(@StringRes message: Int = R.string.default_error_msg,
            stringMessage: String = "") {
        if (!isCanShowDialog()) return
        val dialog = DialogConfirm.newInstanceChangeSim(
            requireContext().getString(R.string.change_sim_no4gb),
            if (stringMessage.isEmpty()) getString(message) else stringMessage,
            1,
            0,
            0,
            R.drawable.bg_btn_gradient,
            null, R.style.TextWhiteBold, null, true)
        dialog.show(requireActivity().supportFragmentManager, javaClass.canonicalName)
    }

    /**
     * The camera is launched only when some activity resolves the capture intent. The camera app
     * writes to a file made by createImageFile and shared through a FileProvider URI, and the
     * result comes back as request 105. If the file cannot be created, an error dialog is shown
     * and no camera is launched.
     */
    private fun openCam() {

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (takePictureIntent.resolveActivity(requireContext().packageManager) != null) {
            Log.d("4444", "??????????????????????????? b\u1ecb sao v")

            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
                openDialogError()
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                val photoURI =
                    FileProvider.getUriForFile(requireContext(), "com.ralvario.selfcare.provider", photoFile)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, 105)
            }
        }
    }

    /**
     * The file name prefix is the account phone number, "_" and a yyyyMMdd_HHmmss stamp. The
     * prefix is therefore always at least 16 characters, which satisfies createTempFile's
     * 3-character minimum, and createTempFile adds its own unique part before ".jpg". The file
     * goes in the app's external pictures directory, and its path is kept in currentPhotoPath for
     * the result handler.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name

        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            AccountBusiness.getInstance().phoneNumber + "_" + timeStamp, /* prefix */
            ".jpg", /* suffix */
            storageDir      /* directory */
        )
        val path = image.absolutePath
        currentPhotoPath = path
        return image
    }

    /**
     * Puts scanned text into edtSerial for a forwarded scan result. It matches the zxingCode
     * branch of onActivityResult except that it does not check for RESULT_OK.
     */
    fun sendDataQR(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == zxingCode) {
            val result: IntentResult? =
                IntentIntegrator.parseActivityResult(resultCode, data)
            if (result != null) {
                edtSerial.setText(result.contents)
            }

        }
    }

    /**
     * Only RESULT_OK results are handled. Request 101 carries a content URI whose full bitmap is
     * encoded and whose extension defaults to "jpg". Request 105 reads the camera file through
     * Compressor and encodes the compressed file. For camera results the upload index is 1 for the
     * back photo, 2 for the portrait, and 3 for the document or ID photo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                val uri = data?.data

                if (uri != null) {
                    // For a picked image, only the back slot (type 2) uploads immediately with
                    // uploadImage(1). The other slots only store their Base64 data and extension.
                    if (type == 1) {
                        Glide.with(requireContext()).load(uri)
                            .into(iv_frontal_part)
                        val bitmap =
                            MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
                        viewModel.encodeImageFront = bitmap.toBase64()
                        viewModel.extensionFront = getFileExtentsion(requireContext(), uri) ?: "jpg"
                    } else if (type == 2) {
                        Glide.with(requireContext()).load(uri)
                            .into(iv_back_part)
                        val bitmap =
                            MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
                        viewModel.encodeImageBack = bitmap.toBase64()
                        viewModel.extensionBack = getFileExtentsion(requireContext(), uri) ?: "jpg"
                        viewModel.uploadImage(1)
                    } else if (type == 3) {
                        Glide.with(requireContext()).load(uri)
                            .into(iv_portrait_part)
                        val bitmap =
                            MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
                        viewModel.encodeImagePortrait = bitmap.toBase64()
                        viewModel.extensionPortrait = getFileExtentsion(requireContext(), uri) ?: "jpg"
                    } else if (type == 4) {
                        Glide.with(requireContext()).load(uri)
                            .into(iv_document_part)
                        val bitmap =
                            MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
                        viewModel.encodeImageDoc = bitmap.toBase64()
                        viewModel.extensionDoc = getFileExtentsion(requireContext(), uri) ?: "jpg"
                    } else if (type == typeId) {
                        Glide.with(requireContext()).load(uri)
                            .into(iv_id_part)
                        val bitmap =
                            MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
                        viewModel.encodeImageDoc = bitmap.toBase64()
                        viewModel.extensionDoc = getFileExtentsion(requireContext(), uri) ?: "jpg"
                    }
                }
            } else if (requestCode == 105) {
                // The preview loads the original photo file, while the encoded data comes from the
                // path the Compressor callback provides.
                if (type == 1) {
                    Glide.with(requireContext()).load(currentPhotoPath)
                        .into(iv_frontal_part)

                    Compressor.compress(requireContext(), false, currentPhotoPath) { url, path ->
                        val bitmap = BitmapFactory.decodeFile(path)
                        viewModel.encodeImageFront = bitmap.toBase64()
                    }

                    // The extension is set right after compress is called, outside its callback,
                    // and is always "jpg" for camera photos.
                    viewModel.extensionFront = "jpg"

                } else if (type == 2) {
                    Glide.with(requireContext()).load(currentPhotoPath)
                        .into(iv_back_part)

                    // The back photo is decoded twice. One copy is encoded with toBase64 for the
                    // upload, the other with toGuavaBase64 for OCR. The upload is started before
                    // the OCR request, and OCR runs only when canOCR is true.
                    Compressor.compress(requireContext(), false, currentPhotoPath) { url, path ->
                        val bitmap = BitmapFactory.decodeFile(path)
                        val b64 = bitmap.toBase64()

                        val bitmap1 = BitmapFactory.decodeFile(path)
                        val b64OCR = bitmap1.toGuavaBase64()

                        viewModel.encodeImageBack = b64
                        viewModel.encodeImageBackOCR = b64OCR
                        viewModel.uploadImage(1)

                        if (canOCR) viewModel.ocrSimCardSerial()
                    }

                    viewModel.extensionBack = "jpg"
                } else if (type == 3) {
                    Glide.with(requireContext()).load(currentPhotoPath)
                        .into(iv_portrait_part)

                    Compressor.compress(requireContext(), false, currentPhotoPath) { url, path ->
                        val bitmap = BitmapFactory.decodeFile(path)
                        viewModel.encodeImagePortrait = bitmap.toBase64()
                        viewModel.uploadImage(2)
                    }

                    viewModel.extensionPortrait = "jpg"
                } else if (type == 4) {
                    Glide.with(requireContext()).load(currentPhotoPath)
                        .into(iv_document_part)

                    Compressor.compress(requireContext(), false, currentPhotoPath) { url, path ->
                        val bitmap = BitmapFactory.decodeFile(path)
                        viewModel.encodeImageDoc = bitmap.toBase64()
                        viewModel.uploadImage(3)
                    }
                    viewModel.extensionDoc = "jpg"
                } else if (type == typeId) {
                    Glide.with(requireContext()).load(currentPhotoPath)
                        .into(iv_id_part)

                    Compressor.compress(requireContext(), false, currentPhotoPath) { url, path ->
                        val bitmap = BitmapFactory.decodeFile(path)
                        viewModel.encodeImageDoc = bitmap.toBase64()
                        viewModel.uploadImage(3)
                    }
                    viewModel.extensionDoc = "jpg"
                }
            } else if (requestCode == zxingCode) {
                val result: IntentResult? =
                    IntentIntegrator.parseActivityResult(resultCode, data)
                if (result != null) {
                    edtSerial.setText(result.contents)
                }
            }
        }
    }

    /**
     * Request code for the barcode scan. It differs from 101, 105 and the permission code 2740, so
     * onActivityResult can tell the results apart.
     */
    val zxingCode = 2241

    /**
     * Every photo slot goes through the permission check before the camera opens.
     */
    private fun openMenuPhoto() {
        checkPermissionCapture()
    }

    /**
     * Below API 30, grantResults[0] and grantResults[1] are CAMERA and WRITE_EXTERNAL_STORAGE in
     * the order checkPermissionCapture requests them, and both must be granted. From API 30 only
     * the camera grant at index 0 is needed. Either way, openCam is the only follow-up.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == 2740 && Build.VERSION.SDK_INT<30){
            Log.d("per",grantResults,permissions)
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openCam()
            }
        }
        else if (requestCode == 2740 && grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCam()
        }
    }

    /**
     * Below API 30 both CAMERA and WRITE_EXTERNAL_STORAGE must be granted, from API 30 only
     * CAMERA. When they are already granted the camera opens directly, otherwise they are
     * requested with code 2740.
     */
    private fun checkPermissionCapture() {
        if (Build.VERSION.SDK_INT < 30) {
            if (PermissionUtils.isGranted(Manifest.permission.CAMERA) && PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                openCam()
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 2740
                )
            }
        } else {
            if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                openCam()
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.CAMERA),
                    2740
                )
            }
        }
    }

    /**
     * Both dialogs are held so they can be dismissed later. The PIN dialog is dismissed on back,
     * on a new confirm and on voucher success, and onRequestVoucherFailure shows its error inside
     * it.
     */
    var dialogEnterPin: DialogEnterPin? = null
    var dialogVoucherCode: DialogVoucherCode? = null

    /**
     * The first step of the priced eSIM path. Confirming dismisses any tracked PIN dialog, then
     * opens a new one with a PopupEnterPinListener bound to this fragment, so only one PIN dialog
     * is tracked at a time.
     */
    fun showPopupInputPassword() {
        if (!isCanShowDialog()) return
        val dialog = DialogConfirm.newInstance(
            requireContext().getString(R.string.title_popup_buy_product_by_scarf_card),
            requireContext().getString(R.string.msg_popup_change_sim),
            0
        )
        dialog.positiveListener = object : PositiveListener<Any> {
            override fun onPositive(result: Any?) {
                dialogEnterPin?.dismissAllowingStateLoss()
                if (!isCanShowDialog()) return
                dialogEnterPin = lifecycleActivity.showDialogEnterPin(PopupEnterPinListener(this@ChangeSimFragment))
            }
        }
        dialog.show(requireActivity().supportFragmentManager, javaClass.canonicalName)
    }

    /**
     * After the voucher request succeeds, both earlier dialogs are closed and the voucher code
     * dialog opens with the alias from ConfigBusiness. Dismissing that dialog shows the status bar
     * again, and submitting a code sends the request.
     */
    override fun onRequestVoucherSuccessfully() {
        dialogEnterPin?.dismissAllowingStateLoss()
        dialogVoucherCode?.dismissAllowingStateLoss()
        if (!isCanShowDialog()) return
        dialogVoucherCode = lifecycleActivity.showDialogVoucherCode(ConfigBusiness.getInstance().aliasEmola, object : DialogVoucherCodeListener {
            override fun onDismiss() {
                if (!isCanShowDialog()) return
                BarUtils.setStatusBarVisibility(requireActivity(), true)
            }

            override fun onSubmitVoucher(code: String) {
                // The voucher path sends isPriceEnable = true along with the entered email,
                // eMola number and voucher code. The plain path in changePhysicalSim leaves those
                // empty.
                viewModel.changeSim4g(
                    edtPhoneNumber.text.toString(),
                    edtSerial.text.toString(),
                    edtIdNumber.text.toString(),
                    edtOldSerial.text.toString(),
                    checkNormal,
                    isPhysicalSim = false,
                    isPriceEnable = true,
                    email = edt_email_address.text.toString(),
                    voucherCode = code,
                    isdnWallet = edt_emola_number.text.toString(),
                    isVideoCall = isVideoCall
                )
            }
        })
    }

    /**
     * Acts only in the video-call flow. The phone number, the instruction steps and back-office
     * contacts as JSON, and the instruction and contacts title texts are passed in a bundle.
     * ChangeSimPostFragment then replaces fragment_container and is added to the back stack, so
     * back returns here. Otherwise the response is ignored.
     */
    override fun onLoadComplete(response: ChangeSimVideoCallResponse) {
        if (isVideoCall== "1") {
            val bundle = Bundle()
            bundle.putString("phone", phoneNumber)
            bundle.putString("step-list", GsonUtils.toJson(response.instructionSteps))
            bundle.putString("instruct", response.instruction)
            bundle.putString("contact-title", response.contactsTitle)
            bundle.putString("contact-list", GsonUtils.toJson(response.boContacts))
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            val fragment = ChangeSimPostFragment()
            fragment.arguments = bundle
            transaction.replace(R.id.fragment_container, fragment)
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    /**
     * Shows the message from the viewModel in the same dialog style that openDialogError uses.
     */
    override fun onLoadFailure(message: String) {
        if (!isCanShowDialog()) return
        val dialog = DialogConfirm.newInstanceChangeSim(
            requireContext().getString(R.string.change_sim_no4gb),
            message,
            1,
            0,
            0,
            R.drawable.bg_btn_gradient,
            null, R.style.TextWhiteBold, null, true)
        dialog.show(requireActivity().supportFragmentManager, javaClass.canonicalName)
    }

    /**
     * The adapter shows the questions. Answers typed in it come back through typing, and submit
     * later reads them through getMListQuestions.
     */
    override fun updateListQuestion(list: ArrayList<QuestionChangeSim>) {
        adapter.updateItems(list)
    }

    /**
     * Stores the answer at the given row position in the viewModel.
     */
    override fun typing(position: Int, data: String) {
        viewModel.updateAnswer(position, data)
    }

    /**
     * Shared by the swipe gesture and the back button, and handled by checkLastStackAndFinish.
     */
    fun backToPreSreen() {
        checkLastStackAndFinish(lifecycleActivity)
    }

    override fun onUpdateItem(response: String) {
    }

    /**
     * Shows or hides the eSIM option according to the flag.
     */
    override fun onInitEsim(enableEsim: Boolean) {
        if (enableEsim) {
            btn_esim.visibility = View.VISIBLE
        } else btn_esim.visibility = View.GONE
    }

    /**
     * The value is stored first because submit and the verification option listener read cusImg
     * later, then new_layout_photo is toggled to match it.
     */
    override fun preChangeSimCusImg(s: Boolean?) {
        cusImg=s!!
        Log.e("Showw",s.toString())
        if (s!=null){
            new_layout_photo.visibility = if(s) View.VISIBLE else View.GONE
        }

    }

    /**
     * Fills the old serial from OCR. When canOCR is true, the field has no keyboard input type, so
     * the user does not type this value.
     */
    override fun ocrSerialSuccess(serial: String) {
        edtOldSerial.setText(serial)
    }

    /**
     * With OCR enabled, the old serial gets InputType.TYPE_NULL so no keyboard opens for it.
     * Otherwise it accepts numeric input with the decimal flag.
     */
    override fun ekycConfigSuccess(s: Boolean) {
        canOCR = s

        if (s) {
            edtOldSerial.inputType = InputType.TYPE_NULL
        } else {
            edtOldSerial.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
    }

    /**
     * True only after a random eSIM serial came back with a positive price. Submit also requires
     * btn_esim to be checked before taking the PIN and voucher path.
     */
    private var isESimEnable = false

    /**
     * Whole numbers lose their decimals and other values keep two. Example: 50.0 gives "50", while
     * 12.5 gives "12.50". String.format uses the default locale, so the separator can be a comma,
     * which the caller replaces.
     */
    private fun roundNumber(num: Double): String {
        return if (num % 1.0 == 0.0) {
            num.toInt().toString()
        } else {
            String.format("%.2f", num)
        }
    }

    /**
     * The serial field is filled and locked. A positive price turns on isESimEnable, shows the
     * price text and the wallet field prefilled with the account number without zero. A price of
     * zero or less hides and clears those fields and turns the flag off.
     */
    override fun onGetRandomSerialESIM(data: RandomSerialESIMResponse) {
        edtSerial.text = Editable.Factory.getInstance().newEditable(data.serialSim)
        edtSerial.isEnabled = false

        if (data.priceOfSim!! > 0) {
            // Example: a price of 25.5 formats as "25,50" under a comma locale and is shown as
            // "25.50".
            val eSimPrice = roundNumber(data.priceOfSim!!).replace(",",".")
            isESimEnable = true
            layout_emola_number.visibility = View.VISIBLE
            val message = requireContext().getString(R.string.emola_price, "$eSimPrice")
            tv_eSim_price.text = message
            tv_eSim_price.visibility = View.VISIBLE
            edt_emola_number.setText(AccountBusiness.getInstance().phoneNumberWithoutZero)
        } else {
            isESimEnable = false
            layout_emola_number.visibility = View.GONE
            tv_eSim_price.visibility = View.GONE
            edt_emola_number.setText("")
        }
    }

    /**
     * dialogEnterPin must be non-null when this is called, otherwise the !! throws.
     */
    override fun onRequestVoucherFailure(message: String) {
        dialogEnterPin!!.showMessageError(message)
    }

    fun String.isEmailValid(): Boolean {
        return !TextUtils.isEmpty(this) &&
                Pattern.compile("^[A-Z0-9a-z.]{2,64}+@(?:[a-zA-Z0-9-]+\\.){1,253}+[a-zA-Z]{2,3}$").matcher(this).matches()
    }

    /**
     * Reached for a physical SIM and for an eSIM without a price. One confirm dialog precedes the
     * request, with no PIN or voucher step, and isPriceEnable is false in both branches.
     */
    private fun changePhysicalSim(){
        if (!isCanShowDialog()) return
        val dialog = DialogConfirm.newInstance(
            requireContext().getString(R.string.title_popup_buy_product_by_scarf_card),
            requireContext().getString(R.string.msg_popup_change_sim),
            0
        )
        // isPhysicalSim is true only when the physical SIM option is checked. In both branches
        // email, voucher and eMola are sent empty.
        dialog.positiveListener = object : PositiveListener<Any> {
            override fun onPositive(result: Any?) {
                if (btn_physical_sim.isChecked){
                    viewModel.changeSim4g(
                        edtPhoneNumber.text.toString(),
                        edtSerial.text.toString(),
                        edtIdNumber.text.toString(),
                        edtOldSerial.text.toString(),
                        checkNormal,
                        isPhysicalSim = true,
                        isPriceEnable = false,
                        email = "",
                        voucherCode = "",
                        isdnWallet = "",
                        isVideoCall = isVideoCall.toString()
                    )
                }else{
                    viewModel.changeSim4g(
                        edtPhoneNumber.text.toString(),
                        edtSerial.text.toString(),
                        edtIdNumber.text.toString(),
                        edtOldSerial.text.toString(),
                        checkNormal,
                        isPhysicalSim = false,
                        isPriceEnable = false,
                        email = "",
                        voucherCode = "",
                        isdnWallet = "",
                        isVideoCall = isVideoCall.toString()
                    )
                }

            }
        }
        dialog.show(requireActivity().supportFragmentManager, javaClass.canonicalName)
    }
    /**
     * MIN_SWIPE_DISTANCE is in pixels. startX lives in the companion, so all instances of this
     * fragment share one swipe start position.
     */
    companion object {
        private const val MIN_SWIPE_DISTANCE = 200
        private var startX = 0f
    }
}
