/*
 * Exception for a call that was cancelled, recording the call's method and url and an optional
 * cause. It builds equals, hashCode and toString from those fields, like its sibling ApiCall
 * exceptions.
 */
package com.lanbelix.features.solvalor.trymonad;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

final class ApiCallWasCancelledException extends IOException {
   private final String method;
   private final String url;
   private final Throwable cause;

   public ApiCallWasCancelledException(String method, String url, Throwable cause) {
      super(cause);
      // The null checks run after super because super must come first, but a null method or url is
      // still rejected before the object is returned.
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
      } else if (!(other instanceof ApiCallWasCancelledException)) {
         return false;
      } else {
         ApiCallWasCancelledException exception = (ApiCallWasCancelledException)other;
         if (!Intrinsics.areEqual(this.method, exception.method)) {
            return false;
         } else if (!Intrinsics.areEqual(this.url, exception.url)) {
            return false;
         } else {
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
      return "ApiCallWasCancelledException(method=" + this.method + ", url=" + this.url + ", cause=" + this.cause + ')';
   }
}
