// Stand-in for CircleDialog (com.mylhyl.circledialog, not served): an item click; true closes the dialog.
package com.mylhyl.circledialog.callback;

import android.view.View;
import android.widget.AdapterView;

public interface OnLvItemClickListener {
    boolean onItemClick(AdapterView<?> parent, View view, int position, long id);
}
