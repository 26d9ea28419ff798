#!/usr/bin/env bash
# Runs inside `mvn test` (exec-maven-plugin, phase generate-sources), after
# maven-dependency-plugin:build-classpath has written the resolved AAR paths to
#   target/android/aars-main.txt  (compile + runtime scope)
#   target/android/aars-test.txt  (all scopes)
#
# It
#   1. unzips each AAR, and its classes.jar (plus libs/*.jar) into target/classes
#      (test-only AARs into target/test-classes), so that kotlinc, javac and
#      surefire all see the classes: Maven itself puts no AAR on a class path;
#   2. writes target/android/AndroidManifest.xml: the app's manifest with
#      ${applicationId} filled in and a <uses-sdk> added when it has none;
#   3. copies the app's res/ and every AAR's res/ and rewrites the few aapt2-only
#      spellings that aapt 1 rejects (see fix_res_for_aapt1);
#   4. runs aapt (v1, Debian's) over them, writing R.java for the app package and
#      every library package (--extra-packages) to target/generated-sources/aapt,
#      and the resource APK that Robolectric loads to target/android/resources.ap_;
#   5. runs tools/GenSynthetic.java: kotlinx.android.synthetic.main.<layout>
#      stand-ins in target/generated-sources/synthetic, for the layouts that
#      have no hand-written one;
#   6. writes com/android/tools/test_config.properties into target/test-classes,
#      which points Robolectric at the manifest and the resource APK;
#   7. lays out target/generated-sources/app: src/main/java and stubs/java less
#      the files that pom.xml's exclusion list (env APP_EXCLUDES) names; kotlinc
#      and javac compile that tree.
#
# Usage: android-prepare.sh <project basedir> <project build directory>
# Env:   AAPT (default aapt), FRAMEWORK_RES (default Debian's framework-res.apk),
#        ANDROID_MANIFEST, ANDROID_RES, ANDROID_ASSETS to override the sources.
set -euo pipefail

BASE=$(cd "${1:?basedir}" && pwd)
OUT=${2:?build directory}
mkdir -p "$OUT"
OUT=$(cd "$OUT" && pwd)

AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=${ANDROID_MANIFEST:-$BASE/src/main/AndroidManifest.xml}
RES=${ANDROID_RES:-$BASE/src/main/res}
ASSETS=${ANDROID_ASSETS:-$BASE/src/main/assets}

WORK=$OUT/android
GEN=$OUT/generated-sources/aapt
CLASSES=$OUT/classes
TEST_CLASSES=$OUT/test-classes
APK=$WORK/resources.ap_

die() { echo "android-prepare: $*" >&2; exit 1; }
command -v "$AAPT" >/dev/null 2>&1 || die "no '$AAPT' on PATH: apt-get install -y aapt android-framework-res"
[ -f "$FRAMEWORK_RES" ] || die "no $FRAMEWORK_RES: apt-get install -y android-framework-res"
[ -f "$MANIFEST" ] || die "no manifest at $MANIFEST"

# the manifest's package attribute (works for AAR manifests too)
package_of() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

APP_PKG=$(package_of "$MANIFEST")
[ -n "$APP_PKG" ] || die "no package=\"...\" in $MANIFEST"

# build-classpath output: one line, entries joined with ':'
aar_list() { [ -f "$1" ] || die "missing $1 (maven-dependency-plugin:build-classpath)"; tr ':' '\n' < "$1" | grep '\.aar$' || true; }

rm -rf "$WORK/aar" "$GEN"
mkdir -p "$WORK/aar" "$GEN" "$CLASSES" "$TEST_CLASSES"

# The manifest that aapt and Robolectric read: a copy of the app's, with what
# Gradle would have filled in: ${applicationId} (aapt 1 rejects '$' in
# authorities) and a <uses-sdk> when there is none (Robolectric reads min and
# target SDK from this text file, not from the APK; without a <uses-sdk> the
# sample app saw targetSdkVersion 24).
MIN_SDK=${ANDROID_MIN_SDK:-21}
TARGET_SDK=${ANDROID_TARGET_SDK:-28}
MERGED_MANIFEST=$WORK/AndroidManifest.xml
sed "s/\${applicationId}/$APP_PKG/g" "$MANIFEST" > "$MERGED_MANIFEST"
if ! perl -0ne 's/<!--.*?-->//gs; exit(/<uses-sdk\b/ ? 0 : 1)' "$MERGED_MANIFEST"; then
  perl -0pi -e "s#(<manifest\\b[^>]*>)#\$1\n    <uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\" />#s" "$MERGED_MANIFEST"
fi

# unzip_classes <aar dir> <destination class dir>
# All AARs share one directory, so files with the same name overwrite each other.
# That is harmless for classes (one version of each is resolved) but not for
# META-INF/*.kotlin_module, which kotlinc needs to find a library's top-level
# functions: libraries built without a module name all ship
# META-INF/library_release.kotlin_module. Those get a unique name.
unzip_classes() {
  local jar mod tag
  tag=$(basename "$1")
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$2"
    for mod in $(unzip -Z1 "$jar" | grep -E '^META-INF/[^/]+\.kotlin_module$' || true); do
      unzip -q -o -p "$jar" "$mod" > "$2/META-INF/$tag-$(basename "$jar" .jar)-$(basename "$mod")"
      rm -f "$2/$mod"
    done
  done
  # jar manifests and signatures mean nothing in a class directory
  rm -f "$2"/META-INF/MANIFEST.MF "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA
}

