/*
 * Runs a lucky-wheel screen where shaking the phone starts a spin, the view model is asked for a
 * prize, and the result appears in a dialog. initView sizes and skins the views, creates the wheel
 * animation and the shake detector, and asks the view model for the turn count. The view model
 * reports back through the navigator overrides at the bottom, and this fragment registers itself
 * as that navigator. A shake passes the supportShake and canShake checks to handleShakeEvent and
 * doRotate, which start the wheel and the spin sound, and onGetNewGift later maps the returned
 * gift code to a wheel index and passes it to the animation. canShake is cleared when a spin
 * starts and set again by dialog listeners and failure paths, so only one spin runs at a time,
 * while onResume and onPause register and unregister the accelerometer listener.
 */
package com.welvovel.app.view.luckywheel

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.os.Vibrator
import android.text.format.DateFormat
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider

import com.welvovel.app.App
import com.welvovel.app.base.AloneFragmentActivity
import com.welvovel.app.base.BaseFragment
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.LuckyWheelNavigator
import com.welvovel.app.listener.OnSingleClickListener
import com.welvovel.app.model.GiftLuckyModel
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showToast
import com.welvovel.widgets.roundview.RoundTextView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.ralvario.bradavio.R

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Date

class LuckWheelFragment : BaseFragment(), LuckyWheelNavigator {
    /**
     * Assigned in initData and used throughout initView, so initData has to run before initView;
     * reading it earlier throws because the property is lateinit.
     */
    private lateinit var viewModel: LuckyWheelViewModel

    /**
     * Holds at most one player, because each play method calls stopSound before it creates a new
     * one.
     */
    private var soundPlayer: MediaPlayer? = null

    /**
     * Loaded once in initView and started on the two images in every onResume.
     */
    private var animationPhoneShake: Animation? = null
    private var animationTextShake: Animation? = null

    // Xử lý lắc
    private var mSensorManager: SensorManager? = null
    // Accelerometer Sensor
    private var mAccelerometer: Sensor? = null
    // Shake detector
    private var mShakeDetector: ShakeDetector? = null
    /**
     * True only when onResume managed to register the shake detector with the accelerometer; the
     * shake listener ignores events while it is false.
     */
    private var supportShake = false

