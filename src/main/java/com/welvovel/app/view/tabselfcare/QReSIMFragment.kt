/*
 * Collects an ID number, a phone number and an email address, and asks the view model for a string
 * to encode. The returned string is drawn as a QR code sized to the screen. Input is checked in
 * the click handler before any request is made. The view model replies through the QReSIMNavigator
 * callbacks, and only the success callback does anything here. A QR image that fails to encode is
 * logged and leaves the screen unchanged.
 */
package com.welvovel.app.view.tabselfcare

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidmads.library.qrgenearator.QRGContents
import androidmads.library.qrgenearator.QRGEncoder
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.listener.QReSIMNavigator
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.hideKeyboard
import com.welvovel.app.utils.setBackgroundDrawable
import com.welvovel.app.utils.showToast
import com.ralvario.bradavio.R

class QReSIMFragment : BaseFragment(), QReSIMNavigator {

    override fun getLayoutId() = R.layout.fragment_qr_esim

    private lateinit var viewModel: QReSIMViewModel

    /**
     * Holds the most recently generated image and its encoder. Both are replaced on every
     * successful lookup.
     */
    var bitmap: Bitmap? = null

    var qrgEncoder: QRGEncoder? = null

    override fun initData() {
        viewModel = ViewModelProvider(this)[QReSIMViewModel::class.java]
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.btnSearch)
            .setBackgroundDrawable(R.drawable.bg_btn_gradient)
    }

    override fun initView() {
        viewModel.setActivity(lifecycleActivity)
        viewModel.setNavigator(this)
        requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.btn_back)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    lifecycleActivity.checkLastStackAndFinish()
                }
            })
        // Checks run in a fixed order and only the first failing one shows a toast: an empty ID,
        // then an empty phone, then a phone shorter than 9 characters. For example, ID "123" with
        // phone "12345678" (8 characters) shows not_enough_isdn, and no request is sent.
        requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.btnSearch).setOnClickListener {
            // The keyboard is hidden on every tap, whatever the validation outcome.
            lifecycleActivity?.hideKeyboard()
            if (TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(com.ralvario.selfcare.R.id.edtIDNo).text)) {
                lifecycleActivity.showToast(
                    null,
                    R.string.msg_id_number_empty,
                    R.drawable.ic_toast_warning
                )
            } else if (TextUtils.isEmpty(requireView().findViewById<AppCompatEditText>(com.ralvario.selfcare.R.id.edtPhoneNumber).text)) {
                lifecycleActivity.showToast(null, R.string.msg_isdn_empty, R.drawable.ic_toast_warning)
            } else if (requireView().findViewById<AppCompatEditText>(com.ralvario.selfcare.R.id.edtPhoneNumber).text!!.length < 9) {
                lifecycleActivity.showToast(null, R.string.not_enough_isdn, R.drawable.ic_toast_warning)
            } else {
                // The email address is not validated and may be passed as an empty string.
                viewModel.getQRCode(
                    requireView().findViewById<AppCompatEditText>(com.ralvario.selfcare.R.id.edtIDNo).text.toString()
                        .trim(),
                    requireView().findViewById<AppCompatEditText>(com.ralvario.selfcare.R.id.edtPhoneNumber).text.toString()
                        .trim(),
                    requireView().findViewById<AppCompatEditText>(com.ralvario.selfcare.R.id.edtEmailAddress).text.toString()
                        .trim()
                )
            }
        }
    }

    private fun generateQR(inputString: String) {
        var smallerDimension: Int
        val manager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // getSize fills the point with the display width and height in pixels.
        val display = manager.defaultDisplay
        val point = Point()
        display.getSize(point)
        val width = point.x
        val height = point.y
        // QR code takes three quarters of the shorter screen side
        smallerDimension = if (width < height) width else height
        // Multiplying before dividing keeps integer precision. For example, a 1080x2340 screen
        // gives 1080*3/4 = 810 px, and a width of 1081 gives 3243/4 = 810.
        smallerDimension = smallerDimension * 3 / 4
        qrgEncoder =
            QRGEncoder(inputString, null, QRGContents.Type.TEXT, smallerDimension)
        // If encoding throws, the image and its label keep whatever visibility they had before.
        try {
            bitmap = qrgEncoder!!.encodeAsBitmap()
            requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.ivQRCode)
                .setImageBitmap(bitmap)
            requireView().findViewById<AppCompatTextView>(com.ralvario.selfcare.R.id.tvQrEsim).visibility =
                View.VISIBLE
            requireView().findViewById<AppCompatImageView>(com.ralvario.selfcare.R.id.ivQRCode).visibility =
                View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Receives the server's description string from the view model and renders it as a QR code.
     */
    override fun getLPAStringSuccess(qrCode: String) {
        generateQR(qrCode)
    }

    override fun getLPAStringNotSuccess() {
    }

}
