/*
 * Runs a shake-to-spin lucky wheel screen. Accelerometer events feed a ShakeDetector, and its
 * shakes start a wheel animation with vibration and looping sound that ends in a DialogGiftLucky
 * result popup. Setup is split over the fragment lifecycle: onCreate shows a loading dialog,
 * onCreateView sizes and localizes the images, onActivityCreated prepares the sensor and detector,
 * onResume registers the detector, and onPause unregisters it and stops sound. The canShake flag
 * and the side-button listeners, toggled by enableButton and disableButton, keep shakes and side
 * actions out while a spin or popup is active. A share button saves a screenshot as a JPEG and
 * sends it to one named app.
 */
package com.welvovel.app.view.luckywheel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.os.Vibrator;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welvovel.app.business.AccountBusiness;
import com.welvovel.app.model.GiftLuckyModel;
import com.welvovel.app.utils.DialogUtilsKt;
import com.welvovel.app.utils.ExtensionsKt;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.ralvario.bradavio.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class FrgmtShakeLucky extends Fragment implements View.OnClickListener {
    private MediaPlayer mediaPlayer;

    /**
     * Returns getActivity(), which is null while the fragment is detached. Callers here use the
     * result directly, so they need an attached fragment.
     */
    private androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
    /**
     * Gate for the shake listener. It starts false and becomes true only when a result popup
     * closes, the mascot overlay is closed, or a spin attempt finds no network.
     */
    private boolean canShake = false;
    private boolean isSpinning = false;
    /**
     * Holds the return value of registerListener in onResume. It stays false when no accelerometer
     * exists, so shakes are ignored and a toast appears on each resume.
     */
    private boolean supportShake = false;
    private boolean isNeedShowMascot = true;
    /**
     * Turns left for the player; doRotate spins only when this is above zero.
     */
    private int remainningTime = 0;
    /**
     * Checked for the value 2 when a spin ends with -1. That case zeroes the turns and shows the
     * error popup.
     */
    private int errorCode = -1;
    private Animation animationTextShake;
    private Animation animationPhoneShake;
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private ShakeDetector mShakeDetector;
    private VongXoayAnimation vongXoayAnimation;
    private GiftLuckyModel modelGetNewGift;
    private TextView tvShakeTimes;
    private ImageView imageLuckyText2, imagePhone;
    private LinearLayout btnBack, btnHis, btnRule, btnShare, layoutCall;
    private RelativeLayout layoutMascot;

    /**
     * Maps a gift code to its wheel index. Indexes run from 1 to 12 and several codes share one,
     * for example "10MB", "2MINUTE" and "10SMS" all land on 5. Index 7 belongs to "LUCKY", which
     * onFinish treats as the no-prize outcome.
     */
    private static final HashMap<String, Integer> mapGiftCodeToIndexPrize = new HashMap<>();

    static {
        mapGiftCodeToIndexPrize.put("100MB", 1);
        mapGiftCodeToIndexPrize.put("20MB", 2);
        mapGiftCodeToIndexPrize.put("5MINUTE", 3);
        mapGiftCodeToIndexPrize.put("10GB", 4);
        mapGiftCodeToIndexPrize.put("10MB", 5);
        mapGiftCodeToIndexPrize.put("2MINUTE", 5);
        mapGiftCodeToIndexPrize.put("10SMS", 5);
        mapGiftCodeToIndexPrize.put("50MB", 6);
        mapGiftCodeToIndexPrize.put("LUCKY", 7);
        mapGiftCodeToIndexPrize.put("ADDTURN", 8);
        mapGiftCodeToIndexPrize.put("200MB", 9);
        mapGiftCodeToIndexPrize.put("50SMS", 10);
        mapGiftCodeToIndexPrize.put("500MB", 11);
        mapGiftCodeToIndexPrize.put("20SMS", 12);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtilsKt.showLoadingDialog(getLifecycleActivity(), false, false);
        getPlayTurn();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frgmt_lucky_new, container, false);

        initViews(view);
        return view;
    }

    private void initViews(View view) {
        layoutMascot = view.findViewById(R.id.layout_mascot);
        layoutMascot.setVisibility(View.GONE);
        ImageView btnClose = view.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);
        // Display width and height in pixels drive every size below. On a 1080 x 1920 screen the
        // wheel and singer images are 1152 tall and the first text banner is 540 wide.
        int widthPixels = getLifecycleActivity().getWindowManager().getDefaultDisplay().getWidth();
        int heightPixels = getLifecycleActivity().getWindowManager().getDefaultDisplay().getHeight();
        ImageView vongXoay = view.findViewById(R.id.image_big_wheel);
        ImageView vongText1 = view.findViewById(R.id.image_lucky_wheel_1);
        imageLuckyText2 = view.findViewById(R.id.image_lucky_wheel_2);
        vongXoay.getLayoutParams().height = 3 * heightPixels / 5;
        vongText1.getLayoutParams().width = widthPixels / 2;
        imagePhone = view.findViewById(R.id.image_phone);
        ImageView singerImage = view.findViewById(R.id.image_singer);
        singerImage.getLayoutParams().height = 3 * heightPixels / 5;
        // The phone image gets new RelativeLayout params, replacing whatever rules the layout gave
        // it. On 1080 x 1920 it is 432 x 768, with a left margin of 516 (1080/2-24) and a top
        // margin of 548 (3*1920/10-28).
        RelativeLayout.LayoutParams newParams = new RelativeLayout.LayoutParams(
                (int) (widthPixels * 2 / 5),
                (int) (heightPixels * 2 / 5));
        newParams.setMargins(widthPixels / 2 - 24, 3 * heightPixels / 10 - 28, 0, 0);
        imagePhone.setLayoutParams(newParams);
        animationTextShake = AnimationUtils.loadAnimation(getContext(), R.anim.lucky_text);
        animationPhoneShake = AnimationUtils.loadAnimation(getContext(), R.anim.phone_shake);

        // The comparison is case-sensitive, so only exactly "PT" selects the alternate image set
        // and its 4-degree tilt. Any other code, including "pt", gets the default set.
        if (AccountBusiness.Companion.getInstance().getLanguageCode().equals("PT")) {
            vongText1.setImageResource(R.drawable.lucky_wheel_mz);
            imageLuckyText2.setImageResource(R.drawable.lucky_wheel_2_mz);
            imagePhone.setImageResource(R.drawable.ic_phone_lucky_mz);
            singerImage.setImageResource(R.drawable.ic_singer_lucky_mz);
            vongXoay.setImageResource(R.drawable.ic_vong_xoay_mz);
            imageLuckyText2.setRotation(4);


        } else {
            vongText1.setImageResource(R.drawable.lucky_wheel_en);
            imageLuckyText2.setImageResource(R.drawable.lucky_wheel_2_en);
            imagePhone.setImageResource(R.drawable.ic_phone_lucky);
            singerImage.setImageResource(R.drawable.ic_singer_lucky);
            vongXoay.setImageResource(R.drawable.ic_vongxoay);
        }

        btnBack = view.findViewById(R.id.btn_back);
        btnHis = view.findViewById(R.id.btn_history);
        btnRule = view.findViewById(R.id.btn_rule);
        btnShare = view.findViewById(R.id.btn_share);
        layoutCall = view.findViewById(R.id.layout_call_center);
        tvShakeTimes = view.findViewById(R.id.tv_remaining_shake_time);
        // Wheel animator bound to the big wheel image; doRotate starts it through apiStart.
        vongXoayAnimation = new VongXoayAnimation(12, vongXoay);

        enableButton();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the activity exists, because setupShake needs it for the sensor service.
        // onResume later registers the detector created here.
        setupShake();
    }


    @Override
    public void onResume() {
        super.onResume();

        imageLuckyText2.startAnimation(animationTextShake);
        imagePhone.startAnimation(animationPhoneShake);

        // Relies on setupShake having set mSensorManager and mShakeDetector. Without an
        // accelerometer, registration is skipped and supportShake keeps its value.
        if (mAccelerometer != null) {
            supportShake = mSensorManager.registerListener(mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI);
        }

        if (!supportShake) {
            ExtensionsKt.showToast(getLifecycleActivity(), "", R.string.msg_func_not_support, 0, 17, 0);
        }
    }

    private void setupShake() {
        // The guards keep one manager and one detector across repeated calls, while the
        // accelerometer is looked up again each time.
        if (mSensorManager == null) {
            mSensorManager = (SensorManager) getLifecycleActivity().getSystemService(Context.SENSOR_SERVICE);
        }
        if (mSensorManager != null) {
            mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        if (mShakeDetector == null) {
            mShakeDetector = new ShakeDetector();
            mShakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener() {
                @Override
                public void onShake(int count) {
                    // Both flags must hold: the listener must be registered and no spin or popup
                    // may be active.
                    if (supportShake && canShake) {
                        handleShakeEvent();
                    }
                }
            });
        }
    }

    private void getPlayTurn() {
        HashMap<String, Object> request = new HashMap<>();
        request.put("language", AccountBusiness.Companion.getInstance().getLanguageCode().toUpperCase());
        request.put("gameCode", "LUCKYGAME_2018");
    }

    /**
     * Removes the side-button actions while the mascot overlay is up. The overlay's close button
     * restores them and enables shaking.
     */
    private void showMascotPopup() {
        disableButton();
        layoutMascot.setVisibility(View.VISIBLE);
        isNeedShowMascot = false;
    }

    private void handleShakeEvent() {
        // Network is checked here and again in doRotate. This first check only chooses between
        // spinning and the offline toast.
        if (NetworkUtils.isConnected()) {
            doRotate();
        } else {
            ExtensionsKt.showToast(getLifecycleActivity(), "", R.string.error_internet_disconnect, 0, 17, 0);
        }
    }

    private void doRotate() {
        // Cleared first so that any shake arriving during the spin or popup is dropped by the
        // onShake guard. Each outcome below sets it true again, either at once or when its popup
        // closes.
        canShake = false;
        if (NetworkUtils.isConnected()) {
            //valid turn
            if (this.remainningTime > 0) {
                vibrate(1500);
                isSpinning = true;
                playSpinSound();

                //disable all button
                disableButton();

                // onFinish receives the landed index, or -1 on failure. On success the done sound
                // replaces the spin loop, and a result popup opens whose close re-enables the
                // buttons and shaking.
                vongXoayAnimation.apiStart(new VongXoayAnimation.Listener() {
                    @Override
                    public void onFinish(int luckyNumer, String des) {
                        if (luckyNumer != -1) {
                            playShakeDoneSound();
                            DialogGiftLucky.Listener closeListener = new DialogGiftLucky.Listener() {
                                @Override
                                public void onClose(DialogGiftLucky dlg) {
                                    enableButton();
                                    canShake = true;
                                    isSpinning = false;
                                    stopSound();
                                    dlg.dismiss();
                                }
                            };
                            // Index 7 is the "LUCKY" entry of the gift table, so it opens the
                            // popup without the singer image. Any other index shows the result as
                            // a prize.
                            if (luckyNumer == 7) { // khong trung qua
                                showPopupGift(false, des, closeListener);
                            } else { // trung qua
                                showPopupGift(true, des, closeListener);
                            }
                        } else {
                            stopSound();
                            if (errorCode == 2) {
                                // Error code 2 zeroes the turn count, so the next shake goes to
                                // the no-turns popup. The empty message makes the dialog show its
                                // error text.
                                remainningTime = 0;
                                showPopupGift(false, "", new DialogGiftLucky.Listener() {
                                    @Override
                                    public void onClose(DialogGiftLucky dlg) {
                                        enableButton();
                                        dlg.dismiss();
                                        canShake = true;
                                    }
                                });
                            } else {
                                enableButton();
                                canShake = true;
                            }
                        }

                    }
                });
                HashMap<String, Object> request = new HashMap<>();
                request.put("gameCode", "LUCKYGAME_2018");
                request.put("language", AccountBusiness.Companion.getInstance().getLanguageCode().toUpperCase());
                request.put("subType", AccountBusiness.Companion.getInstance().getPhoneNumber());
            } else {
                // No turns left: the empty message selects the dialog's error text and its back
                // label.
                showPopupGift(false, "", new DialogGiftLucky.Listener() {
                    @Override
                    public void onClose(DialogGiftLucky dlg) {
                        stopSound();
                        dlg.dismiss();
                        canShake = true;
                    }
                });
            }
        } else {
            ExtensionsKt.showToast(getLifecycleActivity(), "", R.string.error_internet_disconnect, 0, 17, 0);
            canShake = true;
        }
    }

    /**
     * Removes click handlers from the five side views; enableButton reattaches this fragment to
     * the same five. The mascot close button is left alone.
     */
    private void disableButton() {
        btnBack.setOnClickListener(null);
        btnRule.setOnClickListener(null);
        btnHis.setOnClickListener(null);
        btnShare.setOnClickListener(null);
        layoutCall.setOnClickListener(null);
    }

    private void enableButton() {
        btnBack.setOnClickListener(this);
        btnRule.setOnClickListener(this);
        btnHis.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        layoutCall.setOnClickListener(this);
    }

    private void showPopupGift(final boolean isGift, String giftMsg, final DialogGiftLucky.Listener listener) {
        final String fGiftMsg = giftMsg;
        // Posts the dialog 200 ms later on the calling thread's looper. The activity is read when
        // the runnable runs, not when this method is called.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new DialogGiftLucky(
                        getLifecycleActivity(),
                        isGift,
                        fGiftMsg,
                        listener
                ).show();
            }
        }, 200);
    }

    private void vibrate(int time) {
        // Vibrates for the given number of milliseconds through the single-duration call; with no
        // vibrator service nothing happens.
        Vibrator v = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            v.vibrate(time);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the mascot close id and the share id have cases here. Clicks from the back, rule,
        // history and call-centre views reach this method and do nothing.
        switch (view.getId()) {
            case R.id.btn_close:
                enableButton();
                layoutMascot.setVisibility(View.GONE);
                canShake = true;
                isNeedShowMascot = false;
                break;

            case R.id.btn_share:
                shareFBClick();
                break;
        }
    }

    private int getIndexPrize(String giftCode) {
        // The containsKey check means get never returns null here, so unboxing cannot fail.
        // Unknown codes, including null, return -1.
        if (mapGiftCodeToIndexPrize.containsKey(giftCode)) {
            return mapGiftCodeToIndexPrize.get(giftCode);
        } else {
            return -1;
        }
    }

    private void playSpinSound() {
        // Stops and releases any current player first, so only one sound plays at a time. The
        // looping spin sound runs until stopSound is called.
        stopSound();
        mediaPlayer = MediaPlayer.create(getLifecycleActivity().getApplicationContext(), R.raw.lucky_spin);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
    }

    private void playShakeDoneSound() {
        stopSound();
        mediaPlayer = MediaPlayer.create(getLifecycleActivity().getApplicationContext(), R.raw.lucky_done);
        mediaPlayer.setLooping(false);
        mediaPlayer.start();
    }

    private void stopSound() {
        if (mediaPlayer != null) {
            // stop() is wrapped because it can throw when the player is not in a stoppable state.
            try {
                mediaPlayer.stop();
            } catch (Exception ignored) {
            }
            mediaPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Wrapped because mSensorManager can be null if no sensor service was found. Stopping
            // sound here ends the spin loop when the screen is left.
            mSensorManager.unregisterListener(mShakeDetector);
        } catch (Exception ignored) {
        }
        stopSound();
    }

    private void shareFBClick() {
        // Needs network first, then storage permission. shareImage runs only from the granted
        // callback, and a denial does nothing.
        if (NetworkUtils.isConnected()) {
            PermissionUtils
                    .permission(PermissionConstants.STORAGE)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            shareImage();
                        }

                        @Override
                        public void onDenied() {
                        }
                    })
                    .request();
        } else {
            ExtensionsKt.showToast(getLifecycleActivity(), "", R.string.error_internet_disconnect, 0, 17, 0);
        }
    }

    private void shareImage() {
        boolean appInstalled = isPackageInstalled("com.facebook.katana", getLifecycleActivity().getPackageManager());
        // Sharing goes ahead only when the target package is installed; otherwise nothing happens.
        if (appInstalled) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            ArrayList<Uri> imageUris = new ArrayList<>();
            File fEv = takeScreenshot();
            if (fEv == null) {
                return;
            }
            imageUris.add(Uri.fromFile(fEv));

            try {
                Intent shareIntent = new Intent();
                // A multi-item send with a one-entry list, limited to the one package. Any launch
                // failure is printed and swallowed.
                shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                shareIntent.setType("*/*");
                shareIntent.setPackage("com.facebook.katana");
                startActivity(shareIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private File takeScreenshot() {
        Date now = new Date();
        DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

        try {
            // The file goes in the external storage root, named by the current time in epoch
            // milliseconds.
            String mPath = Environment.getExternalStorageDirectory().toString() + "/" + now.getTime() + ".jpg";

            View v1 = getLifecycleActivity().getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            // The drawing cache is copied into a new bitmap before caching is turned off, so the
            // capture survives when the cache is dropped.
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();
            return imageFile;
        } catch (Throwable e) {
            // Any failure, such as a storage or permission error, yields null, and shareImage then
            // returns without sharing.
            e.printStackTrace();
            return null;
        }
    }

    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which this method
            // turns into false.
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
