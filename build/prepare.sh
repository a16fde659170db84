#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources):
#  1. copies the sources that are in the build (src/main/java and stubs/src, less build/excluded-sources.txt)
#     to target/generated-sources/app, which kotlinc and javac compile;
#  2. unpacks the AARs that maven-dependency-plugin copied (classes into target/classes, test-only ones
#     into target/test-classes);
#  3. links the resources with Debian's aapt into target/resources.ap_ and writes R and BuildConfig;
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
shopt -s nullglob
base=$1 target=$2 pkg=$3 env=$4
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "missing $framework: apt-get install aapt android-framework-res" >&2; exit 1; }

# 1. sources in the build
src=$target/generated-sources/app
rm -rf "$src" && mkdir -p "$src"
(cd "$base/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$target/all-sources.txt"
grep -v '^\s*\(#\|$\)' "$base/build/excluded-sources.txt" | sort -u > "$target/excluded-sources.txt" || true
comm -23 "$target/all-sources.txt" "$target/excluded-sources.txt" | (cd "$base/src/main/java" && xargs -r cp --parents -t "$src")
if [ -d "$base/stubs/src" ]; then cp -r "$base/stubs/src/." "$src/"; fi

# 2. AARs
unpack() { # aar-dir classes-dir
  local dir=$1 out=$2
  mkdir -p "$out"
  for aar in "$dir"/*.aar; do
    [ -e "$aar" ] || continue
    local name; name=$(basename "$aar" .aar)
    local x=$target/aar/$name
    if [ ! -d "$x" ]; then
      mkdir -p "$x" && unzip -q -o "$aar" -d "$x"
      # aapt 10 reads none of the newer value syntax; these rewrites keep the meaning
      for f in "$x"/res/values*/*.xml; do
        [ -e "$f" ] || continue
        sed -i -E -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
          -e 's|<attr format="[^"]*" name="(android:[^"]*)"\s*/>|<attr name="\1"/>|g' \
          -e 's|<dimen name="([^"]*)">([0-9.]+%)</dimen>|<item format="fraction" name="\1" type="dimen">\2</item>|g' "$f"
      done
    fi
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
    done
  done
}
unpack "$target/aars" "$target/classes"
if [ -d "$target/aars-all" ]; then
  mkdir -p "$target/aars-test"
  for aar in "$target/aars-all"/*.aar; do
    if [ ! -e "$target/aars/$(basename "$aar")" ]; then cp "$aar" "$target/aars-test/"; fi
  done
  unpack "$target/aars-test" "$target/test-classes"
fi

# 3. resources
resdirs=() pkgs=()
for x in "$target"/aar/*/; do
  if [ -d "$x/res" ]; then resdirs+=(-S "$x/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
done
# aapt 10 wants each id declared before a layout names it
ids=$target/aapt-ids/values
mkdir -p "$ids"
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  cat "$base"/src/main/res/layout*/*.xml "$base"/src/main/res/menu*/*.xml "$target"/aar/*/res/layout*/*.xml \
    | grep -o '@+\?id/[A-Za-z0-9_]*' | sed 's|.*/||' | sort -u | sed 's|.*|<item type="id" name="&"/>|'
  echo '</resources>'
} > "$ids/ids.xml"
gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$pkg" | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${resdirs[@]}" -S "$target/aapt-ids" "${assets[@]}" \
  --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"
mkdir -p "$gen/${pkg//.//}"
cat > "$gen/${pkg//.//}/BuildConfig.java" <<EOF
package $pkg;

public final class BuildConfig {
  public static final String ENV = "$env";
}
EOF

# 4. Robolectric finds the manifest and the resources
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
EOF
