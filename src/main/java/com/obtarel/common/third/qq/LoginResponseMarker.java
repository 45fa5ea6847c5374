/*
 * Declares an empty public class with no fields, methods or explicit constructor.
 */
package com.obtarel.common.third.qq;

public class LoginResponseMarker {}
