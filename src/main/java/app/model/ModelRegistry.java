/*
 * Keeps an ordered list of entries, each pairing a model class and a data class with a factory,
 * and builds loaders by asking every matching factory in that order. build returns a single match
 * directly and wraps several matches in a MultiModelLoader that shares the throwable list pool.
 * When nothing matched but some entry was skipped as active, build returns a shared empty loader.
 * Factories receive the registry itself, so a factory may call back into build or getModelLoaders;
 * activeEntries marks entries whose factory is mid-build so those nested calls pass over them
 * instead of recursing. append, build, getModelLoaders and getDataClasses synchronize on the
 * registry, and because Java monitors are reentrant the nested calls from a factory do not block.
 */
package app.model;

import load.Options;
import pool.ObjectPool;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import util.Preconditions;

public class ModelRegistry {
  private static final MultiModelLoaderFactory DEFAULT_MULTI_FACTORY = new MultiModelLoaderFactory();
  private static final ModelLoader<Object, Object> EMPTY_FACTORY = new EmptyModelLoader();
  /**
   * build and getModelLoaders walk this list front to back, so loaders come out in the order their
   * entries are stored.
   */
  private final List<ModelLoaderEntry<?, ?>> entries = new ArrayList();
  /**
   * Holds entries whose factory is currently running build(this); each is removed once its factory
   * returns, and the whole set is cleared if a lookup throws.
   */
  private final Set<ModelLoaderEntry<?, ?>> activeEntries = new HashSet();
  private final ObjectPool<List<Throwable>> listPool;
  private final MultiModelLoaderFactory multiFactory;

  public ModelRegistry(ObjectPool<List<Throwable>> listPool) {
    this(listPool, DEFAULT_MULTI_FACTORY);
  }

  /**
   * Package-private so a different MultiModelLoaderFactory can be supplied instead of the shared
   * default.
   */
  ModelRegistry(ObjectPool<List<Throwable>> listPool, MultiModelLoaderFactory multiFactory) {
    this.listPool = listPool;
    this.multiFactory = multiFactory;
  }

  /**
   * Inserts at the end when append is true and at index 0 otherwise, so a prepended entry is tried
   * before every existing one.
   */
  private <Model, Data> void add(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory, boolean append) {
    ModelLoaderEntry<Model, Data> entry = new ModelLoaderEntry(modelClass, dataClass, factory);
    this.entries.add(append ? this.entries.size() : 0, entry);
  }

  /**
   * Passing the registry itself to the factory is what makes the nested lookups guarded by
   * activeEntries possible.
   */
  private <Model, Data> ModelLoader<Model, Data> createLoader(ModelLoaderEntry<?, ?> entry) {
    return (ModelLoader) Preconditions.checkNotNull(entry.factory.build(this));
  }

  /**
   * Returns the one shared EmptyModelLoader under any type arguments through an unchecked cast;
   * that loader never reports handling a model.
   */
  @SuppressWarnings( {"unchecked", "UnusedDeclaration", "deprecation"})
  private static <Model, Data> ModelLoader<Model, Data> emptyLoader() {
    return (ModelLoader<Model, Data>) EMPTY_FACTORY;
  }

  @SuppressWarnings( {"UnusedDeclaration", "deprecation"})
  synchronized <Model, Data> void append(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory) {
    this.add(modelClass, dataClass, factory, true);
  }

