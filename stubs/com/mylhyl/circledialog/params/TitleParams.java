// Stand-in for CircleDialog (com.mylhyl.circledialog, not served): the title row.
package com.mylhyl.circledialog.params;

public class TitleParams extends TextParams {
    public TitleParams() {
        textSize = 18;
    }
}
