/*
 * Base unchecked exception with three nested kinds: an HTTP error carrying a status code and text,
 * a network failure wrapping an IOException, and any other unexpected Throwable. The message of
 * each comes from the wrapped cause, if any.
 */
package com.lanbelix.features.solvalor.trymonad;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.IOException;

public abstract class SolvaLorException extends RuntimeException {
   // Synthetic-style constructor used by the subclasses; the marker is ignored.
   public SolvaLorException(Throwable cause, DefaultConstructorMarker marker) {
      this(cause);
   }

   private SolvaLorException(Throwable cause) {
      // Copies the cause's message rather than its toString, so getMessage is null both for a null
      // cause and for a cause without a message.
      super(cause != null ? cause.getMessage() : null, cause);
   }

   public static final class HttpException extends SolvaLorException {
      private final int statusCode;
      private final String errorMessage;

      public HttpException(int statusCode, String errorMessage) {
         // No cause is given, so getMessage returns null; the status code and error text are
         // reachable only through the getters.
         super((Throwable)null, (DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
         this.statusCode = statusCode;
         this.errorMessage = errorMessage;
      }

      public final int getStatusCode() {
         return this.statusCode;
      }

      public final String getErrorMessage() {
         return this.errorMessage;
      }
   }

   public static final class NetworkException extends SolvaLorException {
      public NetworkException(IOException cause) {
         super((Throwable)cause, (DefaultConstructorMarker)null);
         // Runs after super, which must come first; a null cause passes through super and is then
         // rejected here.
         Intrinsics.checkNotNullParameter(cause, "cause");
      }
   }

   public static final class UnexpectedException extends SolvaLorException {
      public UnexpectedException(Throwable cause) {
         super((Throwable)cause, (DefaultConstructorMarker)null);
         // Accepts any Throwable, including another SolvaLorException, and takes over its message.
         Intrinsics.checkNotNullParameter(cause, "cause");
      }
   }
}
