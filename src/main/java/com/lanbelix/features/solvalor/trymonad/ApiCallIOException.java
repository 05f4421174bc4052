/*
 * Exception for a general I/O failure during a call, holding the call's method and url and an
 * optional cause. Equality, hash and text all come from those three fields.
 */
package com.lanbelix.features.solvalor.trymonad;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

final class ApiCallIOException extends IOException {
   private final String method;
   private final String url;
   private final Throwable cause;

   public ApiCallIOException(String method, String url, Throwable cause) {
      super(cause);
      // Only method and url are checked for null; cause may be null, and then the hash adds 0 for
      // it and toString prints null.
      Intrinsics.checkNotNullParameter(method, "method");
      Intrinsics.checkNotNullParameter(url, "url");
      this.method = method;
      this.url = url;
      this.cause = cause;
   }

   @Override
   public Throwable getCause() {
      return this.cause;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ApiCallIOException)) {
         return false;
      } else {
         ApiCallIOException exception = (ApiCallIOException)other;
         if (!Intrinsics.areEqual(this.method, exception.method)) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, exception.url)) {
            return false;
         } else {
            // The cause is compared with its own equals, which is identity for most Throwables. So
            // two wrappers around distinct but similar causes are not equal, while instances
            // sharing one cause object are.
            return Intrinsics.areEqual(this.cause, exception.cause);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = (this.method.hashCode() * 31 + this.url.hashCode()) * 31;
      Throwable cause = this.cause;
      int causeHash = cause == null ? 0 : cause.hashCode();
      return result + causeHash;
   }

   @Override
   public String toString() {
      return "ApiCallIOException(method=" + this.method + ", url=" + this.url + ", cause=" + this.cause + ')';
   }
}
