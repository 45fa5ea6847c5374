// Stand-in for CircleDialog (com.mylhyl.circledialog, not served): settings of a title / subtitle row.
package com.mylhyl.circledialog.params;

import android.graphics.Color;

public class TextParams {
    public String text = "";
    /** In sp; 0 hides the row. */
    public int textSize = 16;
    public int textColor = Color.BLACK;
}
