/*
 * Stand-in for LiteAV's com.tencent.liteav.beauty.TXBeautyManager (the camera's beauty filter; LiteAV is not served).
 * It records the level set.
 */
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    private float mBeautyLevel;

    public void setBeautyLevel(float beautyLevel) {
        mBeautyLevel = beautyLevel;
    }

    public float getBeautyLevel() {
        return mBeautyLevel;
    }
}
