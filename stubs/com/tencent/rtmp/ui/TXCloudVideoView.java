/*
 * Stand-in for LiteAV's com.tencent.rtmp.ui.TXCloudVideoView (the video renderer view; LiteAV is not served).
 * A plain FrameLayout that records what it renders: the local camera ("camera:front" / "camera:back"), a remote
 * stream ("stream:<userID>"), or nothing (null).
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private String mSource;
    private boolean mDestroyed;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** What the view renders now, or null. */
    public String getSource() {
        return mSource;
    }

    /** Called by the camera and player stand-ins when they start or stop rendering here. */
    public void setSource(String source) {
        mSource = mDestroyed ? null : source;
    }

    public boolean isDestroyed() {
        return mDestroyed;
    }

    public void onDestroy() {
        mSource = null;
        mDestroyed = true;
    }
}
