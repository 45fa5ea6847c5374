// Stand-in for CircleDialog (com.mylhyl.circledialog, not served): the colour the app reads.
package com.mylhyl.circledialog.res.values;

public final class CircleColor {
    /** Text colour of the positive footer button. */
    public static final int FOOTER_BUTTON_TEXT_POSITIVE = 0xFF007AFF;

    private CircleColor() {
    }
}
