/*
 * Collects file helpers: human-readable size text, an icon resource chosen by file extension,
 * cache path builders, directory creation and recursive deletion. The size formatter picks the
 * largest binary unit not above the value, except that anything under one megabyte is shown in KB.
 * Paths come back as strings or File objects, and only getSdcardCacheFile and ensurePath create
 * directories.
 */
package site.teltevex.mx.tea.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import site.teltevex.mx.tea.R;

public class FileUtil {

    // <editor-fold desc="文件大小格式化">
    static final int JZ = 1024;
    static final long KB = JZ;
    static final long MB = JZ * KB;
    /**
     * Each unit is 1024 times the previous one; KB is a long, so these products are computed in
     * long arithmetic and EB, 2^60, still fits.
     */
    static final long GB = JZ * MB;
    static final long TB = JZ * GB;
    static final long PB = JZ * TB;
    static final int B = 1;
    static final long EB = JZ * PB;

    public static String sizeFormat(long size, int place) {
        String sizeStr;
        int p;
        // Decimal places are clamped to 0..6 and spliced into the format, e.g. place 2 gives "%.2f
        // %s".
        if (place > 6) p = 6;
        else if (place < 0) p = 0;
        else p = place;
        String placeStr = "%." + p + "f %s";
        // Zero and negative sizes print as 0 B.
        if (size <= 0) sizeStr = String.format(placeStr, 0.0, "B");
        else {
            String unit;
            long d;
            // Below 1 MB the unit is KB, so 512 bytes becomes "0.50 KB".
            if (size > 0 && size < MB) {
                unit = "KB";
                d = KB;
            } else if (size >= MB && size < GB) {
                unit = "MB";
                d = MB;
            } else if (size >= GB && size < TB) {
                unit = "GB";
                d = GB;
            } else if (size >= TB && size < PB) {
                unit = "TB";
                d = TB;
            } else if (size >= PB && size < EB) {
                unit = "PB";
                d = PB;
            } else if (size >= EB) {
                unit = "EB";
                d = EB;
            } else {
                unit = "B";
                d = B;
            }
            // 整数部分加上小数部分
            double result = size / d + size * 1.0 % d / d;
            sizeStr = String.format(placeStr, result, unit);
        }
        return sizeStr;
    }

    public static String sizeFormat(long size) {
        // Defaults to two decimal places.
        return sizeFormat(size, 2);
    }
    // </editor-fold>

    public static int getFileLogoRes(String fileName) {
        // Matching is by case-sensitive suffix, so "A.PDF" falls through to the default icon, as
        // does a null name.
        if (fileName != null) {
            if (fileName.endsWith(".ppt") || fileName.endsWith(".pptx")) {
                return R.mipmap.ic_file_type_ppt;

            } else if (fileName.endsWith(".doc") || fileName.endsWith(".docx")) {
                return R.mipmap.ic_file_type_doc;

            } else if (fileName.endsWith(".xls") || fileName.endsWith(".xlsx")) {
                return R.mipmap.ic_file_type_xls;

            } else if (fileName.endsWith(".mp4") || fileName.endsWith(".avi")) {
                return R.mipmap.ic_file_type_mp4;

            } else if (fileName.endsWith(".pdf")) {
                return R.mipmap.ic_file_type_pdf;

            } else if (fileName.endsWith(".txt")) {
                return R.mipmap.ic_file_type_txt;

            } else if (fileName.endsWith(".jpg") || fileName.endsWith(".png")) {
                return R.mipmap.ic_file_type_jpg;

            } else if (fileName.endsWith(".mp3") || fileName.endsWith(".wav")) {
                return R.mipmap.ic_file_type_mp3;
            }
        }
        return R.mipmap.ic_file_type_default;
    }

    private static final String FOLDER_NAME = "MingXiao";

    public static String getClassFileCacheDir(Context context) {
        // Builds a path string only and does not create the directory.
        return context.getCacheDir().getAbsolutePath() + "/classFile/";
    }

    public static String getClassFileCacheDir(Context context, String classId) {
        return context.getCacheDir().getAbsolutePath() + "/classFile/" + classId + "/";
    }

    public static File getSdcardCacheFile(String name) {
        // The folder sits under the shared external storage root and is created on first use; the
        // mkdirs result is not checked.
        File rootFile = new File(Environment.getExternalStorageDirectory(), FOLDER_NAME);
        File cacheFile = new File(rootFile, "cache");
        if (!cacheFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cacheFile.mkdirs();
        }
        return new File(cacheFile, name);
    }


    /**
     * 确保目录或文件所在的目录存在
     */
    public static void ensurePath(String filePath) {
        File file = new File(filePath);
        // Only the parent of the given path is created, and the last path component is left alone.
        File parentFile = file.getParentFile();
        if (!parentFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            parentFile.mkdirs();
        }
    }

    /**
     * 删除文件或目录
     *
     * @param file 要删除的文件或目录
     */
    public static void deleteFileOrDir(File file) {
        if (!file.exists()) {
            return;
        }

        // A directory is emptied first, since File.delete does not remove a non-empty directory.
        if (file.isDirectory()) {
            deleteDir(file);
        } else {
            file.delete();
        }
    }

    /**
     * 删除目录（递归删除所有文件夹和文件）
     *
     * @param directory 要删除的文件夹
     */
    private static void deleteDir(File directory) {
        // listFiles returns null when the directory cannot be read, but the directory delete is
        // still attempted; failed deletes are not reported.
        File[] fileList = directory.listFiles();
        if (fileList != null) {
            for (File file : fileList) {
                if (file.isDirectory()) {
                    deleteDir(file);
                } else {
                    file.delete();
                }
            }
        }
        directory.delete();
    }
}
