package ZcBm5aKaHZcm5caVMdcI1f2hpOTUS;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Cell array sized from the shared default segment size, not from numberOfSlots, so
 * getNumberOfSlots() and the array length always agree.
 */
final
class SemaphoreSegment extends Segment<SemaphoreSegment> {
    private final AtomicReferenceArray cells;
    
    public SemaphoreSegment( long id, SemaphoreSegment prev, int numberOfSlots) {
        super(id, prev, numberOfSlots);
        this.cells = new AtomicReferenceArray<>(SemaphoreDefaults.getSegmentSize());
    }

    @Override
    public void onCancellation(int index, Throwable cause, CoroutineContext context) {
        // Marks the cell as cancelled
        Symbol marker = SemaphoreDefaults.getCancelledMarker();

        // Overwriting the cell with the cancelled marker before onSlotCleaned lets readers of the
        // cell see the cancellation once the slot is counted as cleaned.
        this.getCells().set(index, marker);
        onSlotCleaned();
    }

    @Override
    public  int getNumberOfSlots() {
        return SemaphoreDefaults.getSegmentSize();
    }

    public final AtomicReferenceArray getCells() {
        return this.cells;
    }

    public String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + "]";
    }
}
