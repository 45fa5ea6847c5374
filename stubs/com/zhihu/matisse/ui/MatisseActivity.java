// Stand-in for Matisse's picker screen (com.zhihu.matisse, not served): lists the device's media of the chosen
// kinds (MediaStore, then the files in DCIM / Pictures / Movies) and answers the picked ones. A tap picks an item;
// the picker answers once maxSelectable items are picked, or on OK with what is picked so far.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.SelectionSpec;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MatisseActivity extends Activity {

    /** One media item: where it is and its file path. */
    public static final class Item {
        public final Uri uri;
        public final String path;

        Item(Uri uri, String path) {
            this.uri = uri;
            this.path = path;
        }
    }

    private final List<Item> items = new ArrayList<>();
    private final ArrayList<Item> picked = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadItems();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        adapter = new ItemsAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> toggle(items.get(position)));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> answer());
        root.addView(ok);
        setContentView(root);
    }


    private void toggle(Item item) {
        if (!picked.remove(item)) picked.add(item);
        if (picked.size() >= SelectionSpec.maxSelectable) {
            answer();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void answer() {
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> paths = new ArrayList<>();
            for (Item item : picked) {
                paths.add(item.path);
            }
            Intent data = new Intent();
            data.putStringArrayListExtra(SelectionSpec.EXTRA_RESULT_PATHS, paths);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    private void loadItems() {
        Set<String> seen = new HashSet<>();
        Uri files = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        try (Cursor c = getContentResolver().query(files, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(1);
                if (path == null || !wanted(c.getString(2), path)) continue;
                items.add(new Item(Uri.withAppendedPath(files, String.valueOf(c.getLong(0))), path));
                seen.add(path);
            }
        } catch (RuntimeException ignored) {
            // No media provider here: the folders below still count.
        }
        String[] folders = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES};
        for (String folder : folders) {
            File[] list = Environment.getExternalStoragePublicDirectory(folder).listFiles();
            if (list == null) continue;
            java.util.Arrays.sort(list);
            for (File f : list) {
                String path = f.getAbsolutePath();
                if (f.isFile() && !seen.contains(path) && wanted(null, f.getName())) {
                    items.add(new Item(Uri.fromFile(f), path));
                    seen.add(path);
                }
            }
        }
    }

    private static boolean wanted(String mimeType, String name) {
        for (MimeType type : SelectionSpec.mimeTypes) {
            if (mimeType != null ? type.matches(mimeType) : type.matchesFile(name)) return true;
        }
        return false;
    }

    private final class ItemsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(parent.getContext());
                row.setPadding(16, 16, 16, 16);
                int size = (int) (64 * getResources().getDisplayMetrics().density);
                row.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(size, size));
                TextView name = new TextView(parent.getContext());
                name.setPadding(24, 0, 0, 0);
                row.addView(name);
            }
            Item item = items.get(position);
            int size = (int) (64 * getResources().getDisplayMetrics().density);
            SelectionSpec.imageEngine.loadThumbnail(MatisseActivity.this, size, (ImageView) row.getChildAt(0), item.uri);
            ((TextView) row.getChildAt(1)).setText(new File(item.path).getName());
            row.setBackgroundColor(picked.contains(item) ? Color.LTGRAY : Color.TRANSPARENT);
            return row;
        }
    }
}
