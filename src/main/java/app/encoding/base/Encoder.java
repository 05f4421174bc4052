/*
 * Declares an empty package-private abstract class that has no members.
 */
package app.encoding.base;

abstract class Encoder {}