# AARs built by recent Android Gradle plugins write values XML that aapt2 accepts
# and aapt (v1) does not; rewrite those spots in the unpacked copy:
#  - <id name="x"/>                       -> <item type="id" name="x"/>
#  - <attr format="..." name="android:x"/> in a declare-styleable: aapt 1 takes
#    that as a redefinition of the framework attribute; drop the format
#  - "@id/x" used above the "@+id/x" that declares it (aapt2 allows forward
#    references, aapt 1 doesn't): write "@+id/x" everywhere outside values/
fix_res_for_aapt1() {
  local f
  find "$1" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  find "$1" -path '*/values*' -name '*.xml' -print0 |
  while IFS= read -r -d '' f; do
    sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      "$f"
  done
}

# the app's own res/ goes through the same fix-up, in a copy
APP_RES=
if [ -d "$RES" ]; then
  APP_RES=$WORK/res-app
  rm -rf "$APP_RES"; mkdir -p "$APP_RES"
  cp -R "$RES"/. "$APP_RES"/
  fix_res_for_aapt1 "$APP_RES"
fi

declare -A IS_MAIN=()
RES_DIRS=()
ASSET_DIRS=()
LIB_PKGS=()
n=0

# main AARs, in Maven's resolution order (nearest first), which is also the
# overlay order for aapt: earlier -S wins
while IFS= read -r aar; do
  [ -n "$aar" ] || continue
  IS_MAIN[$aar]=1
  n=$((n + 1))
  dir=$WORK/aar/$(printf '%03d' "$n")-$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  unzip_classes "$dir" "$CLASSES"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    fix_res_for_aapt1 "$dir/res"
    RES_DIRS+=("$dir/res")
  fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then ASSET_DIRS+=("$dir/assets"); fi
  # an R class is needed only for libraries that have resources (non-empty R.txt)
  if [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(package_of "$dir/AndroidManifest.xml")
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then LIB_PKGS+=("$pkg"); fi
  fi
done < <(aar_list "$WORK/aars-main.txt")

# test-only AARs (androidx.test:monitor, espresso-idling-resource, ...): classes only
while IFS= read -r aar; do
  [ -n "$aar" ] || continue
  [ -n "${IS_MAIN[$aar]:-}" ] && continue
  n=$((n + 1))
  dir=$WORK/aar/$(printf '%03d' "$n")-test-$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  unzip_classes "$dir" "$TEST_CLASSES"
done < <(aar_list "$WORK/aars-test.txt")

# de-duplicate the package list, keep order
EXTRA=$(printf '%s\n' "${LIB_PKGS[@]}" | awk 'NF && !seen[$0]++' | paste -sd: -)

# (no --no-crunch: it costs nothing here, and without crunching aapt leaves
# 9-patch PNGs uncompiled)
args=(package -f -m
      --auto-add-overlay
      -M "$MERGED_MANIFEST"
      -I "$FRAMEWORK_RES"
      -J "$GEN"
      -F "$APK")
[ -n "$APP_RES" ] && args+=(-S "$APP_RES")
for d in "${RES_DIRS[@]}"; do args+=(-S "$d"); done
[ -d "$ASSETS" ] && args+=(-A "$ASSETS")
for d in "${ASSET_DIRS[@]}"; do args+=(-A "$d"); done
[ -n "$EXTRA" ] && args+=(--extra-packages "$EXTRA")

printf '%q ' "$AAPT" "${args[@]}" > "$WORK/aapt-command.txt"
echo >> "$WORK/aapt-command.txt"
"$AAPT" "${args[@]}" || die "aapt failed (command in $WORK/aapt-command.txt)"

# kotlinx.android.synthetic.main.<layout> stand-ins for every layout that has no
# hand-written one in src/main/java (tools/GenSynthetic.java)
SYNTHETIC=$OUT/generated-sources/synthetic
rm -rf "$SYNTHETIC"; mkdir -p "$SYNTHETIC"
if [ -d "$RES" ]; then
  "${JAVA_BIN:-java}" "$BASE/tools/GenSynthetic.java" "$RES" "$SYNTHETIC" "$APP_PKG" \
    "$BASE/src/main/java" "$BASE/src/main/kotlin" || die "GenSynthetic failed"
fi

mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MERGED_MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
EOF

# the sources that compile: everything but the exclusion list (one path or
# directory/ per line, relative to src/main/java; '#' starts a comment)
APP_SRC=$OUT/generated-sources/app
rm -rf "$APP_SRC"; mkdir -p "$APP_SRC"
for d in "$BASE/src/main/java" "$BASE/stubs/java"; do
  [ -d "$d" ] && cp -R "$d"/. "$APP_SRC"/
done
printf '%s\n' "${APP_EXCLUDES:-}" | sed -e 's/#.*//' -e 's/^[[:space:]]*//' -e 's/[[:space:]]*$//' | { grep -v '^$' || true; } |
while IFS= read -r ex; do
  [ -e "$APP_SRC/$ex" ] || die "excluded path not found: $ex"
  rm -rf "${APP_SRC:?}/$ex"
done

echo "android-prepare: $n AARs unpacked, R for $APP_PKG and $(printf '%s' "$EXTRA" | tr ':' '\n' | grep -c . || true) library packages, resources in $APK"
