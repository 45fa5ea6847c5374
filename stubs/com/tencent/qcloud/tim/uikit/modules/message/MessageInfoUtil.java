// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), the IM UI kit: only the members the app calls, running on the
// V2TIM stand-in (com.tencent.imsdk.v2).
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfoUtil {
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        MessageInfo info = new MessageInfo();
        info.setDataPath(uri.getPath());
        info.setExtra("[图片]");
        return info;
    }

    /** The display form of an IM message: its text, or a mark for a custom message; null for no message. */
    public static MessageInfo createMessageInfo(V2TIMMessage msg) {
        if (msg == null) return null;
        MessageInfo info = new MessageInfo();
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            info.setExtra(msg.getTextElem().getText());
        } else {
            info.setExtra("[自定义消息]");
        }
        return info;
    }
}
