/*
 * Runs one download as an AsyncTask. doInBackground streams the URL's body into the destination
 * file off the main thread. onPostExecute then runs on the main thread and hands the file to the
 * callback. Any IOException ends the task with null, so the callback never sees a failed download.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Downloads a URL into a file in the background, then hands the file to the callback. */
public final class FileDownloadTask extends AsyncTask<String, Void, File> {
    public final String url;
    public final File destination;
    public final FileCallback callback;

    public FileDownloadTask(String url, File destination, FileCallback callback) {
        this.url = url;
        this.destination = destination;
        this.callback = callback;
    }

    @Override
    protected File doInBackground(String... params) {
        // try-with-resources closes both streams before the file is returned, so the callback gets
        // a fully flushed file.
        try (InputStream input = new URL(url).openStream(); OutputStream output = new FileOutputStream(destination)) {
            input.transferTo(output);
            return destination;
        } catch (IOException e) {
            Log.e("FileDownloadTask", "Download failed: " + url, e);
            // This removes whatever part was written, so a failed download never leaves a file
            // that looks complete.
            destination.delete();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (file != null) {
            callback.loadRules(file);
        }
    }
}
