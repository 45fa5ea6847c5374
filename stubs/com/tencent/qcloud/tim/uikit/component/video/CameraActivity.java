// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), the IM UI kit: only the members the app calls, running on the
// V2TIM stand-in (com.tencent.imsdk.v2).
// The camera is a plain stand-in: "taking a picture" writes a small solid image to the cache folder.
package com.tencent.qcloud.tim.uikit.component.video;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.io.File;
import java.io.FileOutputStream;

/** Takes one picture and hands its file path to mCallBack, then closes. */
public class CameraActivity extends Activity {
    /** Receives the picture's path (onSuccess) or the failure; the latest caller's callback wins. */
    public static IUIKitCallBack mCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IUIKitCallBack callBack = mCallBack;
        File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x33, 0x99, 0xcc));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            if (callBack != null) callBack.onSuccess(file.getAbsolutePath());
        } catch (Exception e) {
            if (callBack != null) callBack.onError("camera", -1, String.valueOf(e.getMessage()));
        }
        finish();
    }
}
