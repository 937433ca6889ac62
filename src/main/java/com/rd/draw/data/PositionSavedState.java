/*
 * Carries three indicator positions (selected, selecting and scroll) alongside a view's inherited
 * saved state, so they survive an Android save and restore through a Parcel. writeToParcel stores
 * the parent state and then the three ints. CREATOR rebuilds an instance through the private
 * Parcel constructor, which reads the values back in the same order.
 */
package com.rd.draw.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class PositionSavedState extends View.BaseSavedState {
    private int selectedPosition;
    private int selectingPosition;
    private int scrollPosition;

    public int getScrollPosition() {
        return scrollPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getSelectingPosition() {
        return selectingPosition;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSelectingPosition(int selectingPosition) {
        this.selectingPosition = selectingPosition;
    }

    /**
     * Used when saving: the view passes its parent's state here, then fills the three positions
     * through the setters.
     */
    public PositionSavedState(Parcelable superState) {
        super(superState);
    }

    /**
     * super(in) consumes the parent's state first, so the three reads that follow line up with the
     * ints written after it.
     */
    private PositionSavedState(Parcel in) {
        super(in);
        selectedPosition = in.readInt();
        selectingPosition = in.readInt();
        scrollPosition = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay selected, selecting, scroll, exactly mirroring the reads in
        // the Parcel constructor, or restored values land in the wrong fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(selectedPosition);
        dest.writeInt(selectingPosition);
        dest.writeInt(scrollPosition);
    }

    /**
     * Android finds this public static field named CREATOR to unparcel the state when it is
     * restored.
     */
    public static final Parcelable.Creator<PositionSavedState> CREATOR = new Parcelable.Creator<PositionSavedState>() {
        @Override
        public PositionSavedState createFromParcel(Parcel in) {
            return new PositionSavedState(in);
        }

        @Override
        public PositionSavedState[] newArray(int size) {
            return new PositionSavedState[size];
        }
    };
}
