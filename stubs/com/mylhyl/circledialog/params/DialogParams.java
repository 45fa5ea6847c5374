// Stand-in for CircleDialog (com.mylhyl.circledialog, not served): the dialog settings the app configures.
package com.mylhyl.circledialog.params;

import android.view.Gravity;

public class DialogParams {
    public int gravity = Gravity.CENTER;
    /** Fraction of the screen width. */
    public float width = com.mylhyl.circledialog.res.values.CircleDimen.DIALOG_WIDTH;
    /** Fraction of the screen height; 0 = wrap content. */
    public float maxHeight = 0f;
    public int radius = 0;
    public int animStyle = 0;
    public boolean cancelable = true;
}
