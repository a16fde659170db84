package app.stub;

/**
 * Base type of the tag SDK's purpose and vendor option entries; the privacy centre keeps them in
 * lists of this type.
 */
public abstract class BaseOptions {
}
