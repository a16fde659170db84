/*
 * Reads content behind an Android Uri: decoding it as a Bitmap, reading its bytes raw or as
 * Base64, re-encoding an image as a square JPEG under a size limit, and looking up its MIME type,
 * extension and display name through the ContentResolver and MimeTypeMap. Streams and cursors are
 * closed with CloseableKt.closeFinally on both normal and failing paths. Stream failures are
 * rethrown unchecked via sneakyThrow, while loadBitmap swallows decoding errors and returns null,
 * which toCompressedBase64 turns into an empty string.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Locale;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

public final class UriExtKt {
    public static final Bitmap loadBitmap(Uri uri, Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Bitmap bitmap = null;
        try {
            // ImageDecoder exists only from API level 28, so older devices fall back to
            // MediaStore.Images.Media.getBitmap.
            if (Build.VERSION.SDK_INT < 28) {
                bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri);
            } else {
                ImageDecoder.Source source = ImageDecoder.createSource(contentResolver, uri);
                bitmap = ImageDecoder.decodeBitmap(source);
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, leaving bitmap null for the caller to check.
            e.printStackTrace();
        }
        return bitmap;
    }

    public static final String toBase64(Uri uri, Context context) {
        try {
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            String result = "";
            if (openInputStream != null) {
                String encodeToString;
                try {
                    // The whole stream is read into memory before encoding, so a large file costs
                    // its full size plus Base64 text about four thirds as long; a null stream
                    // yields an empty string.
                    encodeToString = android.util.Base64.encodeToString(ByteStreamsKt.readBytes(openInputStream), 2);
                } catch (Throwable e) {
                    // closeFinally closes the stream, attaching any failure from close to the
                    // original exception, which is then rethrown.
                    CloseableKt.closeFinally(openInputStream, e);
                    throw e;
                }
                CloseableKt.closeFinally(openInputStream, null);
                if (encodeToString != null) {
                    result = encodeToString;
                }
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final byte[] toByteArray(Uri uri, Context context) {
        try {
            InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            byte[] bArr = null;
            if (openInputStream != null) {
                try {
                    bArr = ByteStreamsKt.readBytes(openInputStream);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(openInputStream, e);
                    throw e;
                }
                CloseableKt.closeFinally(openInputStream, null);
            }
            // A null stream gives an empty array, never null.
            return bArr != null ? bArr : new byte[0];
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final String getExtension(Uri uri, Context context, boolean asJpg) {
        String extension;
        // asJpg returns "jpg" without inspecting the Uri; otherwise an unknown or empty MIME type
        // maps to no extension and yields an empty string.
        if (asJpg) {
            extension = "jpg";
        } else {
            String mimeType = getMimeType(uri, context);
            MimeTypeMap singleton = MimeTypeMap.getSingleton();
            extension = singleton == null ? null : singleton.getExtensionFromMimeType(mimeType);
            if (extension == null) {
                extension = "";
            }
        }
        return extension;
    }

    public static final String toCompressedBase64(Uri uri, Context context, boolean small) {
        // small selects 180 by 180 pixels and 500000 bytes, otherwise 1024 by 1024 and 1048576
        // bytes.
        int maxSize = small ? 500000 : 1048576;
        int dimension = small ? 180 : 1024;
        Bitmap loadBitmap = loadBitmap(uri, context);
        if (loadBitmap == null) {
            return "";
        }
        // The image is stretched to a square of that side whatever its aspect ratio; the original
        // is recycled only when createScaledBitmap returned a new bitmap, since recycling a shared
        // instance would also destroy the scaled one.
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(loadBitmap, dimension, dimension, false);
        if (createScaledBitmap != loadBitmap) {
            loadBitmap.recycle();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int quality = 100;
        // Lower the JPEG quality until the output fits the size limit.
        do {
            // The buffer is cleared each pass so only the last attempt remains. Quality runs 100,
            // 95, down to 0; after the pass at 0 it becomes -5 and the loop ends, so at most 21
            // passes run and the output can still exceed maxSize.
            byteArrayOutputStream.reset();
            createScaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            quality -= 5;
        } while (byteArrayOutputStream.size() > maxSize && quality >= 0);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.reset();
        createScaledBitmap.recycle();
        String base64 = Base64.encodeToString(byteArray, 2);
        return base64;
    }

    public static final String getMimeType(Uri uri, Context context) {
        // content Uris get their type from the ContentResolver; other Uris are typed from the
        // extension in their string, lower-cased first, so a path ending in .JPG maps through jpg
        // to image/jpeg. Unknown types give an empty string.
        if ("content".equals(uri.getScheme())) {
            String type = context.getContentResolver().getType(uri);
            return type == null ? "" : type;
        }
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        Locale locale = Locale.getDefault();
        String lowerCase = fileExtension.toLowerCase(locale);
        String mimeTypeFromExtension = singleton.getMimeTypeFromExtension(lowerCase);
        return mimeTypeFromExtension == null ? "" : mimeTypeFromExtension;
    }

    public static final String getDisplayName(Uri uri, Context context) {
        Cursor query = context.getContentResolver().query(uri, null, null, null, null);
        if (query == null) {
            return "";
        }
        String string;
        try {
            // Reads the _display_name column of the first row of the query result.
            int columnIndex = query.getColumnIndex("_display_name");
            query.moveToFirst();
            string = query.getString(columnIndex);
        } catch (Throwable e) {
            CloseableKt.closeFinally(query, e);
            throw e;
        }
        CloseableKt.closeFinally(query, null);
        return string;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
