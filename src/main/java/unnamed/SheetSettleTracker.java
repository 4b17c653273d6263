package unnamed;

import androidx.customview.widget.ViewDragHelper;

/**
 * Keeps a side sheet settling toward its target state, one animation frame at a time (Material's
 * SideSheetBehavior state-settling tracker). MultiActionRunnable kind 3 is the posted frame.
 */
public interface SheetSettleTracker {
    void setContinueSettlingRunnablePosted(boolean posted);

    Sheet getSheet();

    int getTargetState();

    void continueSettlingToState(int targetState);

    /** The sheet behaviour the tracker belongs to. */
    interface Sheet {
        ViewDragHelper getViewDragHelper();

        int getState();

        void setStateInternal(int state);
    }
}
