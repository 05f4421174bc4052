/*
 * Exception for a call whose host name could not be resolved. It holds the call's method and url
 * plus an optional cause, and compares and hashes by those three fields. Being an IOException, it
 * can be wrapped by SolvaLorException.NetworkException.
 */
package com.lanbelix.features.solvalor.trymonad;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

final class ApiCallDnsUnresolvedException extends IOException {
   private final String method;
   private final String url;
   /**
    * Kept apart from Throwable's own cause so that equals, hashCode and toString can read it
    * directly; it may be null.
    */
   private final Throwable cause;

   public ApiCallDnsUnresolvedException(String method, String url, Throwable cause) {
      // Passing cause up also makes getMessage return cause.toString(), or null when cause is
      // null.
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
      } else if (!(other instanceof ApiCallDnsUnresolvedException)) {
         return false;
      } else {
         ApiCallDnsUnresolvedException exception = (ApiCallDnsUnresolvedException)other;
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
      // Example: method "a" (hash 97) and url "b" (hash 98) give (97*31+98)*31 = 96255, and a null
      // cause adds 0.
      int result = (this.method.hashCode() * 31 + this.url.hashCode()) * 31;
      Throwable cause = this.cause;
      int causeHash = cause == null ? 0 : cause.hashCode();
      return result + causeHash;
   }

   @Override
   public String toString() {
      return "ApiCallDnsUnresolvedException(method=" + this.method + ", url=" + this.url + ", cause=" + this.cause + ')';
   }
}
