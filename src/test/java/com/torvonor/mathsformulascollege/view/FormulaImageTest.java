/*
 * Tests TouchImageView, both inside ViewFormulaActivity and on its own. The formula image fits
 * whole when its width-scaled height fits the view, and otherwise fills the width and is shown
 * from the top-left corner. It is fitted again when an ad-changed broadcast arrives. A one-finger
 * drag moves the image matrix by the finger's travel and leaves the scale alone. Image placement
 * is read from the nine values of the image matrix.
 */
package com.torvonor.mathsformulascollege.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.torvonor.mathsformulascollege.R;
import com.torvonor.mathsformulascollege.chapters.Formula;
import com.torvonor.mathsformulascollege.view.activity.ViewFormulaActivity;
import com.torvonor.mathsformulascollege.view.widget.TouchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FormulaImageTest {

    private static float[] values(ImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values;
    }

    private static void refit(TouchImageView image, int width, int height) {
        // The new bounds take effect first; the broadcast then makes the screen's receiver fit the
        // image to them.
        image.layout(0, 0, width, height);
        LocalBroadcastManager.getInstance(image.getContext())
                .sendBroadcast(new Intent("com.torvonor.mathsformulascollege.EVENT_AD_CHANGED"));
        // LocalBroadcastManager delivers through the main looper, so the receiver only runs on
        // this idle.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void formulaImageFitsWhenItsWidthScaledHeightFitsAndIsCroppedFromTheTopLeftOtherwise() {
        ArrayList<Formula> formulas = new ArrayList<>();
        formulas.add(Formula.builder().setId(1).setTitle("Arithmetic Progression").setLink("formulas/1.png")
                .setSection(1).setSectionTitle("Progressions").setSectionPosition(0).build());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewFormulaActivity.class)
                .putParcelableArrayListExtra("com.torvonor.mathsformulascollege.EXTRA_FORMULA_LIST", formulas);
        ViewFormulaActivity activity = Robolectric.buildActivity(ViewFormulaActivity.class, intent).setup().get();
        TouchImageView image = activity.findViewById(R.id.image);
        // The loaded image's own size is used, so the expected numbers hold for any formula image.
        int width = image.getDrawable().getIntrinsicWidth();
        int height = image.getDrawable().getIntrinsicHeight();

        // Scaled to a view 2 * width wide, the image is 2 * height high.
        refit(image, 2 * width, 2 * height + 1);
        // The view is one pixel taller than the width-scaled image, so the image fits whole and is
        // centred.
        assertEquals(ImageView.ScaleType.FIT_CENTER, image.getScaleType());

        // Too high for a view of height: cropped to fill it, shown from its top-left corner.
        refit(image, 2 * width, height);
        float[] values = values(image);
        // The width doubles to fill a view twice as wide, giving a scale of 2 and no offset.
        assertEquals(2f, values[Matrix.MSCALE_X], 0.001f);
        assertEquals(0f, values[Matrix.MTRANS_X], 0.001f);
        assertEquals(0f, values[Matrix.MTRANS_Y], 0.001f);
    }

    @Test
    public void dragMovesTheImage() {
        // Built directly, with no activity and a null attribute set.
        TouchImageView image = new TouchImageView(RuntimeEnvironment.getApplication(), null);
        // A 100 by 50 bitmap in a 200 by 200 view; the starting matrix is whatever the view's own
        // fitting gives, so only changes are checked.
        image.setImageBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        image.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        image.layout(0, 0, 200, 200);
        float[] before = values(image);

        long now = SystemClock.uptimeMillis();
        // All events share one down time; the finger moves from (10,10) to (30,20), then to
        // (50,30), and lifts there.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 30, 20, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 50, 30, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 50, 30, 0));

        float[] after = values(image);
        assertEquals(before[Matrix.MSCALE_X], after[Matrix.MSCALE_X], 0.001f);
        // The image moves by the finger's total travel, 50 - 10 = 40 across and 30 - 10 = 20 down.
        assertEquals(before[Matrix.MTRANS_X] + 40, after[Matrix.MTRANS_X], 0.001f);
        assertEquals(before[Matrix.MTRANS_Y] + 20, after[Matrix.MTRANS_Y], 0.001f);
    }
}
