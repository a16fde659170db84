package bytes;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

/**
 * Holds a byte array as a resource. Its size is the array length in bytes.
 */
public class ByteArrayResource implements Resource<byte[]> {

  private final byte[] data;

  /**
   * Creates a new Byte array resource.
   *
   * @param data The bytes to wrap.
   */
  public ByteArrayResource(byte[] data) {
    this.data = Preconditions.checkNotNull(data);
  }

  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public byte[] get() {
    // Every call returns the same array held in the field.
    return data;
  }

  @Override
  public int getSize() {
    return data.length;
  }

  /**
   * Nothing is released here; the array is simply left for garbage collection.
   */
  @Override
  public void recycle() {
    // Do nothing.
  }
}
