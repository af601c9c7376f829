/*
 * Two-way lookup between Priority values and small integers, built once in the static block:
 * valueByPriority is filled by hand and priorityByValue is derived from it. toValue and fromValue
 * throw rather than return a default when no entry exists.
 */
package scheduling.priority;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.HashMap;

import transport.Priority;

public final class PriorityMapping {
    public static SparseArray<Priority> priorityByValue;
    public static HashMap<Priority, Integer> valueByPriority;

    static {
        priorityByValue = new SparseArray<>();
        valueByPriority = new HashMap<>();
        PriorityMapping.valueByPriority.put(Priority.DEFAULT, 0);
        PriorityMapping.valueByPriority.put(Priority.VERY_LOW, 1);
        PriorityMapping.valueByPriority.put(Priority.HIGHEST, 2);
        // Deriving the reverse map from the forward one keeps the two in agreement; HashMap
        // iteration order is unspecified, and append still keeps the keys sorted when they arrive
        // out of order.
        for (Priority priority : PriorityMapping.valueByPriority.keySet()) {
            PriorityMapping.priorityByValue.append(PriorityMapping.valueByPriority.get(priority).intValue(), priority);
        }
    }

    public static int toValue(@NonNull Priority priority) {
        Integer value = valueByPriority.get(priority);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return (int) value;
    }

    @NonNull
    public static Priority fromValue(int value) {
        Priority priority = priorityByValue.get(value);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }
}
