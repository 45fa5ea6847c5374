// Stand-in for CircleDialog (com.mylhyl.circledialog, not served): styles the content text view.
package com.mylhyl.circledialog.callback;

import android.widget.TextView;

public interface OnCreateTextListener {
    void onCreateText(TextView view);
}
