#!/usr/bin/env bash
# Run by maven-antrun-plugin (generate-sources), from the project folder.
# Unzips the AARs that maven-dependency-plugin copied, filters their res/ so Debian's aapt (v1) can compile
# them against the API-29 framework-res, runs aapt once for app + libraries, makes R.java for the app
# and every library package, and writes Robolectric's test_config.properties.
set -euo pipefail
APP_PKG=com.cytavex.android.obiletpartnerapp
FW=/usr/share/android-framework-res/framework-res.apk
T=target; AAR=$T/aar; RES=$T/aar-res; APPRES=$T/app-res; GEN=$T/generated-sources/r
rm -rf "$AAR" "$T/aar-test" "$RES" "$APPRES" "$GEN"; mkdir -p "$AAR" "$T/aar-test" "$RES" "$GEN"

# 1. unzip every AAR into its own folder (antrun then merges their classes.jar into target/(test-)classes)
for f in "$T"/aar-files/main/*.aar; do n=$(basename "$f" .aar); mkdir -p "$AAR/$n"; unzip -q -o "$f" -d "$AAR/$n"; done
for f in "$T"/aar-files/test/*.aar; do n=$(basename "$f" .aar); mkdir -p "$T/aar-test/$n"; unzip -q -o "$f" -d "$T/aar-test/$n"; done

# 2. copy + filter library resources
sargs=(); pkgs=()
for d in "$AAR"/*/; do
  n=$(basename "$d")
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" "$RES/$n"
  # drop -v30 and newer qualifier folders (they name android attrs/colors the API-29 framework lacks)
  find "$RES/$n" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  find "$RES/$n" -name '*.xml' -path '*/values*' -exec sed -i \
    -e '/android:lStar/d' \
    -e 's|<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>|<item name="\1" type="dimen">\2</item>|g' \
    -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="android:\([^"]*\)"|<attr name="android:\1"|g' \
    -e 's|<attr name="android:\([^"]*\)" format="[^"]*"|<attr name="android:\1"|g' {} +
  sargs+=(-S "$RES/$n")
done
# aapt v1 has no <macro>: inline every @macro/NAME with its value, then drop the <macro> lines
grep -rhs '<macro name=' "$RES" | sed -n 's|.*<macro name="\([^"]*\)">\(.*\)</macro>.*|\1 \2|p' |
  while read -r name val; do val=${val//\\/\\\\}; val=${val//&/\\&}; val=${val//|/\\|}; echo "s|@macro/$name\\b|$val|g"; done > "$T/macros.sed"
echo '/<macro name=/d' >> "$T/macros.sed"
grep -rl -e "@macro/" -e "<macro " "$RES" | xargs -r sed -i -f "$T/macros.sed"

# 3. app resources: aapt v1 has no 'navigation' type -> compile res/navigation/*.xml as res/xml/*.xml
cp -r src/main/res "$APPRES"
navs=()
if [ -d "$APPRES/navigation" ]; then
  mkdir -p "$APPRES/xml"
  for f in "$APPRES"/navigation/*.xml; do navs+=("$(basename "$f" .xml)"); mv "$f" "$APPRES/xml/"; done
  rmdir "$APPRES/navigation"
  find "$APPRES" -name '*.xml' -exec sed -i 's|@navigation/|@xml/|g' {} +
fi
# aapt v1 rejects forward references to ids (aapt2 doesn't): "@id/x" -> "@+id/x" outside values/
find "$RES" "$APPRES" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +

# 4. one aapt run: app res first (highest priority), then libraries. (No --extra-packages: it would write the
# same ~2.6 MB R.java into each of ~60 library packages, slow to write and ~20 s of javac; stubs are made below.)
aapt package -f -m --auto-add-overlay --no-version-vectors --no-crunch \
  -M src/main/AndroidManifest.xml -S "$APPRES" "${sargs[@]}" \
  -I "$FW" -J "$GEN" -F "$T/resources.ap_" --output-text-symbols "$T"

# 5. fix up the app R.java
APP_R="$GEN/${APP_PKG//.//}/R.java"
# core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar (dropped above):
# alias it to the library's own ColorStateListItem_lStar index
sed -i 's/^\([[:space:]]*\)public static final int ColorStateListItem_lStar *= *\([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' "$APP_R"
# R.navigation.<graph> aliases of the R.xml ids, so code using R.navigation.x still compiles
if [ ${#navs[@]} -gt 0 ]; then
  body=""
  for n in "${navs[@]}"; do
    id=$(sed -n "s/.*public static final int $n=\(0x[0-9a-f]*\);.*/\1/p" "$APP_R" | head -1)
    body+="        public static final int $n=$id;"$'\n'
  done
  sed -i '$d' "$APP_R"; printf '    public static final class navigation {\n%s    }\n}\n' "$body" >> "$APP_R"
fi
# library R classes (AAR classes.jar files have none): one stub per library package whose nested classes
# extend the app's (a getstatic on androidx/core/R$styleable.X in library bytecode resolves the inherited
# field at link time); the app R's nested classes must therefore not be final
sed -i 's/public static final class \([a-z]*\) {/public static class \1 {/' "$APP_R"
kinds=$(sed -n 's/^    public static class \([a-z]*\) {.*/\1/p' "$APP_R")
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$pkg" = "$APP_PKG" ] && continue
  r="$GEN/${pkg//.//}/R.java"; mkdir -p "$(dirname "$r")"
  { echo "package $pkg;"; echo "public final class R {"
    for k in $kinds; do echo "    public static final class $k extends $APP_PKG.R.$k {}"; done
    echo "}"; } > "$r"
done

# 6. report library R symbols (from each AAR's R.txt) that the filtered build no longer defines
cut -d' ' -f2,3 "$T/R.txt" | sort -u > "$T/R.have"
cat "$AAR"/*/R.txt 2>/dev/null | cut -d' ' -f2,3 | sort -u | comm -23 - "$T/R.have" | grep -v 'styleable ColorStateListItem_android_lStar' > "$T/R.missing" || true
echo "aapt: ${#pkgs[@]} library packages; $(wc -l < "$T/R.missing") AAR R.txt symbols absent after filtering (see $T/R.missing)"

# 7. Robolectric (binary resources mode) finds the compiled resources via this file on the test class path
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
PROPS
