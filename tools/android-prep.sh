#!/bin/bash
# Runs in generate-sources (exec-maven-plugin). Needs Debian's aapt, unzip and android-framework-res.
#  1. unpacks each AAR that maven-dependency-plugin copied to <build>/aar-files (main) and aar-files-test (test),
#     putting their classes.jar and libs/*.jar onto the class path (<build>/classes, <build>/test-classes)
#  2. aapt: the app's R (constant ids), one R per library package, the R of the project's own modules
#     (tools/r-packages.txt) and the resource apk <build>/resources.ap_
#  3. the source lists for kotlinc and javac: src/main/java and stubs/, less the files named in not-built.txt
#  4. Robolectric's com/android/tools/test_config.properties
# usage: tools/android-prep.sh <project basedir> <build directory> <app package> [file list to compile anyway] [file list to leave out]
set -euo pipefail
BASE=$1 OUT=$2 APP_PKG=$3 TRY=${4:-} SKIP=${5:-}
AAPT=${AAPT:-aapt}
for t in unzip jar "$AAPT"; do
  command -v "$t" >/dev/null || { echo "$t not found: apt-get install -y unzip aapt android-framework-res" >&2; exit 1; }
done
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

unpack() { # <dir with .aar files> <dir to unpack into> <classes dir>
  local src=$1 dst=$2 classes=$3
  rm -rf "$dst"; mkdir -p "$dst" "$classes"
  [ -d "$src" ] || return 0
  for f in "$src"/*.aar; do
    [ -e "$f" ] || continue
    local d=$dst/$(basename "$f" .aar)
    unzip -qo "$f" -x 'jni/*' -d "$d" || [ $? = 11 ]   # native libraries are not used here
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -s "$j" ] && unzip -qo "$j" -d "$classes"
    done
    # AAR res is written for aapt2 and newer frameworks; Debian's aapt is aapt 1 with API 29's framework:
    #   <id name="x"/> -> <item type="id" name="x"/>; no format on android: attrs in a declare-styleable;
    #   attrs the API 29 framework lacks (android:lStar...) are dropped
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e '/<attr name="android:(lStar|fontVariationSettings|ttcIndex)"[^>]*\/>/d' \
        -e '/<item name="android:(lStar|dialogCornerRadius|fontVariationSettings)">.*<\/item>/d' {} +
      find "$d/res" -name '*.xml' -exec sed -i -E 's# android:lStar="[^"]*"##g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    fi
  done
  return 0
}
unpack "$OUT/aar-files" "$OUT/aar" "$OUT/classes"
unpack "$OUT/aar-files-test" "$OUT/aar-test" "$OUT/test-classes"
# service registrations of the SDKs' jars would be picked up by the JVM that runs the tests
rm -rf "$OUT/classes/META-INF/services"

GEN=$OUT/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
# app res first: with several -S the first one wins, the others are overlays (--auto-add-overlay)
S_ARGS=(-S "$BASE/src/main/res"); LIBS=()
for d in "$BASE"/stubs/*/res; do [ -d "$d" ] && S_ARGS+=(-S "$d"); done
NRO=$(( ${#S_ARGS[@]} / 2 ))
# the support libraries after androidx: where both define an attr, androidx's definition is kept
for d in $(ls -d "$OUT"/aar/*/ | grep -v /com.android.support) $(ls -d "$OUT"/aar/*/ | grep /com.android.support); do
  d=${d%/}
  [ -d "$d/res" ] && S_ARGS+=(-S "$d/res")
  [ -s "$d/R.txt" ] && LIBS+=("$d")
done
# only the AARs' copies are rewritten (the -S dirs after the app's and the stubs')
RES_DIRS=(); for a in "${S_ARGS[@]}"; do [ "$a" != -S ] && RES_DIRS+=("$a"); done
python3 "$BASE/tools/dedupe-attrs.py" "${RES_DIRS[@]:0:$NRO}" -- "${RES_DIRS[@]:$NRO}"
A_ARGS=(); [ -d "$BASE/src/main/assets" ] && A_ARGS=(-A "$BASE/src/main/assets")
EXTRA=$(grep -v '^#' "$BASE/tools/r-packages.txt" | paste -sd: -)
"$AAPT" package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" \
  "${S_ARGS[@]}" "${A_ARGS[@]}" -I "$FRAMEWORK" -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} \
  --output-text-symbols "$OUT" -F "$OUT/resources.ap_"
# the project keeps its own Manifest class (src/main/java/com/caldenix/aaron/Manifest.java)
rm -f "$GEN/${APP_PKG//.//}/Manifest.java"
python3 "$BASE/tools/framework-attrs.py" "$OUT/R.txt" "${LIBS[@]/%//R.txt}"
# one R per library package: the symbols of its R.txt with the app's final ids
for d in "${LIBS[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -f "$GEN/${pkg//.//}/R.java" ] && continue
  mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" '
    NR == FNR { k = $1 " " $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); final[k] = v; next }
    { k = $1 " " $2 " " $3; if (!(k in final) || seen[k]++) next
      if (!($2 in body)) order[n++] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " final[k] ";\n" }
    END { print "package " pkg ";\npublic final class R {\n  private R() {}"
          for (i = 0; i < n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' "$OUT/R.txt" "$d/R.txt" > "$GEN/${pkg//.//}/R.java"
done

# sources: everything under src/main/java and stubs/, less not-built.txt, plus the files of the try list
cd "$BASE"
{ grep -v '^#' not-built.txt | sed '/^$/d' | sort -u; } > "$OUT/not-built.sorted"
if [ -n "$TRY" ] && [ -f "$TRY" ]; then
  sort -u "$TRY" | comm -23 "$OUT/not-built.sorted" - > "$OUT/not-built.tmp"; mv "$OUT/not-built.tmp" "$OUT/not-built.sorted"
fi
if [ -n "$SKIP" ] && [ -f "$SKIP" ]; then
  sort -u "$SKIP" "$OUT/not-built.sorted" > "$OUT/not-built.tmp"; mv "$OUT/not-built.tmp" "$OUT/not-built.sorted"
fi
grep '/$' "$OUT/not-built.sorted" | sed 's#^#^#' > "$OUT/not-built.dirs" || true   # a line ending in / names a folder
find src/main/java stubs -type f \( -name '*.java' -o -name '*.kt' \) 2>/dev/null | sort | comm -23 - "$OUT/not-built.sorted" \
  | { if [ -s "$OUT/not-built.dirs" ]; then grep -v -f "$OUT/not-built.dirs"; else cat; fi; } > "$OUT/sources.txt" || true
{ sed "s#^#$BASE/#" "$OUT/sources.txt"; find "$GEN" -name '*.java'; } > "$OUT/kotlin-sources.txt"
grep '\.java$' "$OUT/kotlin-sources.txt" > "$OUT/java-sources.txt"
if ! grep -q '\.kt$' "$OUT/kotlin-sources.txt"; then   # kotlinc stops on a list without Kotlin
  echo "package com.caldenix.aaron" > "$GEN/NoKotlin.kt"; echo "$GEN/NoKotlin.kt" >> "$OUT/kotlin-sources.txt"
fi

CFG=$OUT/test-classes/com/android/tools; mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOP
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOP
