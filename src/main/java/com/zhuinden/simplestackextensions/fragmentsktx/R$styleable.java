/*
 * Exposes the same eight constant int arrays, value for value, as the styleable class in the
 * fragments package, held in a final class that cannot be instantiated.
 */
package com.zhuinden.simplestackextensions.fragmentsktx;

public final class R$styleable {
    /**
     * Entry counts follow the array names, and several arrays share values, such as the first
     * entry of the basic pair and three arrays.
     */
    public static final int[] styleableAttrBasicPair = new int[]{16842755, 16842961};
    public static final int[] styleableAttrFive = new int[]{16843173, 16843551, 16844359, 2130968663, 2130969237};
    public static final int[] styleableAttrPair = new int[]{2130969553, 2130969601};
    public static final int[] styleableAttrPairC = new int[]{16843173, 16844052};
    public static final int[] styleableAttrSeven = new int[]{2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140};
    public static final int[] styleableAttrTen = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969132, 2130969141, 2130969142, 2130969143, 2130969865};
    public static final int[] styleableAttrThree = new int[]{16842755, 16842960, 16842961};
    public static final int[] styleableAttrTwelve = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    /**
     * Private constructor keeps the class from being instantiated.
     */
    private R$styleable() {
    }
}