    // Xử lý quay
    private var vongXoayAnimation: VongXoayAnimation? = null
    /**
     * Turns left, taken from numOfTurn in onLoadTurnSpin and onGetNewGift. At zero or below,
     * doRotate shows the no-turns dialog instead of spinning unless isWhiteList is true.
     */
    private var remainningTime = 0
    /**
     * Gate for starting a spin. It is false until a turn count above zero arrives or the mascot is
     * closed. doRotate clears it first, and dialog dismissals and error paths set it again, so
     * shakes during a spin are ignored.
     */
    private var canShake = false
    private var isSpinning = false
    /**
     * Last successful gift from onGetNewGift; it is set back to null when that call fails.
     */
    private var modelGetNewGift: GiftLuckyModel? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_lucky_wheel
    }

    override fun initData() {
        this.viewModel = ViewModelProvider(this).get(LuckyWheelViewModel::class.java)
    }

    override fun initView() {
        this.viewModel.setActivity(lifecycleActivity)
        this.viewModel.setNavigator(this)
        // The back button is wired only here, not in enableButton, so disableButton never touches
        // it and it stays usable during a spin.
        this.requireView().findViewById<LinearLayoutCompat>(R.id.btn_back)
            .setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    checkLastStackAndFinish(lifecycleActivity)
                }

            })
        this.requireView().findViewById<AppCompatImageView>(R.id.btn_close).setOnClickListener(
            object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    // Closing the mascot overlay restores the buttons that showMascotPopup removed
                    // and allows shaking.
                    enableButton()
                    this@LuckWheelFragment.requireView()
                        .findViewById<RelativeLayout>(R.id.layout_mascot).visibility = View.GONE
                    canShake = true
                    isNeedShowMascot = false
                }
            }
        )
        this.requireView().findViewById<AppCompatTextView>(R.id.tv_name).text =
            AccountBusiness.getInstance().name
        this.requireView().findViewById<AppCompatTextView>(R.id.tv_phone_number).text =
            AccountBusiness.getInstance().phoneNumberWithoutZero
        this.requireView().findViewById<RelativeLayout>(R.id.layout_mascot).visibility = View.GONE

        // enable button
        enableButton()

        // get width, height screen
        val width = ScreenUtils.getScreenWidth()
        val height = ScreenUtils.getScreenHeight()

        // căn chỉnh layout theo màn hình
        val layoutParamsBigWheel =
            this.requireView().findViewById<AppCompatImageView>(R.id.image_big_wheel).layoutParams
        // Sizes scale with the screen. On a 1000 x 2000 px screen the big wheel and the singer get
        // a height of 1200 px, and the first wheel image gets a width of 500 px.
        val heightBigWheel = (height * 3) / 5
        layoutParamsBigWheel.height = heightBigWheel
        val widthWheel = width / 2
        this.requireView().findViewById<AppCompatImageView>(R.id.image_lucky_wheel_1).layoutParams.width =
            widthWheel

        this.requireView().findViewById<AppCompatImageView>(R.id.image_singer).layoutParams.height =
            heightBigWheel

        // In the same example the phone image is 400 x 800 px, placed 476 px from the left and 572
        // px from the top, which is offset from the wheel half-width and the big wheel's
        // mid-height.
        val paramsImagePhone = RelativeLayout.LayoutParams(
            (width * 2) / 5,
            (height * 2) / 5
        )
        paramsImagePhone.setMargins(widthWheel - 24, heightBigWheel / 2 - 28, 0, 0)
        this.requireView().findViewById<AppCompatImageView>(R.id.image_phone).layoutParams =
            paramsImagePhone
        this.animationTextShake = AnimationUtils.loadAnimation(context, R.anim.lucky_text)
        this.animationPhoneShake = AnimationUtils.loadAnimation(context, R.anim.phone_shake)

        // kiểm tra ngôn ngữ hiển thị
        if (AccountBusiness.getInstance().languageCode.equals("PT", true)) {
            // load ảnh
            this.requireView().findViewById<AppCompatImageView>(R.id.image_lucky_wheel_1)
                .setImageResource(R.drawable.lucky_wheel_mz)
            this.requireView().findViewById<AppCompatImageView>(R.id.image_lucky_wheel_2)
                .setImageResource(R.drawable.lucky_wheel_2_mz)
            this.requireView().findViewById<AppCompatImageView>(R.id.image_phone)
                .setImageResource(R.drawable.ic_phone_lucky_mz)
            this.requireView().findViewById<AppCompatImageView>(R.id.image_singer)
                .setImageResource(R.drawable.ic_singer_lucky_mz)
            this.requireView().findViewById<AppCompatImageView>(R.id.image_big_wheel)
                .setImageResource(R.drawable.ic_vong_xoay_mz)
            //căn chỉnh phần tử
            this.requireView().findViewById<AppCompatImageView>(R.id.image_lucky_wheel_2).rotation =
                4f
        } else {
            // load ảnh
            this.requireView().findViewById<AppCompatImageView>(R.id.image_lucky_wheel_1)
                .setImageResource(R.drawable.lucky_wheel_en)
            this.requireView().findViewById<AppCompatImageView>(R.id.image_lucky_wheel_2)
                .setImageResource(R.drawable.lucky_wheel_2_en)
            this.requireView().findViewById<AppCompatImageView>(R.id.image_phone)
                .setImageResource(R.drawable.ic_phone_lucky)
            this.requireView().findViewById<AppCompatImageView>(R.id.image_singer)
                .setImageResource(R.drawable.ic_singer_lucky)
            this.requireView().findViewById<AppCompatImageView>(R.id.image_big_wheel)
                .setImageResource(R.drawable.ic_vongxoay)
        }
        // show text quay
        this.requireView().findViewById<RoundTextView>(R.id.tv_shake_time).text =
            this.requireContext().getString(R.string.shake_times, remainningTime)

        // khởi tạo vòng quay
        this.vongXoayAnimation = VongXoayAnimation(
            12,
            this.requireView().findViewById<AppCompatImageView>(R.id.image_big_wheel)
        )

        // khởi tạo đối tượng lắc
        if (this.mSensorManager == null) {
            // The sensor manager and the shake detector are created only while still null, so
            // another initView run reuses them and does not attach a second shake listener.
            mSensorManager =
                requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        mSensorManager?.let {
            // Null on a device without an accelerometer; onResume then skips registration, and
            // supportShake keeps its earlier value, which is false on first run.
            mAccelerometer = it.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        }
        // ShakeDetector initialization
        if (mShakeDetector == null) {
            mShakeDetector = ShakeDetector()
            // The shake count is not used; a shake only acts when both supportShake and canShake
            // are true.
            mShakeDetector?.setOnShakeListener { count: Int ->
                if (supportShake && canShake) {
                    handleShakeEvent()
                }
            }
        }
        // call api lấy số lượt quay
        this.viewModel.loadData()
    }

    /**
     * Checks connectivity so an offline shake only shows a toast; doRotate checks the network
     * again on its own.
     */
    private fun handleShakeEvent() {
        if (NetworkUtils.isConnected()) {
            doRotate()
        } else {
            lifecycleActivity.showToast(
                null,
                R.string.error_internet_disconnect
            )
        }
    }

    /**
     * Replaces any current sound with the looping spin sound, which plays until stopSound runs
     * from a dialog listener, an error path or onPause. If MediaPlayer.create returns null, the !!
     * throws and the generic catch logs it, so the spin goes on without sound.
     */
    private fun playSpinSound() {
        stopSound()
        try {
            this.soundPlayer = MediaPlayer.create(App.instance, R.raw.lucky_spin)
            this.soundPlayer!!.isLooping = true
            this.soundPlayer!!.start()
        } catch (fe: FileNotFoundException) {
            safeLog(fe)
        } catch (e: Exception) {
            safeLog(e)
        }
    }

    /**
     * Plays the non-looping end sound once a prize index arrives, replacing the spin loop.
     */
    private fun playShakeDoneSound() {
        stopSound()
        try {
            this.soundPlayer = MediaPlayer.create(App.instance, R.raw.lucky_done)
            this.soundPlayer!!.isLooping = false
            this.soundPlayer!!.start()
        } catch (fe: FileNotFoundException) {
            safeLog(fe)
        } catch (e: Exception) {
            safeLog(e)
        }
    }

    /**
     * Stops and then releases the current player. stop is wrapped in try because MediaPlayer can
     * throw when stop is called in a wrong state, and release still runs afterwards.
     */
    private fun stopSound() {
        if (this.soundPlayer != null) {
            this.soundPlayer?.let {
                try {
                    it.stop()
                } catch (e: Exception) {

                }
            }
            this.soundPlayer?.release()
        }
    }

    /**
     * isCanShowDialog is checked before scheduling and again after the 250 ms delay, since the
     * fragment can change state in that gap; the dialog is created only if both checks pass.
     * isGift false with empty text is the form used for the no-turns message.
     */
    private fun showPopupGift(isGift: Boolean, des: String, listener: DialogGiftLucky.Listener) {
        if (!isCanShowDialog()) return
        Utils.runOnUiThreadDelayed({
            if (isCanShowDialog()) {
                DialogGiftLucky(requireContext(), isGift, des, listener).show()
            }
        }, 250L)
    }

    /**
     * Vibrates for time milliseconds; when the activity or the Vibrator service is missing,
     * nothing happens.
     */
    private fun vibrate(time: Int) {
        val v = (lifecycleActivity?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)
        v?.vibrate(time.toLong())
    }

    // xử lý chung lắc, quay
    private val errorCode = -1

    /**
     * Starts one spin. It clears canShake first, then either shows the no-turns dialog or vibrates
     * for 1500 ms, starts the spin sound, removes the button listeners, starts the wheel with a
     * result callback and asks the view model for a new gift. onGetNewGift supplies the outcome
     * later, and each branch in the callback or its dialog listener sets canShake back to true.
     */
    private fun doRotate() {
        if (!isCanShowDialog()) return

        canShake = false
        // check network
        if (NetworkUtils.isConnected()) {
            // hết lượt quay thì hiển thị thông báo
            if (remainningTime <= 0 && AccountBusiness.getInstance().isWhiteList == false) {
                val listener = DialogGiftLucky.Listener { lucky ->
                    stopSound()
                    lucky.dismiss()
                    canShake = true
                }
                showPopupGift(false, "", listener)
            } else {
                // rung máy
                vibrate(1500)
                this.isSpinning = true
                // phát âm thanh
                playSpinSound()
                // disable button
                disableButton()
                // call quay
                if (vongXoayAnimation != null) {
                    // The callback treats index -1 as failure. That is the value getIndexPrize
                    // returns for unknown codes and the one onGetNewGift passes to apiEnd when the
                    // request fails; the toast branch then restores the buttons and shaking.
                    vongXoayAnimation?.apiStart { indexPrize, msg ->
                        if (indexPrize != -1) {
                            // phát âm thanh
                            playShakeDoneSound()

                            // Dismissing the result dialog ends the spin state: buttons, shaking
                            // and isSpinning are restored and the end sound is stopped.
                            val listener = DialogGiftLucky.Listener { lucky ->
                                enableButton()
                                canShake = true
                                isSpinning = false
                                stopSound()
                                lucky.dismiss()
                            }
                            // Index 7 is the LUCKY code in mapGiftCodeToIndexPrize and is shown
                            // with isGift false; every other index shows a gift dialog with the
                            // message from the callback.
                            if (indexPrize == 7) {
                                showPopupGift(false, msg, listener)
                            } else {
                                showPopupGift(true, msg, listener)
                            }
                        } else {
                            stopSound()
                            if (errorCode == 2) {
                                remainningTime = 0
                                // hiển thị số lần quay
                                this@LuckWheelFragment.requireView()
                                    .findViewById<RoundTextView>(R.id.tv_shake_time).text =
                                    this@LuckWheelFragment.requireContext()
                                        .getString(R.string.shake_times, remainningTime)
                                val listener = DialogGiftLucky.Listener { lucky ->
                                    enableButton()
                                    lucky.dismiss()
                                    canShake = true
                                }
                                showPopupGift(false, "", listener)
                            } else {
                                enableButton()
                                canShake = true
                                lifecycleActivity.showToast(
                                    null,
                                    R.string.noti_get_config_error_new
                                )
                            }

                        }

                    }
                }

                // Requested right after apiStart, so the wheel is already running when
                // onGetNewGift delivers the prize index.
                this.viewModel.getNewGiftLucky()
            }
        } else {
            lifecycleActivity.showToast(
                null,
                R.string.error_internet_disconnect
            )
            // When offline, shaking is allowed again at once so the user can retry.
            canShake = true
        }
    }

    // xử lý chia sẻ ảnh
    internal fun shareImage() {
        // Returns with nothing done when isCanShowDialog() is false. Otherwise it checks that the
        // target package is installed, saves a screenshot to a file and sends its file Uri to that
        // package. A missing package or a failed start shows the not-installed toast; a failed
        // screenshot shows the common error toast.
        if (!isCanShowDialog()) return
        // check facebook installed
        val pm = requireActivity().packageManager
        val flagFaceBookApp = isPackageInstalled("com.facebook.katana", pm)
        if (flagFaceBookApp) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
            val imageToShare = ArrayList<Uri>()
            val screenshot = takeScreenshot()
            if (screenshot == null) {
                lifecycleActivity.showToast(
                    null,
                    R.string.msg_error_common,
                    R.drawable.ic_toast_warning
                )
                return
            }
            // The list holds a single Uri; the multiple-send action still reads a list extra under
            // EXTRA_STREAM.
            imageToShare.add(Uri.fromFile(screenshot))

            try {
                val facebookIntent = Intent()
                facebookIntent.action = Intent.ACTION_SEND_MULTIPLE
                facebookIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageToShare)
                facebookIntent.type = "*/*"
                // setPackage limits the intent to that one app. If it cannot take the intent,
                // startActivity throws and the catch shows the not-installed toast.
                facebookIntent.setPackage("com.facebook.katana")
                startActivity(facebookIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                lifecycleActivity.showToast(
                    null,
                    R.string.msg_facebook_not_install
                )
            }
        } else {
            lifecycleActivity.showToast(
                null,
                R.string.msg_facebook_not_install
            )
        }
    }

    /**
     * Captures the whole window through the root view's drawing cache and writes it as a JPEG at
     * quality 100 to the external storage root, named by the current epoch milliseconds. Any
     * Throwable, such as a storage or permission failure, is printed and null is returned, which
     * shareImage turns into an error toast.
     */
    private fun takeScreenshot(): File? {
        val now = Date()
        DateFormat.format("yyyy-MM-dd_hh:mm:ss", now)
        try {
            val mPath = Environment.getExternalStorageDirectory()
                .toString() + "/" + now.time + ".jpg"
            val root = requireActivity().window.decorView.rootView
            root.isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(root.drawingCache)
            root.isDrawingCacheEnabled = false
            val imageFile = File(mPath)

            val quality = 100
            // use closes the stream even when compress or flush throws; the Throwable catch then
            // returns null.
            FileOutputStream(imageFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                outputStream.flush()
            }
            return imageFile
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        return null
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which maps
     * to false; flag 0 asks for no extra package details.
     */
    private fun isPackageInstalled(packagename: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packagename, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    }

    /**
     * Built on first use by getIndexPrize. Several codes share an index: 10MB, 2MINUTE and 10SMS
     * all map to 5 and land on the same wheel position. Keys match exactly, so a code in different
     * letter case finds no entry.
     */
    private val mapGiftCodeToIndexPrize: HashMap<String, Int> by lazy {
        val map = hashMapOf<String, Int>()
        map["100MB"] = 1
        map["20MB"] = 2
        map["5MINUTE"] = 3
        map["10GB"] = 4
        map["10MB"] = 5
        map["2MINUTE"] = 5
        map["10SMS"] = 5
        map["50MB"] = 6
        map["LUCKY"] = 7
        map["ADDTURN"] = 8
        map["200MB"] = 9
        map["50SMS"] = 10
        map["500MB"] = 11
        map["20SMS"] = 12
        map
    }

    /**
     * The animations restart on every resume. supportShake takes the result of registerListener; a
     * false result, or a missing accelerometer before any success, leads to the not-supported
     * toast on each resume.
     */
    override fun onResume() {
        super.onResume()
        // hiệu ứng text lucky wheel
        this.requireView().findViewById<AppCompatImageView>(R.id.image_lucky_wheel_2)
            .startAnimation(animationTextShake)

        this.requireView().findViewById<AppCompatImageView>(R.id.image_phone)
            .startAnimation(animationPhoneShake)
        // Add the following line to register the Sensor Manager Listener onResume
        if (mAccelerometer != null) {
            supportShake = this.mSensorManager?.registerListener(
                this.mShakeDetector,
                mAccelerometer,
                SensorManager.SENSOR_DELAY_UI
            ) == true
        }

        if (!supportShake) {
            lifecycleActivity.showToast("", R.string.msg_func_not_support, 0, Gravity.CENTER, 0)
        }
    }

    override fun onPause() {
        super.onPause()
        // Add the following line to unregister the Sensor Manager onPause
        try {
            // Unregistering here pairs with the registration in onResume, so no shake events
            // arrive while paused; stopSound then ends any sound still playing.
            this.mSensorManager?.unregisterListener(this.mShakeDetector)
        } catch (e: Exception) {

        }

        stopSound()
    }

    /**
     * Removes the click listeners of four buttons while a spin or the mascot overlay is active;
     * the views stay on screen, but clicks do nothing.
     */
    private fun disableButton() {
        this.requireView().findViewById<LinearLayoutCompat>(R.id.btn_rule).setOnClickListener(null)
        this.requireView().findViewById<LinearLayoutCompat>(R.id.btn_history)
            .setOnClickListener(null)
        this.requireView().findViewById<LinearLayoutCompat>(R.id.btn_share).setOnClickListener(null)
        this.requireView().findViewById<LinearLayoutCompat>(R.id.layout_call_center)
            .setOnClickListener(null)
    }

    /**
     * Reattaches the listeners for the rule, history and share buttons, and is skipped when
     * isCanShowDialog() is false. Rule and history go through the view model, and their results
     * arrive in onLoadRule and onLoadHistory.
     */
    private fun enableButton() {
        if (!isCanShowDialog()) return

        this.requireView().findViewById<LinearLayoutCompat>(R.id.btn_rule)
            .setOnClickListener(object : OnSingleClickListener() {
                override val isCheckNetwork: Boolean
                    get() = true

                override fun onSingleClick(view: View) {
                    this@LuckWheelFragment.viewModel.loadRule()
                }

            })
        this.requireView().findViewById<LinearLayoutCompat>(R.id.btn_history)
            .setOnClickListener(object : OnSingleClickListener() {
                override val isCheckNetwork: Boolean
                    get() = true

                override fun onSingleClick(view: View) {
                    this@LuckWheelFragment.viewModel.loadHistory()
                }

            })
        this.requireView().findViewById<LinearLayoutCompat>(R.id.btn_share)
            .setOnClickListener(object : OnSingleClickListener() {
                override val isCheckNetwork: Boolean
                    get() = true

                override fun onSingleClick(view: View) {
                    // Sharing runs only after the storage permission group is granted, since
                    // takeScreenshot writes to external storage; a denial does nothing.
                    PermissionUtils.permission("android.permission-group.STORAGE")
                        .callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                this@LuckWheelFragment.shareImage()
                            }

                            override fun onDenied() {
                            }
                        })
                        .request()
                }

            })
    }

    /**
     * Shows the mascot overlay with the buttons disabled; btn_close undoes both.
     */
    private fun showMascotPopup() {
        disableButton()
        this.requireView().findViewById<RelativeLayout>(R.id.layout_mascot).visibility = View.VISIBLE
        isNeedShowMascot = false
    }

    //---OVERRIDE TỪ INTERFACE LUCKY WHEEL NAVIGATOR---
    private var isNeedShowMascot = true

    // nếu thực hiện call load_turn_spin thành công
    // nếu num_of_turn == 0 => mở gift luôn
    // nếu còn lượt quay thì hiển thị số lần quay
    // nếu call load_turn_spin không thành công => báo lỗi
    override fun onLoadTurnSpin(isSuccess: Boolean, model: GiftLuckyModel?) {
        // A null model counts as zero turns. With zero, canShake stays false until the no-turns
        // dialog is dismissed, and a later shake then reaches doRotate, which shows that dialog
        // again. With, say, 3 turns, the counter reads 3 and shaking and the buttons are enabled.
        if (isSuccess) { // lấy được
            remainningTime = model?.numOfTurn ?: 0
            if (remainningTime > 0) {
                // hiển thị số lần quay
                this@LuckWheelFragment.requireView().findViewById<RoundTextView>(R.id.tv_shake_time).visibility =
                    View.VISIBLE
                this@LuckWheelFragment.requireView().findViewById<RoundTextView>(R.id.tv_shake_time).text =
                    this@LuckWheelFragment.requireContext()
                        .getString(R.string.shake_times, remainningTime)
                // enable button
                enableButton()
                canShake = true
                isNeedShowMascot = false
            } else {//không có lượt quay
                val listener = DialogGiftLucky.Listener { lucky ->
                    stopSound()
                    lucky.dismiss()
                    canShake = true
                }
                showPopupGift(false, "", listener)
            }
        } else {
            // On failure canShake is left as it was, false after initView, so shakes are ignored
            // unless the mascot close button sets it.
            lifecycleActivity.showToast(
                null,
                R.string.noti_get_config_error_new
            )
        }
    }

    // xử lý hiển thị nội dung thể lệ
    override fun onLoadRule(isSuccess: Boolean, model: GiftLuckyModel?) {
        if (!isCanShowDialog()) return

        // Opens the rule screen only for a non-null model with non-empty rule text, passed under
        // KEY_CONTENT; otherwise nothing is shown, and isSuccess is not read here.
        if (model != null && StringUtils.isNotEmpty(model.rule)) {
            val bundle = Bundle()
            bundle.putString("KEY_CONTENT", model.rule)

            AloneFragmentActivity.with(requireActivity())
                .parameters(bundle)
                .statusBarColor(R.color.status_bar)
                .start(RuleLuckyFragment::class.java)
        }
    }

    // xử lý hiển thị lịch sử HISTORY
    override fun onLoadHistory(isSuccess: Boolean, items: ArrayList<GiftLuckyModel>?) {
        if (!isCanShowDialog()) return

        if (isSuccess) {
            val bundle = Bundle()
            // A null list is sent as an empty one, so the history screen always gets a list under
            // KEY_DATA.
            bundle.putParcelableArrayList("KEY_DATA", items ?: arrayListOf())

            AloneFragmentActivity.with(requireActivity())
                .parameters(bundle)
                .statusBarColor(R.color.status_bar)
                .start(HistoryLuckyFragment::class.java)
        } else {
            lifecycleActivity.showToast(
                null,
                R.string.msg_error_common,
                R.drawable.ic_toast_warning
            )
        }
    }

    // sau khi get new gift
    // nếu thành công => xử lý hiệu ứng quay
    // nếu không thành công => trả canShake = true
    override fun onGetNewGift(isSuccess: Boolean, model: GiftLuckyModel?) {
        // On success the gift code is mapped to an index and passed to apiEnd with the gift
        // message, then the counter is updated. Example: giftCode 20MB gives index 2 and a gift
        // dialog, while an unknown code gives -1, which doRotate's callback treats as failure. On
        // failure, apiEnd gets -1, and sound and shaking are reset here as well.
        if (isSuccess && model != null) {
            this.modelGetNewGift = model
            // gọi để quay
            val indexPrize = getIndexPrize(model.giftCode)
            vongXoayAnimation?.apiEnd(indexPrize, modelGetNewGift?.giftMsg)
            // show remainning time
            remainningTime = modelGetNewGift?.numOfTurn ?: 0
            // numOfTurn falls back to 0, so the counter is shown even when no turns are left.
            if (remainningTime >= 0) {
                // hiển thị số lần quay
                this@LuckWheelFragment.requireView().findViewById<RoundTextView>(R.id.tv_shake_time).visibility =
                    View.VISIBLE
                this@LuckWheelFragment.requireView().findViewById<RoundTextView>(R.id.tv_shake_time).text =
                    this@LuckWheelFragment.requireContext()
                        .getString(R.string.shake_times, remainningTime)
            }
        } else {
            modelGetNewGift = null
            canShake = true
            this.isSpinning = false
            stopSound()
            // dừng quay
            vongXoayAnimation?.apiEnd(-1, "")
        }
    }

    /**
     * Returns -1 for a null, empty or unmapped code such as 5GB; otherwise it returns the mapped
     * index, e.g. 11 for 500MB.
     */
    private fun getIndexPrize(giftCode: String?): Int {
        return if (StringUtils.isNotEmpty(giftCode) && mapGiftCodeToIndexPrize.containsKey(giftCode)) {
            mapGiftCodeToIndexPrize[giftCode]!!
        } else {
            -1
        }
    }

    override fun onShareGift(isSuccess: Boolean, model: GiftLuckyModel?) {

    }

    //---END OVERRIDE TỪ INTERFACE LUCKY WHEEL NAVIGATOR---
}
