package com.welvovel.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welvovel.app.App;
import com.welvovel.app.listener.Listener;

/**
 * Base of the app's screens. The view is inflated from getLayoutId(); once it exists initData,
 * initView and addListener run in that order, so both init steps can reach the views. The
 * fragment is also the navigator its view model reports to, hence the empty load callbacks.
 * Java, because callers read lifecycleActivity and isCanShowDialog both as properties and as
 * getters.
 */
public abstract class BaseFragment extends Fragment implements Listener {

    protected final String TAG = getClass().getCanonicalName();

    public abstract int getLayoutId();

    public void initData() {
    }

    public void initView() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivityListener) {
            ((BaseActivityListener) context).onFragmentAttached(TAG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
        addListener();
    }

    @Override
    public void onDestroyView() {
        App.instance.listenerUtils.removerListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivityListener) {
            ((BaseActivityListener) activity).onFragmentDetached(TAG);
        }
        super.onDetach();
    }

    /**
     * Registers this fragment for the app-wide events (user info, language, survey, invalid token)
     * of the listener interfaces it implements. Removing first keeps a repeated call from
     * registering it twice.
     */
    public void addListener() {
        App.instance.listenerUtils.removerListener(this);
        App.instance.listenerUtils.addListener(this);
    }

    /**
     * The hosting activity, or null when the fragment is not attached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * True while the fragment is attached to an activity that is not finishing, so a dialog or
     * a view change can still be shown.
     */
    public boolean isCanShowDialog() {
        FragmentActivity activity = getActivity();
        return isAdded() && activity != null && !activity.isFinishing() && !isRemoving();
    }

    public <T extends View> T findViewById(int id) {
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    public <T extends View> T findViewByIdAs(int id) {
        return findViewById(id);
    }

    // Load states a view model reports; screens with a list or a status view override them.

    public void loadBegin() {
    }

    public void loadEmpty() {
    }

    public void loadError() {
    }

    public void loadFinished() {
    }

    public void retryLoadData() {
    }

    public void autoOffWipeRefresh() {
    }
}
