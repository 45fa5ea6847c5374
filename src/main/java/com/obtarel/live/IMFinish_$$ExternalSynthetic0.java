/*
 * Declares an empty public class with no fields or methods.
 */
package com.obtarel.live;

public class IMFinish_$$ExternalSynthetic0 {}
