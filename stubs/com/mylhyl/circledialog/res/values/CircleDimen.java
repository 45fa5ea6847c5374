// Stand-in for CircleDialog (com.mylhyl.circledialog, not served): the dimension the app reads.
package com.mylhyl.circledialog.res.values;

public final class CircleDimen {
    /** Dialog width as a fraction of the screen width. */
    public static final float DIALOG_WIDTH = 0.8f;

    private CircleDimen() {
    }
}
