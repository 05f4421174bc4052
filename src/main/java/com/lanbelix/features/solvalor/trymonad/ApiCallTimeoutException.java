/*
 * Exception marking a call that timed out, carrying the call's method, url and an optional cause
 * as an IOException with value equality.
 */
package com.lanbelix.features.solvalor.trymonad;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

final class ApiCallTimeoutException extends IOException {
   private final String method;
   private final String url;
   private final Throwable cause;

   public ApiCallTimeoutException(String method, String url, Throwable cause) {
      // The superclass records the same cause, so standard exception chaining and the overridden
      // getCause report the same object.
      super(cause);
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
      } else if (!(other instanceof ApiCallTimeoutException)) {
         return false;
      } else {
         ApiCallTimeoutException exception = (ApiCallTimeoutException)other;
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
      // Uses the 31 multiplier over method, url and cause, the same fields equals compares, so
      // equal instances hash alike; int overflow simply wraps around.
      int result = (this.method.hashCode() * 31 + this.url.hashCode()) * 31;
      Throwable cause = this.cause;
      int causeHash = cause == null ? 0 : cause.hashCode();
      return result + causeHash;
   }

   @Override
   public String toString() {
      // The text shows method, url and the cause's toString, or null, but no stack trace.
      return "ApiCallTimeoutException(method=" + this.method + ", url=" + this.url + ", cause=" + this.cause + ')';
   }
}
