// Stand-in for QQ's QZone share screen (com.tencent.tauth, not served): shows the title, summary and link it was
// given; OK shares (answers {"ret":0}), back cancels.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ShareActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        for (String key : new String[]{"title", "summary", "targetUrl"}) {
            TextView line = new TextView(this);
            line.setText(extras == null ? "" : String.valueOf(extras.getString(key, "")));
            root.addView(line);
        }
        Button share = new Button(this);
        share.setText(android.R.string.ok);
        share.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(Tencent.EXTRA_RESPONSE, "{\"ret\":0}"));
            finish();
        });
        root.addView(share);
        setContentView(root);
    }
}
