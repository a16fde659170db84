/*
 * Static helpers for attachments: encoding files and photos as Base64 text, creating an empty JPEG
 * file, checking and listing the extensions a picker accepts, and saving, deleting and printing
 * per-claim attestation PDFs. downloadAttestation and deleteAttestation both build the attestation
 * path through attestationFile, so a file written by one is found by the other. The photo and
 * image arrays hold bare names, while the document and PDF arrays keep a leading dot; each
 * extension helper strips or keeps that dot.
 */
package fr.fenmeria.welmevio.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import clock.Clock;

import print.FilePrintAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.joda.time.format.DateTimeFormat;

public class AttachmentUtils
{
    public static String[] imageExtensions = {"jpg", "jpeg", "png", "gif", "bmp"};
    public static String[] photoExtensions = {"gif", "jpeg", "jpg", "png"};
    /**
     * Entries here and in pdfExtensions carry a leading dot. allowedExtensionsList and
     * isAllowedExtension remove it, and extensionsLabel keeps it.
     */
    public static String[] documentExtensions = {".doc", ".docx", ".ods", ".odt", ".pdf", ".txt", ".xls", ".xlsx"};
    public static String[] pdfExtensions = {".pdf"};

    /**
     * Reads the whole file into memory in 10 KB chunks and returns it as Base64 with Android's
     * DEFAULT flags, which wrap lines. Any read failure, including a missing path, yields an empty
     * string.
     */
    public static String encodeFileToBase64(String filePath)
    {
        File file = new File(filePath);
        int size = 5242880;
        byte[] byteArray = new byte[size];
        try (InputStream inputStream = new FileInputStream(file))
        {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024*10];
            int bytesRead;

            while ((bytesRead = inputStream.read(b)) != -1) bos.write(b, 0, bytesRead);
            byteArray = bos.toByteArray();
        }
        catch (IOException e)
        {
            Log.e("error convert file", "errrorrrrrr");
            Log.e("file", Base64.encodeToString(byteArray, Base64.DEFAULT));
            e.printStackTrace();
            return "";
        }
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * Compresses the scaled bitmap as JPEG, lowering quality by 5 from 100 until the output fits
     * the limit, then returns it as Base64. A photo that cannot be loaded gives an empty string.
     */
    public static String encodePhotoToBase64(String photoPath, boolean picture1Mb)
    {
        int maxPhotoBytes = (picture1Mb ? 500000 : 1024 * 1024);
        Bitmap bitmap = AppHelpers.loadScaledBitmap(photoPath, false);
        if (bitmap == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        do
        {
            // Reset on each pass so the buffer holds only the latest attempt, and out.size()
            // measures that attempt alone.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 5;
        } while (out.size() > maxPhotoBytes && quality >= 0);
        LogUtils.logInfo("maxPhotoBytes ", "" + maxPhotoBytes);
        LogUtils.logInfo("out.size() ", "" + out.size());
        byte[] biteArray = out.toByteArray();
        out.reset();
        bitmap.recycle();
        return Base64.encodeToString(biteArray, Base64.DEFAULT);
    }

    /**
     * Creates an empty file named JPEG_<yyyyMMdd_HHmmss>_ plus File.createTempFile's random digits
     * and .jpg, in the app's external pictures directory, and records its absolute path in
     * AppPreferences before returning it.
     */
    public static File createImageFile(Context context) throws IOException
    {
        String timeStamp = DateTimeFormat.forPattern("yyyyMMdd_HHmmss").print(Clock.now());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        AppPreferences.getInstance().setPhotoPath(image.getAbsolutePath());
        return image;
    }

    /**
     * Returns false both when no attestation exists for the claim and when the delete fails.
     */
    public static boolean deleteAttestation(String claimId, Context context)
    {
        File file = attestationFile(claimId, context);
        if (!file.exists()) return false;
        return file.delete();
    }

    /**
     * Hands the file to the system print service under the job name Document through
     * FilePrintAdapter. A null file or an absent print service does nothing, and adapter or print
     * errors are only logged.
     */
    public static void printFile(Activity activity, File file, String fileNameParam)
    {
        if (file != null)
        {
            PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
            try
            {
                PrintDocumentAdapter printDocumentAdapter = new FilePrintAdapter(activity.getBaseContext(), file.getName(), file);
                if (printManager != null)
                {
                    printManager.print("Document", printDocumentAdapter, new PrintAttributes.Builder().build());
                }
            }
            catch (Exception ex)
            {
                Log.e("initializing printing", ex.getMessage());
            }
        }
    }

    /**
     * Builds a comma-separated display list with brackets and dots removed. For isPhoto true it
     * gives "pdf, gif, jpeg, jpg, png".
     */
    public static String allowedExtensionsList(boolean isPhoto)
    {
        String extensions = "";
        if (isPhoto) extensions = Arrays.toString(pdfExtensions) + ", " + Arrays.toString(photoExtensions);
        else extensions = Arrays.toString(documentExtensions) + ", " + Arrays.toString(imageExtensions);
        extensions = extensions.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\\.", "");
        return extensions;
    }

    public static File attestationFile(String claimId, Context context)
    {
        return new File(context.getFilesDir(), "attestations/attestation_" + claimId + ".pdf");
    }

    /**
     * Picks one list from the two flags. Photo plus document gives the photo names, photo alone
     * gives .pdf, document alone gives the image names, and neither gives the document names.
     * Unlike allowedExtensionsList, the dots are kept.
     */
    public static String extensionsLabel(boolean isDocument, boolean isPhoto)
    {
        String extensions = "";
        if (isPhoto) extensions = (isDocument ? Arrays.toString(photoExtensions) : Arrays.toString(pdfExtensions));
        else extensions = (isDocument ? Arrays.toString(imageExtensions) : Arrays.toString(documentExtensions));
        extensions = extensions.replaceAll("\\[", "").replaceAll("\\]", "");
        return extensions;
    }

    /**
     * Compares a bare extension, ignoring case, against the photo and PDF names for photos, or the
     * image and document names otherwise, after dropping the dots from the list entries. Null or
     * empty input is false. Example: "PDF" with isPhoto true matches ".pdf".
     */
    public static boolean isAllowedExtension(String ext, boolean isPhoto)
    {
        if (!TextUtils.isEmpty(ext))
        {
            List<String> extensionsList = new ArrayList<String>();
            if (isPhoto)
            {
                extensionsList.addAll(Arrays.asList(photoExtensions));
                extensionsList.addAll(Arrays.asList(pdfExtensions));
            }
            else
            {
                extensionsList.addAll(Arrays.asList(imageExtensions));
                extensionsList.addAll(Arrays.asList(documentExtensions));
            }
            for (String extension : extensionsList)
            {
                extension = extension.replace(".", "");
                if (ext.equalsIgnoreCase(extension)) return true;
            }
        }
        return false;
    }

    public static boolean isImageFile(String fileName)
    {
        // Takes the text after the last dot only when that dot is not the first character.
        // "photo.PNG" yields "PNG" and matches, while ".png" yields an empty extension and is
        // rejected.
        String extension = (fileName.lastIndexOf(".") > 0 ? fileName.substring(fileName.lastIndexOf(".") + 1) : "");
        boolean isImage = false;
        for (String ext : Arrays.asList(imageExtensions))
        {
            if (extension.equalsIgnoreCase(ext))
            {
                isImage = true;
                break;
            }
        }
        return isImage;
    }

    /**
     * Streams the response body in 4 KB chunks into the claim's attestation file and returns true
     * once it is flushed. Read or write failures give false.
     */
    public static boolean downloadAttestation(ResponseBody responseBody, String claimId, Context context)
    {
        try
        {
            File dir = new File(context.getFilesDir(), "attestations");
            if (!dir.exists()) dir.mkdir();
            File file = attestationFile(claimId, context);
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try
            {
                byte[] fileReader = new byte[4096];
                // Used only for the progress log. OkHttp reports -1 when the length is unknown.
                long fileSize = responseBody.contentLength();
                long fileSizeDownloaded = 0;
                inputStream = responseBody.byteStream();
                outputStream = new FileOutputStream(file);
                while (true)
                {
                    int read = inputStream.read(fileReader);
                    if (read == -1) break;
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                    Log.d("TAG", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                outputStream.flush();
                return true;
            }
            catch (IOException e)
            {
                return false;
            }
            finally
            {
                // Close errors escape the inner try and reach the outer catch, so a failed close
                // turns even a completed copy into false.
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            }
        }
        catch (IOException e)
        {
            return false;
        }
    }

}
