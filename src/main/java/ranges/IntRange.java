/*
 * Closed integer range with step 1, built on Kotlin's IntProgression. A first value greater than
 * the last means the range is empty. All empty ranges are equal to each other and hash to -1. A
 * shared empty instance, 1..0, is available statically and through Companion.
 */
package ranges;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
   private static final IntRange EMPTY;
   public static final IntRange.Companion Companion = new IntRange.Companion((DefaultConstructorMarker)null);

   static {
      // 1..0 is empty because first > last.
      EMPTY = new IntRange(1, 0);
   }

   public IntRange(int startInclusive, int endInclusive) {
      super(startInclusive, endInclusive, 1);
   }

   public static final IntRange getEmpty() {
      return EMPTY;
   }

   public Integer getEndInclusive() {
      return this.getLast();
   }

   public boolean contains(int value) {
      return this.getFirst() <= value && value <= this.getLast();
   }

   public boolean equals(Object other) {
      if (other instanceof IntRange) {
         // When both ranges are empty the bounds are not compared, so 1..0 equals 5..2.
         if (!this.isEmpty() || !((IntRange)other).isEmpty()) {
            int first = this.getFirst();
            IntRange otherRange = (IntRange)other;
            if (first != otherRange.getFirst() || this.getLast() != otherRange.getLast()) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   public int hashCode() {
      // For example, 2..5 hashes to 2*31+5 = 67; every empty range gives -1, which matches equals.
      return this.isEmpty() ? -1 : this.getFirst() * 31 + this.getLast();
   }

   public boolean isEmpty() {
      return this.getFirst() > this.getLast();
   }

   public Integer getStart() {
      return this.getFirst();
   }

   public String toString() {
      // Empty ranges print their raw bounds, for example "1..0".
      return this.getFirst() + ".." + this.getLast();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public final IntRange getEmpty() {
         return IntRange.getEmpty();
      }
   }
}
