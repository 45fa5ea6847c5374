/*
 * Stand-in for LiteAV's com.tencent.ugc.TXUGCRecord (the camera recorder; LiteAV is not served). A plain camera:
 * it records whether the preview runs, which camera faces, the beauty level, and shows the camera in the preview
 * view (TXCloudVideoView.getSource()).
 */
package com.tencent.ugc;

import android.content.Context;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXUGCRecord {
    private static TXUGCRecord sInstance;

    private final TXBeautyManager mBeautyManager = new TXBeautyManager();
    private TXCloudVideoView mPreviewView;
    private boolean mFront = true;

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TXUGCRecord();
        }
        return sInstance;
    }

    public int startCameraSimplePreview(TXRecordCommon.TXUGCSimpleConfig config, TXCloudVideoView view) {
        stopCameraPreview();
        mFront = config.isFront;
        mPreviewView = view;
        show();
        return 0;
    }

    public void stopCameraPreview() {
        if (mPreviewView != null) {
            mPreviewView.setSource(null);
            mPreviewView = null;
        }
    }

    public boolean switchCamera(boolean isFront) {
        mFront = isFront;
        show();
        return true;
    }

    public TXBeautyManager getBeautyManager() {
        return mBeautyManager;
    }

    /** Stops the camera; the next getInstance gives a new recorder. */
    public void release() {
        stopCameraPreview();
        synchronized (TXUGCRecord.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
    }

    public boolean isPreviewing() {
        return mPreviewView != null;
    }

    public boolean isFrontCamera() {
        return mFront;
    }

    private void show() {
        if (mPreviewView != null) {
            mPreviewView.setSource(mFront ? "camera:front" : "camera:back");
        }
    }
}
