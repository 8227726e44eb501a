/*
 * Stand-in for the file helper that the Insider SDK's DeleteInteractiveTask calls (not served):
 * deletes everything inside a directory, leaving the directory itself.
 */
package shared.common.android.util.io;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** Returns false when some entry could not be deleted. */
    public static boolean deleteContents(File dir) {
        File[] files = dir.listFiles();
        boolean success = true;
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    success &= deleteContents(file);
                }
                success &= file.delete();
            }
        }
        return success;
    }
}
