// Stand-in for CircleDialog (com.mylhyl.circledialog, not served): styles each text item as it is shown.
package com.mylhyl.circledialog.callback;

import android.widget.TextView;

public interface ItemsViewBinder {
    void onBinder(TextView view, Object data, int position);
}
