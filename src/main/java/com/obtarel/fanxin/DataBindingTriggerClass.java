/*
 * An empty public class with no fields, methods or behaviour.
 */
package com.obtarel.fanxin;

public class DataBindingTriggerClass {
}
