/*
 * Static facade in which every method passes its arguments unchanged to the static method of the
 * same name on AdListener2, and returns its result.
 */
package ranges;

import kotlin.random.Random;
import kotlin.ranges.IntProgression;

// Static entry points that forward to the range helpers of the base class.
public final class RangesKt extends AdListener2 {
   public static IntProgression downTo(int from, int to) {
      return AdListener2.downTo(from, to);
   }

   /**
    * There are int and long overloads; a call that mixes an int with a long widens the int and
    * picks the long version.
    */
   public static long coerceAtLeast(long value, long minimumValue) {
      return AdListener2.coerceAtLeast(value, minimumValue);
   }

   public static int coerceAtLeast(int value, int minimumValue) {
      return AdListener2.coerceAtLeast(value, minimumValue);
   }

   public static int coerceIn(int value, int minimumValue, int maximumValue) {
      return AdListener2.coerceIn(value, minimumValue, maximumValue);
   }

   public static long coerceAtMost(long value, long maximumValue) {
      return AdListener2.coerceAtMost(value, maximumValue);
   }

   public static long coerceIn(long value, long minimumValue, long maximumValue) {
      return AdListener2.coerceIn(value, minimumValue, maximumValue);
   }

   /**
    * Returns this package's IntRange, not kotlin.ranges.IntRange.
    */
   public static IntRange until(int from, int to) {
      return AdListener2.until(from, to);
   }

   /**
    * Takes and returns Kotlin's IntProgression, so it also accepts an IntRange from this package.
    */
   public static IntProgression step(IntProgression progression, int step) {
      return AdListener2.step(progression, step);
   }

   /**
    * Draws through the given Kotlin Random, so the caller controls the seed.
    */
   public static int random(IntRange range, Random source) {
      return AdListener2.random(range, source);
   }

   public static int coerceAtMost(int value, int maximumValue) {
      return AdListener2.coerceAtMost(value, maximumValue);
   }
}
