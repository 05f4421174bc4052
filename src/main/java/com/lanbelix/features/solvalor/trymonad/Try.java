/*
 * Models the outcome of an operation as either Success, holding a value that may be null, or
 * Failure, holding a non-null Throwable. The permits clause restricts subclasses to these two, so
 * callers can branch on the runtime type alone. Both are immutable single-field holders whose
 * equals and hashCode derive from that field. As a result, two results with equal contents compare
 * equal and hash alike.
 */
package com.lanbelix.features.solvalor.trymonad;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.NoWhenBranchMatchedException;

public abstract sealed class Try<T> permits Try.Failure, Try.Success {
   // Synthetic-style constructor used by the subclasses; the marker is ignored.
   public Try(DefaultConstructorMarker marker) {
      this();
   }

   private Try() {
   }

   @Override
   public String toString() {
      String result;
      if (this instanceof Try.Success) {
         result = "Success[value=" + ((Try.Success)this).getValue() + ']';
      } else {
         if (!(this instanceof Try.Failure)) {
            // The permits clause admits only Success and Failure, so this branch matches no
            // instance.
            throw new NoWhenBranchMatchedException();
         }

         result = "Failure[error=" + ((Try.Failure)this).getError() + ']';
      }

      return result;
   }

   public static final class Failure extends Try {
      /**
       * Never null, because the constructor rejects null.
       */
      private final Throwable error;

      public Failure(Throwable error) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(error, "error");
         this.error = error;
      }

      public final Throwable getError() {
         return this.error;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Try.Failure)) {
            return false;
         } else {
            Try.Failure failure = (Try.Failure)other;
            // Delegates to the error's equals. For the ApiCall exceptions this means the same
            // method, url and cause; most other Throwables compare by identity.
            if (!Intrinsics.areEqual(this.error, failure.error)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         // No null check is needed here because the constructor guarantees a non-null error.
         return this.error.hashCode();
      }

      @Override
      public String toString() {
         return "Failure(error=" + this.error + ')';
      }
   }

   public static final class Success<T extends Object> extends Try<T> {
      /**
       * May be null; unlike Failure, the constructor performs no null check.
       */
      private final T value;

      public Success(T value) {
         super((DefaultConstructorMarker)null);
         this.value = value;
      }

      public final T getValue() {
         return this.value;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Try.Success)) {
            return false;
         } else {
            Try.Success success = (Try.Success)other;
            // Intrinsics.areEqual treats two null values as equal, so Success(null) equals another
            // Success(null).
            if (!Intrinsics.areEqual(this.value, success.value)) {
               return false;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         Object value = this.value;
         // A null value hashes to 0, which stays consistent with equals treating null values as
         // equal.
         return value == null ? 0 : value.hashCode();
      }

      @Override
      public String toString() {
         // A null value prints as "Success(value=null)".
         return "Success(value=" + this.value + ')';
      }
   }
}
