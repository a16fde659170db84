package app.resource.transcode;

import app.bitmap.GifDrawable;
import app.options.Options;
import app.resource.SizedResource;
import bytes.ByteArrayResource;
import util.ByteBufferUtil;

import java.nio.ByteBuffer;

/**
 * An {@link ResourceTranscoder} that converts {@link GifDrawable}s into
 * byte arrays holding the contents of their buffers.
 */
public class GifBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

    /**
     * The options are ignored. The result depends only on the buffer the drawable returns.
     */
    @Override
    public SizedResource<byte[]> transcode(SizedResource<GifDrawable> toTranscode, Options options) {
        GifDrawable drawable = toTranscode.get();
        ByteBuffer byteBuffer = drawable.getBuffer();

        byte[] bytes = ByteBufferUtil.toBytes(byteBuffer);
        // The input resource is not released here, so the caller stays responsible for it.
        return new ByteArrayResource(bytes);
    }
}
