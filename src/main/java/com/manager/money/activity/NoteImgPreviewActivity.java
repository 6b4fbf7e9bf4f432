/*
 * Shows a single image in a PhotoView, loading it with Glide from the address in the "info" extra.
 */
package com.manager.money.activity;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.manager.money.ColorIds;
import com.manager.money.ViewIds;
import com.manager.money.LayoutResources;
import com.manager.money.base.BaseActivity;
import com.manager.money.view.photoview.PhotoView;

public class NoteImgPreviewActivity extends BaseActivity {

    @Override
    public final int getThemeAccentColor() {
        return ContextCompat.getColor(this, ColorIds.black);
    }

    @Override
    public final boolean isAccountManagerActivity() {
        return true;
    }

    @Override
    public int getResID() {
        return LayoutResources.activity_img_preview;
    }

    @Override
    public void initView(View containerView) {
        Intent intent = getIntent();
        String url = intent != null ? intent.getStringExtra("info") : null;
        // Without an intent or the extra, this records a non-fatal exception to Crashlytics and
        // leaves the preview empty instead of closing.
        if (url == null) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("note img url preivew error"));
            return;
        }

        PhotoView previewPhtotView = findViewById(ViewIds.preivew_photo);

        // Glide.with(this) ties the load to this activity's lifecycle.
        Glide.with(this).load(url).into(previewPhtotView);
    }

}
