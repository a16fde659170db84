/*
 * Turns content and file URIs into local paths, files, names and sizes. resolveRealPath maps
 * document, file and other URIs to a filesystem path through the storage layout or the _data
 * column. getFile wraps that path in a File and, when no path comes back, copies the URI's content
 * into the app cache directory instead. getPathFromUri and getFileSize build on getFile, getPath
 * delegates to resolveRealPath, and isImageUri checks the MIME type reported by the content
 * resolver.
 */
package fr.fenmeria.welmevio.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UriUtils {

    public static boolean isImageUri(final Uri imageUri, final Context context) {
        final ContentResolver contentResolver = context.getContentResolver();
        final MimeTypeMap mime = MimeTypeMap.getSingleton();
        // The resolver's MIME type is mapped back to an extension, and an unknown type gives null
        // and so false. Only png, jpg, jpe, jpeg and gif count as images.
        final String extension = mime.getExtensionFromMimeType(contentResolver.getType(imageUri));
        LogUtils.logInfo("MimeTypeMap :", "====> " + extension);
        if(extension == null) return false;
        else if ("png".equalsIgnoreCase(extension)) return true;
        else if ("jpg".equalsIgnoreCase(extension)) return true;
        else if ("jpe".equalsIgnoreCase(extension)) return true;
        else if ("jpeg".equalsIgnoreCase(extension)) return true;
        else if ("gif".equalsIgnoreCase(extension)) return true;
        return false;
    }

    public static File getFile(final Context context, final Uri uri) {
        try {
            // A null path from resolveRealPath makes the File constructor throw
            // NullPointerException, and that exception is what switches to the cache copy below.
            return new File(resolveRealPath(context, uri));
        }
        catch (final NullPointerException ex) {
            // No local path: copy the content into the cache directory
            try {
                final File cacheDir = context.getCacheDir();
                // Only the last name component of the display name is kept. The canonical check
                // rejects any result outside the cache directory with FileNotFoundException, which
                // ends in null.
                final File file = new File(cacheDir, new File(getFileName(context, uri)).getName());
                if (!file.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                    throw new FileNotFoundException(file.getPath());
                }
                final InputStream in = context.getContentResolver().openInputStream(uri);
                OutputStream out = null;
                try {
                    // An existing cache file of the same name is overwritten, and content is
                    // copied in 1 KB chunks until read returns 0 or less.
                    out = new FileOutputStream(file);
                    byte[] buf = new byte[1024];
                    int len;
                    while (in != null && (len = in.read(buf)) > 0){
                        out.write(buf, 0, len);
                    }
                }
                finally {
                    // The output is closed first and the input in the inner finally, so the input
                    // is closed even when closing the output throws.
                    try {
                        if (out != null) {
                            out.close();
                        }
                    }
                    finally {
                        if (in != null) {
                            in.close();
                        }
                    }
                }
                return file;
            }
            catch (final FileNotFoundException pex) {
                pex.printStackTrace();
            }
            catch (final IOException pex) {
                pex.printStackTrace();
            }

            return null;
        }
    }

    public static String getDataColumn(final Context context, final Uri uri, final String where, final String[] args) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, where, args, null);
            // Only the first row's _data value is returned, no cursor or no rows gives null, and
            // the cursor is closed on every path.
            if (cursor != null && cursor.moveToFirst()) {
                final int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        }
        finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public static String getPathFromUri(Context context, final Uri uri) {
        File file = getFile(context, uri);
        return file != null ? file.getPath() : "";
    }

    public static String getFileName(Context context, Uri uri) {
        String result = null;
        // For content URIs the first row's display name is used. Otherwise, or when that name is
        // null, the text after the last '/' of the URI path becomes the name.
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    public static long getFileSize(Context context, Uri uri) {
        File file = getFile(context, uri);
        return file != null ? file.length() : 0;
    }

    public static String getPath(final Context context, final Uri uri) {
        return resolveRealPath(context, uri);
    }

    @SuppressLint("NewApi")
    public static String resolveRealPath(final Context context, final Uri uri) {
        String selection = null;
        String[] selectionArgs = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // A document id such as "primary:DCIM/a.jpg" maps to the external storage
                // directory plus "/DCIM/a.jpg", and other volumes fall through to the empty
                // string.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
            else if(isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // A media id such as "image:42" becomes a lookup of _id 42, and only the "image"
                // type selects a collection Uri.
                final String[] split = docId.split(":");
                final String type = split[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }

                selection = "_id=?";
                selectionArgs = new String[] {
                        split[1]
                };

                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
            else if("content".equalsIgnoreCase(uri.getScheme())) {

                // For the photos provider authority the last path segment is returned as is.
                if (isGooglePhotosUri(uri)) {
                    return uri.getLastPathSegment();
                }

                return getDataColumn(context, uri, null, null);
            }
            // An empty string, unlike null, does not trigger the cache copy in getFile.
            return "";
        }
        else if("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        else {
            String path;
            String[] projection = { MediaStore.Images.Media.DATA };
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null) {
                path = uri.getPath();
            }
            else {
                try {
                    int column_index = cursor.getColumnIndex(projection[0]);
                    // A missing DATA column or an empty cursor gives null, which getFile turns
                    // into a cache copy. With no cursor at all, the raw URI path is used.
                    path = column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : null;
                }
                finally {
                    cursor.close();
                }
            }
            return path;
        }
    }

    /**
     * The authority checks compare exact strings and return false for a null authority.
     */
    public static boolean isExternalStorageDocument(final Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(final Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(final Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
