/*
 * Launches the home activity inside Robolectric with a launcher intent, waits until the first
 * tab's list has rows, then lays the window out at a fixed 720 by 1280 pixels. It prints the
 * toolbar title, every tab title with the selected one marked, each row on screen and whether the
 * ad banner is visible. Finally it draws the window into a PNG. The row lookups and the drawing
 * rely on the wait and the layout having run first.
 */
package com.torvonor.mathsformulascollege.example;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.torvonor.mathsformulascollege.R;
import com.torvonor.mathsformulascollege.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, as the launcher does, and prints what the home screen
 * shows: run with mvn test -Dtest=StartApp (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The sections load in the background; wait for the first tab's rows.
        RecyclerView rows = null;
        // The loop runs at most 100 rounds of 50 ms, about five seconds. Each round runs the main
        // looper's queued work so results posted from the background get delivered. The list is
        // looked up again each round because it may not exist before then.
        for (int i = 0; i < 100 && (rows == null || rows.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            rows = screen.findViewById(R.id.formulaRecyclerView);
        }
        // Exact 720 by 1280 specs fix the window size. The RecyclerView then binds only the rows
        // that fit, so getChildCount below counts those rows, not the whole adapter.
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);

        System.out.println("Toolbar: " + ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + i + ": " + tabs.getTabAt(i).getText() + (tabs.getSelectedTabPosition() == i ? " (selected)" : ""));
        }
        // Only rows attached on screen are printed, and there can be fewer of them than the
        // adapter's item count.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            System.out.println("Row " + i + ": " + ((TextView) row.findViewById(R.id.title)).getText()
                    + " / " + ((TextView) row.findViewById(R.id.subtitle)).getText());
        }
        System.out.println("Ad banner shown: " + (screen.findViewById(R.id.adView).getVisibility() == View.VISIBLE));

        // The bitmap matches the layout size so the whole window fits. The quality argument of 100
        // has no effect on PNG, which is lossless. The target/ path is relative to the working
        // directory.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/home-screen.png");
    }
}
