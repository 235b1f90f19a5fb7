/*
 * Resolves a Uri to a local File. A file-scheme Uri maps straight to its path. A content-scheme
 * Uri is copied into the app's cache directory under the provider's display name, after
 * isInsideDirectory confirms that the resulting path stays inside that directory. Any other
 * scheme, and each failure the method catches, yields null.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;
import app.utils.CoroutineUtils;

public final class FileUtils {

    @SuppressLint("Range")
    public static File getFileFromUri(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (uri == null) {
            return null;
        }
        ContentResolver contentResolver = context.getContentResolver();
        File result = null;
        try {
            String scheme = uri.getScheme();
            if (scheme == null) {
                return null;
            }
            // Switching on the string's hash and then checking equals selects the scheme; a hash
            // match with a different string still returns null.
            switch (scheme.hashCode()) {
                case 3143036:
                    if (scheme.equals("file")) {
                        String path = uri.getPath();
                        if (path != null) {
                            // No copy is made here; the returned File points at the path the Uri
                            // names, and that path need not exist.
                            return new File(path);
                        }
                        return null;
                    }
                    return null;
                case 951530617:
                    if (scheme.equals("content")) {
                        // Only the first row's _display_name is read; an empty cursor or a missing
                        // column skips the copy and returns null.
                        Cursor query = contentResolver.query(uri, null, null, null, null);
                        if (query == null) {
                            return null;
                        }
                        File outputFile = null;
                        try {
                            if (query.moveToFirst()) {
                                int columnIndex = query.getColumnIndex("_display_name");
                                if (columnIndex != -1) {
                                    String fileName = query.getString(columnIndex);
                                    InputStream inputStream = null;
                                    // A SecurityException while opening is swallowed, leaving the
                                    // stream null; that skips the copy and returns null instead of
                                    // reaching the outer handler.
                                    try {
                                        inputStream = contentResolver.openInputStream(uri);
                                    } catch (SecurityException e) {
                                        // The stream stays null and is handled below.
                                    }

                                    try {
                                    // The cache file is written only when its canonical path lies
                                    // under the cache directory, so a display name such as ../x
                                    // cannot place the copy outside it.
                                    if (inputStream != null && isInsideDirectory(context.getCacheDir(), new File(context.getCacheDir(), fileName))) {
                                        outputFile = new File(context.getCacheDir(), fileName);
                                        // FileOutputStream truncates any existing cache file with
                                        // the same name, so a later copy replaces an earlier one.
                                        FileOutputStream outputStream = new FileOutputStream(outputFile);
                                        try {
                                            InputStream inputStream2 = inputStream;
                                            byte[] buffer = new byte[8192];
                                            // Copies in 8192-byte chunks until read returns -1.
                                            int bytesRead = inputStream2.read(buffer);
                                            while (bytesRead >= 0) {
                                                outputStream.write(buffer, 0, bytesRead);
                                                bytesRead = inputStream2.read(buffer);
                                            }
                                        } catch (Throwable th) {
                                            try {
                                                throw th;
                                            } catch (Throwable th2) {
                                                CoroutineUtils.closeFinally(outputStream, th);
                                                throw th2;
                                            }
                                        }
                                        CoroutineUtils.closeFinally(outputStream, null);
                                    }
                                    } finally {
                                        if (inputStream != null) {
                                            inputStream.close();
                                        }
                                    }
                                }
                            }
                        } catch (Throwable th3) {
                            CoroutineUtils.closeFinally(query, th3);
                            throw th3;
                        }
                        // result is assigned only here, after the copy, so an exception caught
                        // below during the copy returns null.
                        result = outputFile;
                        CoroutineUtils.closeFinally(query, null);
                        return outputFile;
                    }
                    return null;
                default:
                    return null;
            }
        } catch (FileNotFoundException e2) {
            Log.d("TAG", "getFileFromUri: File not found - " + e2.getMessage());
            return result;
        } catch (SecurityException e) {
            Log.d("TAG", "getFileFromUri: Security exception - " + e.getMessage());
            return result;
        } catch (IOException e2) {
            Log.d("TAG", "getFileFromUri: IO exception - " + e2.getMessage());
            return result;
        } catch (IllegalArgumentException e2) {
            Log.d("TAG", "getFileFromUri: IllegalArgumentException - " + e2.getMessage());
            return result;
        }
    }

    /**
     * Compares canonical paths, which resolve .. segments, and appends a separator to the
     * directory so that a sibling such as /data/cache2/x is not taken as inside /data/cache.
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String directoryPath = directory.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.startsWith(directoryPath.endsWith(File.separator) ? directoryPath : directoryPath + File.separator);
    }
}
