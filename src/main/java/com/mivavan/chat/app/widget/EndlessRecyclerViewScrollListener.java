package com.mivavan.chat.app.widget;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Calls onLoadMore once the last visible item gets within 5 of the item count. The loading flag
 * then blocks further calls until the count grows. When scrolling stops, it also reports the
 * visible range.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.n {
    // The current offset index of data you have loaded
    private int currentPage = 0;
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    // Sets the starting page index
    private int startingPageIndex = 0;

    private RecyclerView.i mLayoutManager;

    protected EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    /**
     * Returns the largest per-span position; an empty array gives 0.
     */
    private int getLastVisibleItem(int[] storePositions) {
        int maxSize = 0;
        for (int i = 0; i < storePositions.length; i++) {
            if (i == 0) {
                maxSize = storePositions[i];
            } else if (storePositions[i] > maxSize) {
                maxSize = storePositions[i];
            }
        }
        return maxSize;
    }

    private void checkItemsVisible() {
        try {
            int firstVisibleItemPosition = 0;
            int lastVisibleItemPosition = 0;
            // GridLayoutManager extends LinearLayoutManager, so it must be tested before the
            // LinearLayoutManager branch.
            if (mLayoutManager instanceof StaggeredGridLayoutManager) {
                int[] firstVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).a((int[]) null);
                int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).b((int[]) null);

                firstVisibleItemPosition = firstVisibleItemPositions[0];
                lastVisibleItemPosition = lastVisibleItemPositions[lastVisibleItemPositions.length - 1];
            } else if (mLayoutManager instanceof GridLayoutManager) {
                firstVisibleItemPosition = ((GridLayoutManager) mLayoutManager).G();
                lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).H();
            } else if (mLayoutManager instanceof LinearLayoutManager) {
                firstVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).G();
                lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).H();
            }

            // A last position of 0 (one item, nothing laid out, or an unmatched manager) skips the
            // callback.
            if (lastVisibleItemPosition > 0) {
                itemsVisibleOnIdle(firstVisibleItemPosition,  lastVisibleItemPosition);
            }
        } catch (Exception excpt) {
            Log.e("Scroll", excpt.getLocalizedMessage(), excpt);
        }
    }
    /**
     * Hook for subclasses; the default only logs.
     */
    public void itemsVisibleOnIdle(int firstVisibleItemPosition, int lastVisibleItemPosition) {
        Log.d("itemsVisibleOnIdle", "firstVisiblePosition: " + firstVisibleItemPosition
                + " lastVisiblePosition: " + lastVisibleItemPosition);
    }

    // This happens many times a second during a scroll, so be wary of the code you place here.
    // We are given a few useful parameters to help us work out if we need to load some more data,
    // but first we check if we are waiting for the previous load to finish.
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int lastVisibleItemPosition = 0;
        int totalItemCount = mLayoutManager.j();

        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            // get maximum element within the list
            int[] storePositions = ((StaggeredGridLayoutManager) mLayoutManager).b((int[]) null);
            lastVisibleItemPosition = getLastVisibleItem(storePositions);
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).H();
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).H();
        }

        // If the total item count is zero and the previous isn't, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && (lastVisibleItemPosition + 5) > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            // Stays true until a later scroll sees the count grow. A load that adds nothing blocks
            // further calls until resetState or a drop to zero.
            loading = true;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        switch (scrollState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                Log.d("Scroll", "The RecyclerView is not scrolling");
                checkItemsVisible();
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                Log.d("Scroll", "Scrolling now");
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                Log.d("Scroll", "Scroll Settling");
                break;
        }
        super.onScrollStateChanged(view, scrollState);
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    /**
     * Call when the data is replaced, so paging restarts from startingPageIndex and the next
     * growth ends loading.
     */
    public void resetState() {
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

}
