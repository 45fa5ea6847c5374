// Stand-in for CircleDialog (com.mylhyl.circledialog, not served): a footer button.
package com.mylhyl.circledialog.params;

import android.graphics.Color;

public class ButtonParams {
    public String text = "";
    public int textColor = Color.DKGRAY;
    public int textSize = 16;
    /** In dp. */
    public int topMargin = 0;
}
