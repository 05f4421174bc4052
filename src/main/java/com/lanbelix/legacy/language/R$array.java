/*
 * Holds three int constants whose values rise by one from firstArray to thirdArray; the private
 * constructor prevents instances.
 */
package com.lanbelix.legacy.language;

public final class R$array {
    public static final int thirdArray = 2130903091;
    public static final int secondArray = 2130903090;
    public static final int firstArray = 2130903089;

    private R$array() {
    }
}
