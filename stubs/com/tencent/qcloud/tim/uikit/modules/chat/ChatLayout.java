// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), the IM UI kit: only the members the app calls, running on the
// V2TIM stand-in (com.tencent.imsdk.v2).
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.List;

/**
 * A one-to-one chat with the user of the ChatInfo: the messages (own ones on the right), an input and a send
 * button. Received messages of that user are shown and marked read while the chat is open.
 */
public class ChatLayout extends LinearLayout {
    private final LinearLayout mMessageLayout;
    private final ScrollView mScrollView;
    private final EditText mInput;
    private final Button mSend;
    private ChatInfo mChatInfo;

    private final V2TIMAdvancedMsgListener mListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (mChatInfo != null && msg.getGroupID() == null && mChatInfo.getId().equals(msg.getSender())) {
                addMessage(msg);
                V2TIMManager.getMessageManager().markC2CMessageAsRead(mChatInfo.getId(), null);
            }
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mScrollView = new ScrollView(context);
        mMessageLayout = new LinearLayout(context);
        mMessageLayout.setOrientation(VERTICAL);
        mScrollView.addView(mMessageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout inputLayout = new LinearLayout(context);
        mInput = new EditText(context);
        mSend = new Button(context);
        mSend.setText("发送");
        mSend.setOnClickListener(v -> sendText());
        inputLayout.addView(mInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        inputLayout.addView(mSend, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Opens the chat: shows its last messages, marks them read and listens for new ones. */
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mMessageLayout.removeAllViews();
        // This stub always uses the one-to-one (C2C) history, read and send calls whatever
        // chatInfo.getType() says, and its listener drops group messages; the real TUIKit
        // ChatLayout also runs group chats.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), 20, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        for (V2TIMMessage msg : messages) addMessage(msg);
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mListener);
    }

    /** Stops listening for this chat's messages. */
    public void exitChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mListener);
    }

    /** The shown messages, one TextView each, oldest first. */
    public LinearLayout getMessageLayout() {
        // This stub gives a plain LinearLayout of TextViews, unlike the real TUIKit ChatLayout,
        // whose getMessageLayout returns its RecyclerView-based MessageLayout.
        return mMessageLayout;
    }

    public EditText getInputEditText() {
        return mInput;
    }

    public Button getSendButton() {
        return mSend;
    }

    private void sendText() {
        String text = mInput.getText().toString();
        if (mChatInfo == null || text.trim().isEmpty()) return;
        V2TIMManager.getInstance().sendC2CTextMessage(text, mChatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage msg) {
                mInput.setText("");
                addMessage(msg);
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), "发送失败 " + code + " " + desc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void addMessage(V2TIMMessage msg) {
        MessageInfo info = MessageInfoUtil.createMessageInfo(msg);
        TextView view = new TextView(getContext());
        view.setText(String.valueOf(info.getExtra()));
        boolean self = msg.getSender().equals(V2TIMManager.getInstance().getLoginUser());
        view.setGravity(self ? Gravity.END : Gravity.START);
        mMessageLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mScrollView.post(() -> mScrollView.fullScroll(FOCUS_DOWN));
    }
}
