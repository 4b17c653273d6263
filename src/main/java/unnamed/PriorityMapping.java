/*
 * Maps transport Priority values to small integer codes and back. A static block fills the forward
 * HashMap, then derives the reverse SparseArray from it, so the two tables always hold the same
 * three pairs.
 */
package unnamed;

import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import java.util.HashMap;

public final class PriorityMapping {
    public static final SparseArray<Priority> valueToPriority;
    public static final HashMap<Priority, Integer> priorityToValue;

    static {
        SparseArray<Priority> sparseArray = new SparseArray<>();
        valueToPriority = sparseArray;
        HashMap<Priority, Integer> hashMap = new HashMap<>();
        priorityToValue = hashMap;
        hashMap.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);
        // HashMap key order is not sorted. SparseArray.append falls back to an ordered put when a
        // key is not larger than the last one, so the reverse table stays correct in any iteration
        // order.
        for (Priority priority : priorityToValue.keySet()) {
            sparseArray.append(priorityToValue.get(priority).intValue(), priority);
        }
    }

    /**
     * Only DEFAULT, VERY_LOW and HIGHEST are mapped. Any other Priority throws
     * IllegalStateException.
     */
    public static int getValue(Priority priority) {
        Integer num = priorityToValue.get(priority);
        if (num != null) {
            return num.intValue();
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    /**
     * Example: 1 returns VERY_LOW, while 3 or -1 throws IllegalArgumentException.
     */
    public static Priority getPriority(int i) {
        Priority priority = valueToPriority.get(i);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException("Unknown Priority for value " + i);
    }
}
