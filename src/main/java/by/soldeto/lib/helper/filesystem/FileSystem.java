/*
 * Static and instance helpers for files, mostly on external storage: creating, listing, sizing and
 * recursively deleting directories, and reading or writing whole strings and byte arrays. Most
 * paths are built by joining the external storage root with relative parts given by the caller.
 * Errors are mostly caught, then printed, ignored or turned into null or false, so callers learn
 * of failure only through those results.
 */
package by.soldeto.lib.helper.filesystem;

import android.app.Activity;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class FileSystem {

    public static void createNomedial(File dir) {
        File nomedia = new File(dir, ".nomedia");
        // Directories are made first so createNewFile has a parent; an existing .nomedia file
        // makes createNewFile return false without error.
        dir.mkdirs();
        try {
            nomedia.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean delDir(File dir) {
        if (dir.exists()) {
            // listFiles returns null for an unreadable or non-directory path, which the loop
            // condition treats as empty.
            File[] files = dir.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                if (files[i].isDirectory()) {
                    // Children go first because File.delete fails on a directory that still has
                    // entries; only the deletion of the top directory decides the result.
                    delDir(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }

        // A missing directory returns false.
        return (dir.delete());
    }

    public static void delFile(String path, String file) {
        Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        try {
            // The path is relative to the external storage root; any exception is swallowed, so a
            // failed delete goes unnoticed.
            final File esDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + path);
            final File esFile = new File(esDir, file);

            if (esFile.exists()) {
                esFile.delete();
            }
        } catch (Exception e) {

        }
    }

    public static long getDirSize(File dir) {
        long size = 0;
        if (dir.exists()) {
            File[] files = dir.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                if (files[i].isDirectory()) {
                    size += getDirSize(files[i]);
                } else {
                    // Sums file lengths in bytes through all subdirectories; a missing directory
                    // gives 0.
                    size += files[i].length();
                }
            }
        }

        return size;
    }

    public static ArrayList<String> getDirAllFilesNames(String dirPath) {
        ArrayList<String> fileList = new ArrayList<String>();
        ArrayList<String> listFilePathName = new ArrayList<String>();
        File dir = new File(dirPath);
        File[] listFiles = dir.listFiles();
        if (listFiles == null) {
            // A missing path or a plain file gives an empty list.
            return fileList;
        }
        for (int i = 0; i < listFiles.length; i++) {
            File f = listFiles[i];
            listFilePathName.add(f.getPath());
            if (f.isDirectory()) {
                // Only the top level is listed, with a trailing slash marking directories: a
                // folder holding a.txt and img gives a.txt and img/, in whatever order listFiles
                // returns.
                fileList.add(f.getName() + "/");
            } else {
                fileList.add(f.getName());
            }
        }

        return fileList;
    }

    public static File getExternalStorage() {
        return Environment.getExternalStorageDirectory();
    }

    public static boolean isESAvailable() {
        boolean mExternalStorageAvailable = false;
        boolean mExternalStorageWriteable = false;
        String state = Environment.getExternalStorageState();

        // Only a read-write mount counts; a read-only mount returns false like any other state.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mExternalStorageAvailable = mExternalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        } else {
            mExternalStorageAvailable = mExternalStorageWriteable = false;
        }

        if (mExternalStorageAvailable) {
            if (mExternalStorageWriteable) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static Boolean isFileExist(String path, String file) {
        Boolean result = false;
        Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);

        try {
            final File esDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + path);
            final File esFile = new File(esDir, file);

            // Exceptions leave result false, so the method never throws.
            result = esFile.exists();
        } catch (Exception e) {
        }

        return result;
    }

    public static void mDir(String dir) {
        boolean mExternalStorageAvailable = FileSystem.isESAvailable();

        // Nothing is created unless external storage is writable.
        if (mExternalStorageAvailable) {
            try {
                File ss = Environment.getExternalStorageDirectory();
                File f = new File(ss, dir);
                f.mkdirs();
            } catch (Exception e) {
            }
        }
    }

    public static void writeToFile(byte[] body, String dir, String base, String file) {
        // No separator is inserted between the storage root and base, so base must begin with a
        // slash: base /app and file x.bin give the root followed by /app/x.bin.
        String path = FileSystem.getExternalStorage() + base + "/" + file;

        // Both folders are made under the storage root before opening; an existing file is
        // overwritten.
        FileSystem.mDir(dir);
        FileSystem.mDir(base);

        try {
            FileOutputStream fs = new FileOutputStream(path);
            try {
                fs.write(body);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    fs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static String readFile(Activity ctx, File file) {

        String fileContents = null;
        try {

            BufferedReader in = new BufferedReader(
                    new FileReader(file));
            String line = null;
            try {
                while ((line = in.readLine()) != null) {
                    // Lines are joined without separators, so a file with lines a and b reads as
                    // ab; an empty file gives null.
                    fileContents = fileContents == null ? line : fileContents + line;
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // Any read error, including a missing file, returns null.
            return null;
        }

        return fileContents;
    }

    public String readStringFromSd(String path, String file) {
        Boolean isSDPresent = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);

        // Returns null unless storage is mounted read-write.
        if (!isSDPresent) {
            return null;
        }

        final File esDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + path);
        final File esFile = new File(esDir, file);

        try {

            BufferedReader in = new BufferedReader(new FileReader(esFile));
            String line = null;
            String result = null;
            try {
                while ((line = in.readLine()) != null) {
                    // Joins lines without separators, the same as readFile.
                    result = result == null ? line : result + line;
                }
            } finally {
                in.close();
            }

            return result;
        } catch (IOException e) {
            return null;
        }
    }

    public String writeStringToSd(String path, String file, String string) {
        Boolean isSDPresent = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);

        if (!isSDPresent) {
            return null;
        }

        final File esDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + path);
        // Creates the folder chain first so FileWriter can create the file, which replaces any
        // existing content.
        esDir.mkdirs();
        final File esFile = new File(esDir, file);

        try {
            BufferedWriter out = new BufferedWriter(new FileWriter(esFile));
            out.write(string);
            out.close();
        } catch (IOException e) {
            return null;
        }

        // The absolute path signals success; null means storage was unavailable or writing failed.
        return esFile.getAbsolutePath();
    }

    private Boolean writeFile(Activity ctx, String message, String filename, int mode) {
        BufferedWriter stream = null;

        try {
            stream = new BufferedWriter(new OutputStreamWriter(ctx.openFileOutput(filename, mode)));
            stream.write(message);
            stream.close();
        } catch (FileNotFoundException e) {
            return false;
        } catch (IOException e) {
            return false;
        }

        return true;
    }

}
