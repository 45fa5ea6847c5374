// Stand-in for CircleDialog (com.mylhyl.circledialog, not served): configuration callbacks.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TitleParams;

public interface ConfigTitle {
    void onConfig(TitleParams params);
}
