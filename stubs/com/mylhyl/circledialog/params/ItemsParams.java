// Stand-in for CircleDialog (com.mylhyl.circledialog, not served): the item list.
package com.mylhyl.circledialog.params;

public class ItemsParams {
    /** In dp. */
    public int bottomMargin = 8;
}
