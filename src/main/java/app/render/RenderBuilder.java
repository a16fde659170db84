/*
 * Holds optional render settings set through chainable with* methods that return this builder; the
 * has* methods report which settings are present, meaning non-null.
 */
package app.render;

public class RenderBuilder {
   RenderSpec.Options options = null;
   Layer layer = null;
   String label = null;
   Geometry.Rect bounds = null;
   String key = null;
   Geometry.Rect rect = null;

   public RenderBuilder() {
   }

   /**
    * Field values are copied as references, so both builders share the same options, layer and
    * geometry objects; a null argument leaves every field null.
    */
   public RenderBuilder(RenderBuilder other) {
      if (other != null) {
         this.options = other.options;
         this.layer = other.layer;
         this.bounds = other.bounds;
         this.key = other.key;
         this.rect = other.rect;
      }
   }

   public static RenderBuilder create() {
      return new RenderBuilder();
   }

   public RenderBuilder withPath(String path) {
      // Parses the path into a fresh options set, replacing any earlier options.
      this.options = new RenderSpec(RenderSpec.Type.RenderOptions).parse(path);
      return this;
   }

   public boolean hasOptions() {
      RenderSpec.Options current = this.options;
      // Options that parsed to zero entries count as absent.
      return current != null && current.size() > 0;
   }

   public boolean hasLayer() {
      boolean result;
      if (this.layer != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasLabel() {
      boolean result;
      if (this.label != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasKey() {
      boolean result;
      if (this.key != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasBounds() {
      boolean result;
      if (this.bounds != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasRect() {
      boolean result;
      if (this.rect != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public RenderBuilder withRect(float left, float top, float width, float height) {
      // Each call replaces the previous rect with a new one.
      this.rect = new Geometry.Rect(left, top, width, height);
      return this;
   }
}
