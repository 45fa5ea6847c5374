// Stand-in for the QQ SDK's Tencent (com.tencent.tauth, not served): a plain sign-in. login() opens
// SignInActivity, shareToQzone() opens ShareActivity, both for a result; as with the SDK, the calling activity
// hands that result on from onActivityResult with Tencent.onActivityResultData(..., listener).
// The sign-in service's address is the system property "qq.api.base" (default https://graph.qq.com).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    public static final int REQUEST_QZONE_SHARE = 10104;
    static final String EXTRA_APP_ID = "tencent.app_id";
    static final String EXTRA_SCOPE = "tencent.scope";
    static final String EXTRA_RESPONSE = "tencent.response";
    static final String EXTRA_ERROR = "tencent.error";

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Opens the sign-in screen; the answer comes back through onActivityResultData. */
    public int login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent(activity, SignInActivity.class)
                .putExtra(EXTRA_APP_ID, appId)
                .putExtra(EXTRA_SCOPE, scope);
        activity.startActivityForResult(intent, REQUEST_LOGIN);
        return 0;
    }

    /** Opens the share screen with the params (title, summary, targetUrl, imageUrl). */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        Intent intent = new Intent(activity, ShareActivity.class)
                .putExtra(EXTRA_APP_ID, appId)
                .putExtras(params);
        activity.startActivityForResult(intent, REQUEST_QZONE_SHARE);
    }

    /** Hands a login / share result on to the listener; false when the request is not one of these. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_QZONE_SHARE) return false;
        if (listener == null) return true;
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        String response = data == null ? null : data.getStringExtra(EXTRA_RESPONSE);
        if (resultCode != Activity.RESULT_OK || (error == null && response == null)) {
            listener.onCancel();
        } else if (error != null) {
            listener.onError(new UiError(-1, error, null));
        } else {
            try {
                listener.onComplete(new JSONObject(response));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, "bad response", response));
            }
        }
        return true;
    }

    static String apiBase() {
        String base = System.getProperty("qq.api.base");
        return base == null || base.isEmpty() ? "https://graph.qq.com" : base;
    }
}
