/*
 * Copies an input stream into an output stream and reads a whole stream into a byte array;
 * readBytes goes through copyTo$default, which supplies the 8192-byte chunk size before calling
 * copyTo.
 */
package app.io;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamsKt {
    /**
     * Loops until read returns a negative count, writing each chunk before the buffer is reused;
     * for example, reads of 8192, 8192 and 100 bytes return a total of 16484.
     */
    public static final long copyTo(InputStream $this$copyTo, OutputStream out, int bufferSize) throws IOException {
        Intrinsics.checkNotNullParameter($this$copyTo, "<this>");
        Intrinsics.checkNotNullParameter(out, "out");
        byte[] buffer = new byte[bufferSize];
        long bytesCopied = 0;
        for (int bytes = $this$copyTo.read(buffer); bytes >= 0; bytes = $this$copyTo.read(buffer)) {
            out.write(buffer, 0, bytes);
            bytesCopied += (long) bytes;
        }
        return bytesCopied;
    }

    /**
     * Bit 2 of mask marks bufferSize as omitted, so whatever value was passed is replaced with
     * 8192.
     */
    public static long copyTo$default(InputStream inputStream, OutputStream outputStream, int bufferSize, int mask, Object marker) throws IOException {
        if ((mask & 2) != 0) {
            bufferSize = 8192;
        }
        return copyTo(inputStream, outputStream, bufferSize);
    }

    public static final byte[] readBytes(InputStream $this$readBytes) {
        try {
            Intrinsics.checkNotNullParameter($this$readBytes, "<this>");
            // available() only estimates, so at least 8192 bytes are reserved, and the byte stream
            // grows past that as needed.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, $this$readBytes.available()));
            copyTo$default($this$readBytes, buffer, 0, 2, null);
            byte[] byteArray = buffer.toByteArray();
            Intrinsics.checkNotNullExpressionValue(byteArray, "buffer.toByteArray()");
            return byteArray;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
