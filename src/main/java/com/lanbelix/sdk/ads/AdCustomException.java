/*
 * Defines an unchecked exception with no fields or constructors of its own.
 */
package com.lanbelix.sdk.ads;

public class AdCustomException extends RuntimeException {

}
