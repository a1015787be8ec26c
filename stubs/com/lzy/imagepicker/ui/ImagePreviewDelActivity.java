// Stand-in for ImagePicker (com.lzy.imagepicker.ui.ImagePreviewDelActivity), a library no registry
// here serves: pages through the images passed under ImagePicker.EXTRA_IMAGE_ITEMS from
// EXTRA_SELECTED_IMAGE_POSITION, lets the user delete the one shown, and on back returns the images
// left under EXTRA_IMAGE_ITEMS with ImagePicker.RESULT_CODE_BACK.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.meltavel.sc.baseresource.R;

import java.util.ArrayList;

public class ImagePreviewDelActivity extends Activity {

    private ArrayList<ImageItem> images;
    private ViewPager viewPager;
    private TextView title;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagepicker_activity_image_preview_del);
        images = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (images == null) {
            images = new ArrayList<>();
        }
        title = findViewById(R.id.imagepicker_tv_title);
        viewPager = findViewById(R.id.imagepicker_viewpager);
        viewPager.setAdapter(new PreviewAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        viewPager.setCurrentItem(getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0), false);
        updateTitle();
        findViewById(R.id.imagepicker_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.imagepicker_btn_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This stub removes the shown image as soon as delete is pressed. The ImagePicker
                // library first asks for confirmation in a dialog.
                deleteCurrent();
            }
        });
    }

    private void deleteCurrent() {
        if (images.isEmpty()) return;
        images.remove(viewPager.getCurrentItem());
        if (images.isEmpty()) {
            onBackPressed();
            return;
        }
        viewPager.getAdapter().notifyDataSetChanged();
        updateTitle();
    }

    private void updateTitle() {
        title.setText(images.isEmpty() ? "" : (viewPager.getCurrentItem() + 1) + "/" + images.size());
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
        setResult(ImagePicker.RESULT_CODE_BACK, data);
        finish();
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePreviewDelActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImagePicker.getInstance().getImageLoader().displayImagePreview(ImagePreviewDelActivity.this,
                    images.get(position).path, imageView, container.getWidth(), container.getHeight());
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
