/*
 * Pages through the chosen pictures in a ViewPager, loading each local path with Glide, and lets
 * the user remove the one shown. The map from the intent is copied, and its keys are sorted into
 * paths, which backs the adapter. A removal updates both the list and the map and sets the result
 * at once, so the caller gets the edited map even if the user just backs out. The position label
 * is rewritten on every page change and after each removal.
 */
package com.hz.aoe.app.moments.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.hz.aoe.R;
import com.hz.aoe.base.BaseActivity;
import com.hz.aoe.utils.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

/**
 * Shows the chosen pictures ("img_list": local path to uploaded URL) from "position"; one can be
 * removed. Once edited, the map goes back with RESULT_CODE_VIEW_IMG under "img_list".
 */
public class PlusImageActivity extends BaseActivity {

    private ViewPager vp_plus_image;
    private TextView tv_plus_image_position;
    /**
     * This is a working copy of the caller's map, sent back whole after each removal.
     */
    private HashMap<String, String> imgMap;
    // the map's keys, sorted: the order of the publish screen's grid
    private final List<String> paths = new ArrayList<>();
    private PicAdapter picAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_image);
        vp_plus_image = findViewById(R.id.vp_plus_image);
        tv_plus_image_position = findViewById(R.id.tv_plus_image_position);

        // a copy: the caller's map is not edited in place
        imgMap = new HashMap<>((HashMap<String, String>) getIntent().getSerializableExtra(Constants.IMG_LIST));
        // The TreeSet sorts the keys, so the page order does not depend on HashMap iteration
        // order.
        paths.addAll(new TreeSet<>(imgMap.keySet()));
        picAdapter = new PicAdapter();
        vp_plus_image.setAdapter(picAdapter);
        vp_plus_image.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition();
            }
        });
        // Jumps to the tapped picture without animation. The label is set just after, because for
        // position 0 the page does not change and no selection event arrives.
        vp_plus_image.setCurrentItem(getIntent().getIntExtra(Constants.POSITION, 0), false);
        showPosition();

        findViewById(R.id.tv_plus_image_delete).setOnClickListener(v -> deletePic());
    }

    private void showPosition() {
        // The label is one-based: the first of three pages reads 1/3.
        tv_plus_image_position.setText((vp_plus_image.getCurrentItem() + 1) + "/" + paths.size());
    }

    /**
     * Removes the picture shown; the edited map becomes the result. The last one removed closes
     * the viewer.
     */
    private void deletePic() {
        // The list and the map lose the same key, so they stay in step. With [a, b, c] on the
        // second page, b is removed, [a, c] remains, and the label reads 2/2.
        String path = paths.remove(vp_plus_image.getCurrentItem());
        imgMap.remove(path);
        Intent intent = new Intent();
        intent.putExtra(Constants.IMG_LIST, (Serializable) imgMap);
        // The result is set on every removal rather than only at exit, so it always holds the
        // latest map.
        setResult(Constants.RESULT_CODE_VIEW_IMG, intent);
        // With nothing left to show, the viewer closes, and the emptied map is its result.
        if (paths.isEmpty()) {
            finish();
            return;
        }
        // Because getItemPosition returns POSITION_NONE, this drops and rebuilds every page, so
        // the removed picture is not kept on screen.
        picAdapter.notifyDataSetChanged();
        showPosition();
    }

    private class PicAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a fresh ImageView. It is added to the container and returned as its own
            // key for isViewFromObject.
            ImageView imageView = new ImageView(PlusImageActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(PlusImageActivity.this).load(paths.get(position)).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // pages are rebuilt after a removal
            return POSITION_NONE;
        }
    }
}
