// Stand-in for the file picker's com.vincent.filepicker.activity.ImagePickActivity (the
// com.vincent.filepicker library is not served by any registry). A small working replacement: it
// lists the device's images (MediaStore, newest first), lets the user tick up to "MaxNumber" of
// them, and returns them as ImageFile entries under "ResultPickImage" when Done is tapped.
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;
import com.vincent.filepicker.filter.entity.ImageFile;
import java.util.ArrayList;
import java.util.List;

public class ImagePickActivity extends Activity {
    public static final String MAX_NUMBER = "MaxNumber";
    public static final String RESULT_PICK_IMAGE = "ResultPickImage";
    public static final int DEFAULT_MAX_NUMBER = 9;

    private final List<ImageFile> images = new ArrayList<>();
    private ListView listView;
    private int maxNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxNumber = getIntent().getIntExtra(MAX_NUMBER, DEFAULT_MAX_NUMBER);
        loadImages();

        List<String> names = new ArrayList<>();
        for (ImageFile image : images) {
            names.add(image.getName());
        }
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // The images are listed by file name only, as plain checkable rows, unlike the library,
        // which shows a grid of image thumbnails to pick from.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listView.getCheckedItemCount() > maxNumber) {
                listView.setItemChecked(position, false);
                Toast.makeText(this, "Up to " + maxNumber + " images", Toast.LENGTH_SHORT).show();
            }
        });

        Button done = new Button(this);
        done.setId(com.vincent.filepicker.R.id.tv_done);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> returnPicked());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private void loadImages() {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                ImageFile image = new ImageFile();
                image.setId(cursor.getLong(0));
                image.setName(cursor.getString(1));
                image.setPath(cursor.getString(2));
                image.setSize(cursor.getLong(3));
                images.add(image);
            }
        } catch (SecurityException e) {
            // Without the permission to read images the list stays empty.
        }
    }

    private void returnPicked() {
        ArrayList<ImageFile> picked = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < images.size(); i++) {
            if (checked.get(i)) {
                picked.add(images.get(i));
            }
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(RESULT_PICK_IMAGE, picked));
        finish();
    }
}
