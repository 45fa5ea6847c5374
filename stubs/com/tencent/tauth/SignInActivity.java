// Stand-in for QQ's sign-in screen (com.tencent.tauth, not served): the user types an account name and signs in;
// the sign-in service (Tencent.apiBase() + /oauth2.0/authorize) answers the openid and access token, which go
// back to the caller as the login response JSON. Back cancels.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class SignInActivity extends Activity {
    private EditText account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        account = new EditText(this);
        account.setSingleLine();
        root.addView(account);
        Button signIn = new Button(this);
        signIn.setText(android.R.string.ok);
        signIn.setOnClickListener(v -> signIn());
        root.addView(signIn);
        setContentView(root);
    }

    private void signIn() {
        final String name = account.getText().toString().trim();
        if (name.isEmpty()) return;
        final String url = Tencent.apiBase() + "/oauth2.0/authorize?response_type=token"
                + "&client_id=" + Uri.encode(getIntent().getStringExtra(Tencent.EXTRA_APP_ID))
                + "&scope=" + Uri.encode(getIntent().getStringExtra(Tencent.EXTRA_SCOPE))
                + "&account=" + Uri.encode(name);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Intent data = new Intent();
            try {
                data.putExtra(Tencent.EXTRA_RESPONSE, get(url));
            } catch (IOException e) {
                data.putExtra(Tencent.EXTRA_ERROR, e.toString());
            }
            main.post(() -> {
                setResult(RESULT_OK, data);
                finish();
            });
        }, "qq-sign-in").start();
    }

    private static String get(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (c.getResponseCode() != 200) throw new IOException("HTTP " + c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            c.disconnect();
        }
    }
}
