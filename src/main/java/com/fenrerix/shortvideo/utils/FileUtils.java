/*
 * File helpers for the short-video cache. trimCacheFiles sorts a folder's files by age and deletes
 * everything past a count, each with its map files; the other two methods give a size and a
 * storage path.
 */
package com.fenrerix.shortvideo.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileUtils {
    /**
     * Keeps the newest {@code limit} cache files (names ending with {@code fileSuffix}) of
     * {@code fileDir} and deletes the older ones, with their map files of {@code mapDir} (the same
     * name, the map suffix instead).
     */
    public static void trimCacheFiles(String fileDir, String mapDir, int limit, String fileSuffix) {
        // listFiles returns null when the folder is missing or cannot be read, and then nothing is
        // trimmed.
        File[] files = new File(fileDir).listFiles((dir, name) -> name.endsWith(fileSuffix));
        if (files == null || files.length <= limit) {
            return;
        }
        List<File> sorted = new ArrayList<>(Arrays.asList(files));
        // Sorted newest first. With limit 2 and ages a (newest), b, c, only c falls past the limit
        // and is deleted.
        sorted.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File old : sorted.subList(limit, sorted.size())) {
            // The key is the name with the suffix removed. Map files are found by this prefix.
            String key = old.getName().substring(0, old.getName().length() - fileSuffix.length());
            File[] maps = new File(mapDir).listFiles((dir, name) -> name.startsWith(key));
            if (maps != null) {
                for (File map : maps) {
                    map.delete();
                }
            }
            old.delete();
        }
    }

    /** The file's size in KB. */
    public static long getFileSize(String path) {
        // Integer division rounds down, so a 1023-byte file counts as 0.
        return new File(path).length() / 1024;
    }

    /** The path of a file named {@code name} in the folder {@code dir} of the device's storage (made if missing). */
    public static String getFilePath(String dir, String name) {
        // The folder is created if missing before the path is built; the file itself is not
        // created.
        File folder = new File(android.os.Environment.getExternalStorageDirectory(), dir);
        folder.mkdirs();
        return new File(folder, name).getPath();
    }
}
