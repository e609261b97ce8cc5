/*
 * Shows one Formula as an image decoded from the app's assets in a zoomable TouchImageView. The
 * Formula comes from the fragment arguments when the view is created, or from the saved state
 * restored in onCreate. showFormula decodes the bitmap, then posts fitImageToScreen so it runs
 * after layout, when the view has real dimensions. Between onResume and onPause a local broadcast
 * receiver listens for the ad-changed event and fits the image again to the new view size.
 */
package com.torvonor.mathsformulascollege.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvonor.mathsformulascollege.R;
import com.torvonor.mathsformulascollege.chapters.Formula;
import com.torvonor.mathsformulascollege.view.widget.TouchImageView;

import java.io.InputStream;

public class FormulaFragment extends Fragment {

    public static Fragment newInstance(Formula formula) {
        Bundle args = new Bundle();
        args.putParcelable("com.torvonor.mathsformulascollege.EXTRA_FORMULA", formula);
        Fragment fragment = new FormulaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.image)
    TouchImageView image;

    private Formula formula;

    private Bitmap bitmap;
    private Unbinder unbinder;

    /**
     * Does nothing until both a decoded bitmap and a bound view exist; image is null after
     * onDestroyView unbinds it.
     */
    private void fitImageToScreen() {
        if (bitmap != null && image != null) {
            // The expression reduces to viewWidth * bitmapHeight / bitmapWidth, which is the
            // bitmap's height when scaled to the view's width. For example, a 1000x2000 bitmap in
            // a 500-wide view gives 500 * 2000 / 1000 = 1000. If that is less than the view
            // height, the whole image is fitted; otherwise it is center-cropped and scrolled to
            // the top-left.
            float value = (image.getWidth() / (float) bitmap.getWidth()) * bitmap.getWidth() * (bitmap.getHeight() / (float) bitmap.getWidth());
            if (value < image.getHeight()) {
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setImageBitmap(bitmap);
            } else {
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setScrollPosition(0f, 0f);
            }
        }
    }

    /**
     * Returns the decoded bitmap and also stores it in the bitmap field. It returns null if the
     * asset cannot be opened or if decoding still runs out of memory at every sample size.
     */
    private Bitmap loadBitmap(String fileName) {
        try {
            // Reset so that a failed decode returns null instead of an earlier bitmap.
            bitmap = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // BitmapFactory treats sample sizes of 1 or less as full size, so the values 0 and 1
            // both decode at full resolution. The loop makes at most 33 attempts, from 0 through
            // 32.
            options.inSampleSize = 0;
            // Retry with a larger sample size while decoding runs out of memory
            while (options.inSampleSize <= 32) {
                // The stream is opened again on each attempt, because a failed decode has already
                // consumed the previous one.
                InputStream is = getActivity().getAssets().open(fileName);
                try {
                    bitmap = BitmapFactory.decodeStream(is, null, options);
                    is.close();
                    break;
                } catch (OutOfMemoryError ex) {
                    is.close();
                    options.inSampleSize++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Needs formula and image to be set; the posted Runnable delays fitting until after layout,
     * since getWidth and getHeight are zero before that.
     */
    private void showFormula() {
        bitmap = loadBitmap(formula.getLink());
        image.setImageBitmap(bitmap);
        image.post(new Runnable() {
            @Override
            public void run() {
                fitImageToScreen();
            }
        });
    }

    /**
     * Reacts only to the ad-changed action; any other action falls through the switch and is
     * ignored.
     */
    private BroadcastReceiver receiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    switch (action) {
                        case "com.torvonor.mathsformulascollege.EVENT_AD_CHANGED":
                            fitImageToScreen();
                            break;
                    }
                }
            };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_formula, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Whenever arguments are present, they replace the formula restored from saved state in
        // onCreate, which runs earlier.
        Bundle args = getArguments();
        if (args != null) {
            formula = args.getParcelable("com.torvonor.mathsformulascollege.EXTRA_FORMULA");
        }
        showFormula();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            formula = savedInstanceState.getParcelable("com.torvonor.mathsformulascollege.EXTRA_FORMULA");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must be paired with the unregister in onPause() on this same receiver instance, or the
        // receiver stays registered.
        LocalBroadcastManager
                .getInstance(getActivity())
                .registerReceiver(
                        receiver,
                        new IntentFilter("com.torvonor.mathsformulascollege.EVENT_AD_CHANGED"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("com.torvonor.mathsformulascollege.EXTRA_FORMULA", formula);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls image, which turns any later fitImageToScreen call into a no-op.
        unbinder.unbind();
    }
}
