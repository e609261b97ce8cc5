/*
 * Copies a PDF from the app's assets into the public Documents directory on a background thread,
 * then opens it in a viewer or offers it for sharing through a FileProvider URI. open() starts
 * CopyAssetTask: doInBackground does the copy and returns the file or null, and onPostExecute, on
 * the main thread, builds and starts the intent. The Context is held weakly throughout, so a
 * screen that goes away during the copy ends the flow without an intent.
 */
package com.torvonor.mathsformulascollege.preferences;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class PdfOpener {

    private static String TAG = "PdfOpener";
    /**
     * Weak, so the pending copy does not keep the screen alive; each step reads it again and stops
     * when it is gone.
     */
    private WeakReference<Context> contextRef;
    private String fileName;
    // 1 opens the PDF in a viewer, 2 shares it
    private int intentMode = 1;

    /**
     * Adds ".pdf" when the name does not already end in "pdf", so "algebra" becomes "algebra.pdf".
     * The name also serves as the asset path. Modes other than 1 or 2 still copy the file but
     * start no intent.
     */
    public PdfOpener(Context context, String documentName, int mode) {
        contextRef = new WeakReference<>(context);
        if (!documentName.endsWith("pdf")) {
            documentName = documentName + ".pdf";
        }
        fileName = documentName;
        intentMode = mode;
    }

    /**
     * Does nothing if the Context is already gone. Each call starts a new task and copies the file
     * again.
     */
    public void open() {
        Context context = contextRef.get();
        if (context != null) {
            new CopyAssetTask().execute();
        }
    }

    private class CopyAssetTask extends AsyncTask<Void, Void, File> {
        /**
         * Resolved when the task object is created, that is, on the thread that calls open().
         */
        final File documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);

        /**
         * Copies in 1024-byte chunks until read returns -1. Neither stream is closed here; the
         * caller closes both.
         */
        private void copyStream(InputStream input, OutputStream output) throws IOException {
            byte[] buffer = new byte[1024];
            int size = 0;
            while ((size = input.read(buffer)) != -1) {
                output.write(buffer, 0, size);
            }
        }

        @Override
        protected File doInBackground(Void... params) {
            Context context = contextRef.get();
            // The screen may have been collected since open() checked it; nothing is copied then.
            if (context == null) {
                return null;
            }
            AssetManager assetManager = context.getAssets();
            // Only the part after the last slash names the target, so asset "pdf/algebra.pdf" is
            // written as Documents/algebra.pdf. With no slash, lastIndexOf gives -1 and the whole
            // name is used.
            File outputFile = new File(documentsDir, fileName.substring(fileName.lastIndexOf("/") + 1));
            InputStream in = null;
            OutputStream out = null;
            try {
                outputFile.mkdirs();
                // Deleting and recreating means each open replaces any earlier copy with this
                // asset's content.
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                outputFile.createNewFile();
                in = assetManager.open(fileName);
                Log.d(TAG, "In");
                out = new FileOutputStream(outputFile);
                Log.d(TAG, "Out");
                Log.d(TAG, "Copy file");
                copyStream(in, out);
                Log.d(TAG, "Close");
                in.close();
                out.flush();
                out.close();
            } catch (Exception error) {
                Log.e(TAG, error.getMessage());
                // Streams opened before the failing step are closed too.
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException ignored) {
                }
                return null;
            }
            return outputFile;
        }

        @Override
        protected void onPostExecute(File outputFile) {
            super.onPostExecute(outputFile);
            Context context = contextRef.get();
            // A failed copy, or a screen collected meanwhile, starts nothing.
            if (context == null || outputFile == null) {
                return;
            }
            // The authority is the package name plus ".fileprovider" and must match a FileProvider
            // declared for the app; otherwise getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", outputFile);
            Intent intent = null;
            switch (intentMode) {
                case 2:
                    intent = new Intent(Intent.ACTION_SEND);
                    // Grants the receiving app read access to the URI, because the file is reached
                    // only through the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setType("application/pdf");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    break;
                case 1:
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, "application/pdf");
                    break;
                // Unknown modes return before startActivity, leaving the copied file in place
                // unused.
                default:
                    return;
            }
            context.startActivity(intent);
        }
    }
}
