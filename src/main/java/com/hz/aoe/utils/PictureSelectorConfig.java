/*
 * Opens the PictureSelector image gallery for picking several images or one. The picked images
 * come back to the activity's onActivityResult under PictureConfig.CHOOSE_REQUEST, so callers must
 * handle that code there.
 */
package com.hz.aoe.utils;

import android.app.Activity;

import com.hz.aoe.R;
import com.hz.aoe.widget.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 图片选择配置工具类
 */
public class PictureSelectorConfig {
    public static void initMultiConfig(Activity activity, int maxCount){
        // maxCount caps how many images can be ticked. Images load through the Glide engine and
        // are compressed.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxCount)
                .isCompress(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewEggs(true)

                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public static void initSingleConfig(Activity activity){
        // Single picking still uses MULTIPLE mode, but a minimum and maximum of 1 require exactly
        // one image. A camera entry is offered and cropping is off.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .isCompress(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .theme(R.style.picture_default_style)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .isPreviewEggs(true)
                .minSelectNum(1)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .enableCrop(false)
                .compress(false)
                .previewEggs(true)
                .isGif(false)
                .openClickSound(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
