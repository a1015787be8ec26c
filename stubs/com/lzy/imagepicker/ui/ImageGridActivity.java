// Stand-in for ImagePicker (com.lzy.imagepicker.ui.ImageGridActivity), a library no registry here
// serves: lists the device's images from MediaStore (newest first, a "拍照" tile first when the
// picker shows the camera), lets the user pick up to ImagePicker's select limit, and on "完成"
// returns them under ImagePicker.EXTRA_RESULT_ITEMS with ImagePicker.RESULT_CODE_ITEMS. Started with
// EXTRAS_TAKE_PICKERS true it opens the camera at once; a photo taken is returned the same way.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.util.Utils;
import com.meltavel.sc.baseresource.R;

import java.io.File;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {

    /** Boolean extra: open the camera directly instead of the grid. */
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";

    private static final int REQUEST_CODE_TAKE = 1001;

    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private ImagePicker imagePicker;
    private boolean directTake;
    private TextView btnOk;
    private GridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePicker = ImagePicker.getInstance();
        directTake = getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false);
        if (directTake) {
            if (savedInstanceState == null) {
                imagePicker.takePicture(this, REQUEST_CODE_TAKE);
            }
            return;
        }
        setContentView(R.layout.imagepicker_activity_image_grid);
        btnOk = findViewById(R.id.imagepicker_btn_ok);
        findViewById(R.id.imagepicker_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnItems(selected);
            }
        });
        loadImages();
        adapter = new GridAdapter();
        GridView grid = findViewById(R.id.imagepicker_grid);
        grid.setAdapter(adapter);
        // A tap on an image toggles its selection here. In the ImagePicker library, multi-select
        // mode instead opens a preview screen for the tapped image, and selection is made with the
        // checkbox.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (imagePicker.isShowCamera() && position == 0) {
                    imagePicker.takePicture(ImageGridActivity.this, REQUEST_CODE_TAKE);
                    return;
                }
                ImageItem item = adapter.getItem(position);
                if (selected.contains(item)) {
                    selected.remove(item);
                } else if (selected.size() >= imagePicker.getSelectLimit()) {
                    Toast.makeText(ImageGridActivity.this,
                            getString(R.string.imagepicker_select_limit, imagePicker.getSelectLimit()),
                            Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    selected.add(item);
                }
                adapter.notifyDataSetChanged();
                updateOkButton();
            }
        });
        updateOkButton();
    }

    private void loadImages() {
        // This stub reads the images as one flat list. The ImagePicker library also groups them
        // into folders, and the user can switch between them.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(column);
                if (path == null) continue;
                ImageItem item = new ImageItem();
                item.path = path;
                images.add(item);
            }
        } finally {
            cursor.close();
        }
    }

    private void updateOkButton() {
        btnOk.setText(getString(R.string.imagepicker_complete) + "(" + selected.size() + "/" + imagePicker.getSelectLimit() + ")");
        btnOk.setEnabled(!selected.isEmpty());
    }

    private void returnItems(ArrayList<ImageItem> items) {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_TAKE) return;
        File file = imagePicker.getTakeImageFile();
        if (resultCode == RESULT_OK && file != null) {
            ImageItem item = new ImageItem();
            item.path = file.getAbsolutePath();
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(item);
            returnItems(items);
        } else if (directTake) {
            finish();
        }
    }

    private class GridAdapter extends BaseAdapter {

        private final int size = Utils.dp2px(ImageGridActivity.this, 100);

        @Override
        public int getCount() {
            return images.size() + (imagePicker.isShowCamera() ? 1 : 0);
        }

        @Override
        public ImageItem getItem(int position) {
            return imagePicker.isShowCamera() ? (position == 0 ? null : images.get(position - 1)) : images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.imagepicker_item_image, parent, false);
            ImageView thumb = view.findViewById(R.id.imagepicker_iv_thumb);
            CheckBox check = view.findViewById(R.id.imagepicker_cb_check);
            TextView camera = view.findViewById(R.id.imagepicker_tv_camera);
            ImageItem item = getItem(position);
            if (item == null) {
                camera.setVisibility(View.VISIBLE);
                check.setVisibility(View.GONE);
                thumb.setImageDrawable(null);
            } else {
                camera.setVisibility(View.GONE);
                check.setVisibility(View.VISIBLE);
                check.setChecked(selected.contains(item));
                imagePicker.getImageLoader().displayImage(ImageGridActivity.this, item.path, thumb, size, size);
            }
            return view;
        }
    }
}