  /**
   * Example: entries (Object, InputStream) and (String, InputStream) both match a request for
   * (String, InputStream), so their two loaders are combined by multiFactory; a request with no
   * matching entry and no skipped entry reaches the throw.
   */
  @SuppressWarnings("WeakerAccess")
  public synchronized <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass) {
    try {
      List<ModelLoader<Model, Data>> loaders = new ArrayList();
      // Set when any entry is skipped for being active, whether or not it would have matched; when
      // no loader is found, this flag chooses the empty loader over the throw.
      boolean ignoredAnyEntries = false;
      Iterator iterator = this.entries.iterator();
      while (iterator.hasNext()) {
        ModelLoaderEntry<?, ?> entry = (ModelLoaderEntry) iterator.next();
        if (this.activeEntries.contains(entry)) {
          ignoredAnyEntries = true;
        } else if (entry.handles(modelClass, dataClass)) {
          // Mark, build, unmark: any nested lookup this factory makes sees the entry as active and
          // skips it.
          this.activeEntries.add(entry);
          loaders.add(this.createLoader(entry));
          this.activeEntries.remove(entry);
        }
      }
      if (loaders.size() > 1) {
        return multiFactory.build(loaders, this.listPool);
      } else if (loaders.size() == 1) {
        return loaders.get(0);
      } else if (ignoredAnyEntries) {
        return emptyLoader();
      } else {
        throw new com.bumptech.glide.i_2.c_2(modelClass, dataClass);
      }
    } catch (Throwable e) {
      // Clears every active mark, including those of outer calls further up the stack, so a
      // failure cannot leave entries skipped for good; the Throwable is then rethrown unchanged.
      this.activeEntries.clear();
      throw e;
    }
  }

  /**
   * Uses the same skip-and-mark walk as build but matches on model class only, and returns the
   * list itself, which is empty rather than an exception when nothing matches.
   */
  @SuppressWarnings("WeakerAccess")
  synchronized <Model> List<ModelLoader<Model, ?>> getModelLoaders(Class<Model> modelClass) {
    try {
      List<ModelLoader<Model, ?>> loaders = new ArrayList();
      Iterator iterator = this.entries.iterator();

      while (true) {
        while (true) {
          ModelLoaderEntry entry;
          do {
            do {
              if (!iterator.hasNext()) {
                return loaders;
              }

              entry = (ModelLoaderEntry) iterator.next();
            } while (this.activeEntries.contains(entry));
          } while (!entry.handles(modelClass));

          this.activeEntries.add(entry);
          loaders.add(this.createLoader(entry));
          this.activeEntries.remove(entry);
        }
      }
    } catch (Throwable e) {
      this.activeEntries.clear();
      throw e;
    }
  }

  /**
   * Placeholder loader: handles always answers false and buildLoadData returns null.
   */
  private static class EmptyModelLoader implements ModelLoader<Object, Object> {
    @Override
    public boolean handles(Object model) {
      return false;
    }

    @Override
    public LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
      return null;
    }

    EmptyModelLoader() {
    }
  }

  /**
   * Only wraps the given loaders and pool in a new MultiModelLoader.
   */
  @SuppressWarnings("WeakerAccess")
  static class MultiModelLoaderFactory {
    MultiModelLoaderFactory() {
    }

    public <Model, Data> MultiModelLoader<Model, Data> build(List<ModelLoader<Model, Data>> loaders, ObjectPool<List<Throwable>> throwableListPool) {
      return new MultiModelLoader(loaders, throwableListPool);
    }
  }

  /**
   * Collects the distinct data classes of entries whose model class is assignable from modelClass,
   * in stored order, without consulting activeEntries; for example, entries (Object, InputStream),
   * (String, InputStream) and (String, File) give [InputStream, File] for String.
   */
  @SuppressWarnings({"unchecked", "WeakerAccess", "UnusedDeclaration"})
  synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
    List<Class<?>> result = new ArrayList();
    Iterator iterator = this.entries.iterator();
    while (iterator.hasNext()) {
      ModelLoaderEntry<?, ?> entry = (ModelLoaderEntry<?, ?>) iterator.next();
      if (!result.contains(entry.dataClass) && entry.handles(modelClass)) {
        result.add(entry.dataClass);
      }
    }

    return result;
  }

  private static class ModelLoaderEntry<Model, Data> {
    private final Class<Model> modelClass;
    final Class<Data> dataClass;
    final ModelLoaderFactory<? extends Model, ? extends Data> factory;

    public ModelLoaderEntry(Class<Model> modelClass, Class<Data> dataClass, ModelLoaderFactory<? extends Model, ? extends Data> factory) {
      this.modelClass = modelClass;
      this.dataClass = dataClass;
      this.factory = factory;
    }

    /**
     * Both checks are made from the entry's side: an entry for Object serves a String model, and
     * an entry whose data class is InputStream serves a request for any subclass of InputStream.
     */
    public boolean handles(Class<?> modelClass, Class<?> dataClass) {
      return this.handles(modelClass) && this.dataClass.isAssignableFrom(dataClass);
    }

    public boolean handles(Class<?> modelClass) {
      return this.modelClass.isAssignableFrom(modelClass);
    }
  }
}
