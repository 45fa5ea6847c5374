package com.chad.library;

/**
 * Ids run consecutively from 0 in alphabetical name order and equal those in com.obtarel.fanxin's
 * BR, so either class resolves the same property.
 */
public class BR {
  public static final int _all = 0;

  public static final int count = 1;

  public static final int isChecked = 2;

  public static final int isFollow = 3;

  public static final int isLiveOwner = 4;

  public static final int isOwner = 5;

  public static final int isPlus = 6;

  public static final int liverInfo = 7;

  public static final int memberCount = 8;

  public static final int message = 9;

  public static final int model = 10;

  public static final int onClick = 11;

  public static final int showShopCar = 12;

  public static final int time = 13;

  public static final int user = 14;

  public static final int viewModel = 15;
}
