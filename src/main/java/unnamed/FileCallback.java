/*
 * Receives a file once it is ready; FileDownloadTask calls it only after a successful download.
 */
package unnamed;

import java.io.File;

public interface FileCallback {
    void loadRules(File file);
}
