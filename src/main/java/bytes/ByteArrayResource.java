package bytes;

import d1.v_2;

import w1.j_2;

/**
 * Holds a byte array as a resource. Its size is the array length in bytes.
 */
public class ByteArrayResource implements v_2<byte[]> {

  private final byte[] data;

  /**
   * Creates a new Byte array resource.
   *
   * @param data The bytes to wrap.
   */
  public ByteArrayResource(byte[] data) {
    this.data = j_2.d(data);
  }

  @Override
  public Class<byte[]> c() {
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
  public void a() {
    // Do nothing.
  }
}
