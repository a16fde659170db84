/*
 * Loader for Android Uri models whose scheme is file, android.resource or content; the kind of
 * data it produces is decided by the DataOpener given at construction. buildLoadData keys the load
 * with an ObjectKey of the Uri and asks the opener for a fetcher. Each of the three nested
 * factories plays both roles: it holds a ContentResolver, opens a Glide local-Uri fetcher for its
 * data type, and builds a UriLoader with itself as the opener. Their build ignores the registry
 * argument, and their teardown has nothing to release.
 */
package app.model;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriLoader<Data> implements ModelLoader<Uri, Data> {
  /**
   * Schemes are compared as exact strings, so the match is case-sensitive; a Uri without a scheme
   * gives null from getScheme, which HashSet.contains reports as absent.
   */
  private static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[]{"file", "android.resource", "content"})));
  private final UriLoader.DataOpener<Data> opener;

  @Override
  public LoadData<Data> buildLoadData(Uri model, int width, int height, Options options) {
    // The scheme is not checked again here, so callers rely on handles having accepted the Uri
    // first.
    return new LoadData<>(new ObjectKey(model), this.opener.open(model));
  }

  @Override
  public boolean handles(Uri model) {
    return SCHEMES.contains(model.getScheme());
  }

  public UriLoader(UriLoader.DataOpener<Data> opener) {
    this.opener = opener;
  }

  /**
   * Produces AssetFileDescriptor data through AssetFileDescriptorLocalUriFetcher using the stored
   * ContentResolver.
   */
  public static final class FileDescriptorFactory implements UriLoader.DataOpener<AssetFileDescriptor>, ModelLoaderFactory<Uri, AssetFileDescriptor> {
    private final ContentResolver contentResolver;

    public FileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public DataFetcher<AssetFileDescriptor> open(Uri model) {
      return new AssetFileDescriptorLocalUriFetcher(contentResolver, model);
    }

    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory registry) {
      // Each build returns a new UriLoader, but every one of them uses this factory as its opener
      // and so shares its ContentResolver.
      return new UriLoader(this);
    }


    @Override

    public void teardown() {

      // Nothing to release.

    }
  }

  /**
   * Same pattern as FileDescriptorFactory, producing ParcelFileDescriptor data through
   * FileDescriptorLocalUriFetcher.
   */
  public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, UriLoader.DataOpener<ParcelFileDescriptor> {
    private final ContentResolver contentResolver;

    public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory modelRegistry) {
      return new UriLoader(this);
    }


    @Override

    public void teardown() {

      // Nothing to release.

    }

    @Override
    public DataFetcher<ParcelFileDescriptor> open(Uri model) {
      return new FileDescriptorLocalUriFetcher(contentResolver, model);
    }
  }

  /**
   * Same pattern again, producing an InputStream through StreamLocalUriFetcher.
   */
  public static class StreamFactory implements ModelLoaderFactory<Uri, InputStream>, UriLoader.DataOpener<InputStream> {
    private final ContentResolver contentResolver;

    public StreamFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory modelRegistry) {
      return new UriLoader(this);
    }


    @Override

    public void teardown() {

      // Nothing to release.

    }

    @Override
    public DataFetcher<InputStream> open(Uri model) {
      return new StreamLocalUriFetcher(contentResolver, model);
    }
  }

  /**
   * Single step that turns a Uri into a fetcher for one data type; the loader calls it once per
   * buildLoadData.
   */
  public interface DataOpener<Data> {
    DataFetcher<Data> open(Uri uri);
  }
}
