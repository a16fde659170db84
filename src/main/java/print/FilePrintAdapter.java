/*
 * Prints an existing file by streaming its bytes unchanged to the print framework. onLayout
 * reports a document of unknown page count titled with the job name. onWrite then copies the file
 * into the destination descriptor in 16 KiB chunks, checks for cancellation between chunks, and
 * reports finished, cancelled or failed through the callback.
 */
package print;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FilePrintAdapter extends PrintDocumentAdapter {

    Context context;
    String jobName;
    File file;

    public FilePrintAdapter(Context context, String jobName, File file) {
        this.context = context;
        this.jobName = jobName;
        this.file = file;
    }


    @Override
    public void onLayout(PrintAttributes oldAttributes,
                         PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal,
                         LayoutResultCallback callback,
                         Bundle extras) {

        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }

        PrintDocumentInfo info = new PrintDocumentInfo
                .Builder(jobName)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                .build();
        // The second argument says whether the layout changed; on a first layout oldAttributes is
        // null, equals(null) is false, and true is reported.
        callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {

        InputStream input = null;
        OutputStream output = null;

        try {

            input = new FileInputStream(this.file);
            output = new FileOutputStream(destination.getFileDescriptor());

            byte[] buf = new byte[16384];
            int bytesRead;

            // read returns -1 at end of file, so the loop ends there or as soon as cancellation is
            // seen; a read of 0 bytes keeps looping.
            while ((bytesRead = input.read(buf)) >= 0
                    && !cancellationSignal.isCanceled()) {
                output.write(buf, 0, bytesRead);
            }

            // Checked again after the loop so that a cancel during the copy reports cancelled,
            // even though part of the file has already been written.
            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
            } else {
                // ALL_PAGES is reported whatever pages were requested, because the whole file is
                // always copied.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (Exception e) {
            // Any exception, including a missing file, ends the job as failed with that
            // exception's message.
            callback.onWriteFailed(e.getMessage());
            Log.e("printing", e.getMessage());
        } finally {
            // Both streams are closed on every path: success, cancel or failure.
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                Log.e("printing", e.getMessage());
            }
        }
    }

}
