// Stand-in for Matisse's SelectionCreator (com.zhihu.matisse, not served): sets up and opens the picker.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

public final class SelectionCreator {
    private final Activity activity;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        SelectionSpec.mimeTypes = mimeTypes;
        SelectionSpec.maxSelectable = 1;
        SelectionSpec.imageEngine = new com.zhihu.matisse.engine.impl.GlideEngine();
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        SelectionSpec.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        SelectionSpec.imageEngine = imageEngine;
        return this;
    }

    /** Opens the picker; its answer comes to the activity's onActivityResult with this request code. */
    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(activity, MatisseActivity.class), requestCode);
    }
}
