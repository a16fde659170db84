/*
 * Loader that treats the model object as its own data: buildLoadData keys the load with an
 * ObjectKey of the model and returns a fetcher that hands back that same object. The loader and
 * its factory are each held as a single static instance returned by the generic get() methods. The
 * factory's build ignores the registry it is given and returns the shared loader. Loading
 * completes synchronously on the calling thread, with nothing to clean up or cancel.
 */
package app.model;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.Priority;
import com.bumptech.glide.signature.ObjectKey;

public class UnitModelLoader<Model> implements ModelLoader<Model, Model> {
  /**
   * Holds no Model-typed state, so this one instance is reused for every Model type through the
   * unchecked cast in get().
   */
  private static final UnitModelLoader<?> INSTANCE = new UnitModelLoader();

  @SuppressWarnings("deprecation")
  @Deprecated
  public UnitModelLoader() {
  }

  @SuppressWarnings("deprecation")
  public static <T> UnitModelLoader<T> get() {
    return (UnitModelLoader<T>) INSTANCE;
  }

  @Override
  public LoadData<Model> buildLoadData(Model model, int width, int height, Options options) {
    return new LoadData<>(new ObjectKey(model), new UnitFetcher<>(model));
  }

  /**
   * Accepts every model without inspecting it.
   */
  @Override
  public boolean handles(Model model) {
    return true;
  }

  public static class UnitModelLoaderFactory<Model> implements ModelLoaderFactory<Model, Model> {
    private static final UnitModelLoaderFactory<?> FACTORY = new UnitModelLoaderFactory();

    @SuppressWarnings("deprecation")
    @Deprecated
    public UnitModelLoaderFactory() {
    }

    @SuppressWarnings("deprecation")
    public static <T> UnitModelLoaderFactory<T> get() {
      return (UnitModelLoaderFactory<T>) FACTORY;
    }

    /**
     * Returns the shared singleton rather than a new loader on each call.
     */
    @Override
    public ModelLoader<Model, Model> build(MultiModelLoaderFactory modelRegistry) {
      return UnitModelLoader.get();
    }


    @Override

    public void teardown() {

      // Nothing to release.

    }
  }

  @SuppressWarnings("WeakerAccess")
  private static class UnitFetcher<Model> implements DataFetcher<Model> {
    private final Model model;

    UnitFetcher(Model model) {
      this.model = model;
    }

    /**
     * Invokes the callback immediately with the stored model; there is no background work and no
     * error path.
     */
    @Override
    public void loadData(Priority priority, DataCallback<? super Model> callback) {
      callback.onDataReady(this.model);
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    /**
     * Reports the runtime class of the model, so a subclass instance reports the subclass rather
     * than the declared type.
     */
    @Override
    public Class<Model> getDataClass() {
      return (Class<Model>) model.getClass();
    }

    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }
}
