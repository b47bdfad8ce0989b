/*
 * Gives the directory under the app's files directory where model files live.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ModelUtils {
    /** The application context, set when the app starts. */
    public static Context context;

    public static File getModelDirectory() {
        File directory = new File(context.getFilesDir(), "models");
        // The directory is created on each call if it is absent. The result of mkdirs is ignored,
        // so a failure shows only when a file is written there.
        directory.mkdirs();
        return directory;
    }
}
