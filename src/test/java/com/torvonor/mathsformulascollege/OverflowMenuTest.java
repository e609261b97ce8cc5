/*
 * Tests the toolbar overflow menu: opening the info screen, and viewing or sharing the formulas
 * PDF. The app copies the PDF to Documents/formulas.pdf in external storage and hands it out as a
 * content URI from its FileProvider. setUp points Robolectric's external storage at one class-wide
 * temporary folder, marks it mounted and runs AsyncTask work inline, so the copy and the started
 * intent are both done by the looper idle after a click. The second test drives PdfOpener
 * directly, with a file name and a mode.
 */
package com.torvonor.mathsformulascollege;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.Toolbar;

import com.torvonor.mathsformulascollege.preferences.PdfOpener;
import com.torvonor.mathsformulascollege.view.activity.InfoActivity;
import com.torvonor.mathsformulascollege.view.activity.MainActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OverflowMenuTest {

    /** One folder for the class: FileProvider keeps the roots it has read for the process. */
    @ClassRule
    public static TemporaryFolder storage = new TemporaryFolder();

    private MainActivity main;

    private File copy;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.getRoot().toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // AsyncTask background work then runs on the calling thread, but results posted to the
        // paused main looper still need an idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // This is where the copy is expected: under the folder set as the public directory root.
        copy = new File(storage.getRoot(), "Documents/formulas.pdf");
        main = Screens.launchMain().get();
        // Lets startup work posted during launch finish before any menu item is clicked.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Fails if the activity did not handle the item, then idles so that the async copy can finish,
     * and returns the next started intent, or null if there is none.
     */
    private Intent click(int item) {
        assertTrue(shadowOf(main).clickMenuItem(item));
        shadowOf(getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void menuOpensInfoAndOpensOrSharesTheFormulasPdf() {
        // The menu has three items: info, open PDF and share PDF.
        assertEquals(3, ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().size());

        Intent info = click(R.id.action_info);
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        InfoActivity infoScreen = Robolectric.buildActivity(InfoActivity.class, info).setup().get();
        assertEquals("Info", ((Toolbar) infoScreen.findViewById(R.id.toolbar)).getTitle());
        shadowOf(infoScreen).clickMenuItem(android.R.id.home);
        assertTrue(infoScreen.isFinishing());

        Intent view = click(R.id.action_open_pdf);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        Uri uri = view.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.torvonor.mathsformulascollege.fileprovider", uri.getAuthority());
        // The read grant lets the app that receives the intent read the content URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Proves the PDF was really copied to external storage before it was offered.
        assertTrue(copy.length() > 0);

        Intent share = click(R.id.action_share_pdf);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Sharing offers the same content URI that viewing used.
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void pdfNameGetsItsExtensionAndAnUnknownModeOrAMissingPdfStartsNothing() {
        // The name has no extension, yet the started URI ends in /formulas.pdf, so ".pdf" is
        // appended.
        new PdfOpener(main, "formulas", 1).open();
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(main).getNextStartedActivity().getData().getPath().endsWith("/formulas.pdf"));

        copy.delete();
        // After the copy is deleted, mode 3 writes it again but starts nothing, so the copy
        // happens whatever the mode.
        new PdfOpener(main, "formulas.pdf", 3).open();
        shadowOf(getMainLooper()).idle();
        assertTrue(copy.exists());
        assertNull(shadowOf(main).getNextStartedActivity());

        new PdfOpener(main, "missing", 1).open();
        shadowOf(getMainLooper()).idle();
        // No PDF of that name exists, so nothing is started; getNextStartedActivity removes each
        // intent it returns, so earlier ones cannot show up here.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
