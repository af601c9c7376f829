package semaphore

import cancellation.CancelHandler
import concurrent.Segment
import java.util.concurrent.atomic.AtomicReferenceArray

/**
 * Segment whose slots are the entries of cells.
 */
internal class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : Segment<SemaphoreSegment>(id, prev, pointers) {
    @JvmField
    val cells = AtomicReferenceArray<Any?>(SEGMENT_SIZE)

    /**
     * Kept equal to the length of cells, so slot indices and cell indices share one range.
     */
    override val maxSlots: Int
        get() = SEGMENT_SIZE

    override fun onSlotCleaned(index: Int, cause: CancelHandler?) {
        // Mark the slot as empty and tell the segment one slot was cleaned
        cells[index] = EMPTY
        cleanedOneSlot()
    }

    override fun toString(): String = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}
