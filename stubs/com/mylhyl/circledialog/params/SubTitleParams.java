// Stand-in for CircleDialog (com.mylhyl.circledialog, not served): the subtitle row.
package com.mylhyl.circledialog.params;

public class SubTitleParams extends TextParams {
}
