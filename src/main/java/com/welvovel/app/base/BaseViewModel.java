package com.welvovel.app.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvovel.app.model.TabRelaxModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the screens' view models: the activity the requests show their dialogs on, the navigator
 * (the screen) that results are reported to, and the requests in flight, which are disposed when
 * the view model is cleared. It also gives the screen a pull-to-refresh listener and a scroll
 * listener that asks for the next page near the end of the list. Java, because callers use both
 * the property and the getter/setter forms (activity / setActivity, navigator / setNavigator,
 * isLoading / setLoading).
 *
 * @param <T> the navigator type
 */
public abstract class BaseViewModel<T> extends ViewModel {

    /**
     * Load more starts when the last visible row is this close to the end of the list.
     */
    private static final int LOAD_MORE_THRESHOLD = 3;

    private FragmentActivity activity;
    private T navigator;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected Disposable lastRequest;
    /**
     * True while a page is being loaded.
     */
    protected boolean loading = false;
    /**
     * True while the server may have more pages.
     */
    protected boolean canLoadMore = false;
    /**
     * MeuBeat logins that failed in a row (see refreshTokenMeuBeat).
     */
    protected int retryConnectMeuBeat = 0;

    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        onRefreshData();
        autoOffRefresh();
    };

    private final LoadMoreScrollListener onScrollListener = new LoadMoreScrollListener();

    public FragmentActivity getActivity() {
        return activity;
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public T getNavigator() {
        return navigator;
    }

    public void setNavigator(T navigator) {
        this.navigator = navigator;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (!loading) onScrollListener.setLoading(false);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void addDisposable(@Nullable Disposable disposable) {
        if (disposable == null) return;
        compositeDisposable.add(disposable);
        if (isLogLastRequest()) {
            lastRequest = disposable;
        }
    }

    /**
     * Removes the request and cancels it if it is still running.
     */
    public void removeDisposable(@Nullable Disposable disposable) {
        if (disposable == null) return;
        compositeDisposable.remove(disposable);
    }

    /**
     * Cancels a request that may still be running.
     */
    public void cancelRequest(@Nullable Disposable disposable) {
        if (disposable == null) return;
        removeDisposable(disposable);
        disposable.dispose();
    }

    public void setLastRequest(@Nullable Disposable lastRequest) {
        this.lastRequest = lastRequest;
    }

    /**
     * Cancels the request kept in lastRequest, if it is still running.
     */
    public void cancelLastRequest() {
        cancelRequest(lastRequest);
    }

    /**
     * A view model returning true keeps its latest request in lastRequest.
     */
    public boolean isLogLastRequest() {
        return false;
    }

    /**
     * Called by the pull-to-refresh listener.
     */
    public void onRefreshData() {
    }

    /**
     * Called by the scroll listener when the list nears its end and more pages may come.
     */
    public void onLoadMoreData() {
    }

    /**
     * Called right after a refresh starts; screens turn their refresh indicator off from here.
     */
    public void autoOffRefresh() {
    }

    public SwipeRefreshLayout.OnRefreshListener getOnRefreshListener() {
        return onRefreshListener;
    }

    public LoadMoreScrollListener getOnScrollListener() {
        return onScrollListener;
    }

    /**
     * Gets a new MeuBeat access token (stored as PREF_TOKEN_MEU_BEAT), then runs onSuccess, or
     * onFailure when it cannot be had.
     */
    public void refreshTokenMeuBeat(@NonNull Runnable onSuccess, @NonNull Runnable onFailure) {
        // Like MusicService, at most 3 failed logins in a row; a refresh may set the count back to 0.
        if (retryConnectMeuBeat >= 3) {
            onFailure.run();
            return;
        }
        addDisposable(BaseViewModelSupportKt.requestMeuBeatToken(() -> {
            retryConnectMeuBeat = 0;
            onSuccess.run();
        }, () -> {
            retryConnectMeuBeat++;
            refreshTokenMeuBeat(onSuccess, onFailure);
        }));
    }

    public TabRelaxModel createItemSpaceFooter() {
        return BaseViewModelSupportKt.newItemSpaceFooter();
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
        activity = null;
        super.onCleared();
    }

    /**
     * Asks for the next page when the list is scrolled down near its end, once per page: the view
     * model sets loading back to false (setLoading) when the page has arrived.
     */
    public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

        private boolean isLoading = false;

        public boolean isLoading() {
            return isLoading;
        }

        public void setLoading(boolean loading) {
            isLoading = loading;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy <= 0 || isLoading || loading || !canLoadMore) return;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (!(layoutManager instanceof LinearLayoutManager)) return;
            int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            int total = layoutManager.getItemCount();
            if (total > 0 && lastVisible >= total - LOAD_MORE_THRESHOLD) {
                isLoading = true;
                onLoadMoreData();
            }
        }
    }
}
