// Stand-in for CircleDialog (com.mylhyl.circledialog, not served): configuration callbacks.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.SubTitleParams;

public interface ConfigSubTitle {
    void onConfig(SubTitleParams params);
}
