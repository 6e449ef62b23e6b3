// Stand-in for trinea android-common FileUtils: the file and folder helpers the app calls.
package cn.trinea.android.common.util;

import java.io.File;

public class FileUtils {

    public static String getFileName(String filePath) {
        if (StringUtils.isEmpty(filePath)) {
            return filePath;
        }
        int sep = filePath.lastIndexOf(File.separator);
        return sep == -1 ? filePath : filePath.substring(sep + 1);
    }

    public static boolean isFolderExist(String directoryPath) {
        if (StringUtils.isEmpty(directoryPath)) {
            return false;
        }
        File dir = new File(directoryPath);
        return dir.exists() && dir.isDirectory();
    }

    /** Creates the given directory and any missing parents. */
    public static boolean makeFolders(String directoryPath) {
        if (StringUtils.isEmpty(directoryPath)) {
            return false;
        }
        // This stub creates the whole path it is given, unlike trinea's makeFolders, which creates
        // only the parent folder of the path's last name.
        File dir = new File(directoryPath);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Deletes a file, or a directory with everything in it. */
    public static boolean deleteFile(String path) {
        if (StringUtils.isEmpty(path)) {
            return true;
        }
        File file = new File(path);
        if (!file.exists()) {
            return true;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child.getAbsolutePath());
            }
        }
        return file.delete();
    }
}
