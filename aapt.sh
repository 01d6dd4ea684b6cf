#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources) after dependency:copy-dependencies put the AARs in target/aar.
# Unpacks the AARs, puts their classes on the class path (target/classes), links all resources with Debian's aapt,
# keeps the library R classes, drops the app's generated R (a hand-written one is compiled), writes Robolectric's config.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target GEN=$PWD/target/generated-sources/r
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
rm -rf "$T/lib" "$T/res" "$T/assets" "$T/zipped" "$GEN"; mkdir -p "$T/lib" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
S=() P=()
for aar in "$T"/aar/*.aar; do
  d=$T/lib/$(basename "$aar" .aar); unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && S+=(-S "$d/res")
  [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# aapt v1 does not take some aapt2-era library resource syntax: <id name=.../>, format= on android: attrs, forward @id/
find "$T/lib" -path '*/res/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
find "$T/lib" -path '*/res/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
# App resources: aapt v1 knows no res/navigation, so graphs go to xml/ behind a navigation-typed alias;
# ids pinned in public.xml must be declared in values (layout @+id come too late for public.xml).
cp -r src/main/res "$T/res"; mkdir -p "$T/res/xml"
{ echo '<resources>'
  for f in "$T"/res/navigation/*.xml; do [ -f "$f" ] || continue; n=$(basename "$f" .xml); mv "$f" "$T/res/xml/$n.xml"
    echo "<item type=\"navigation\" name=\"$n\">@xml/$n</item>"; done
  sed -n 's#.*<public type="id" name="\([^"]*\)".*#<item type="id" name="\1"/>#p' src/main/res/values/public.xml
  echo '</resources>'; } > "$T/res/values/zz_generated.xml"
rm -rf "$T/res/navigation"
# aapt v1 refuses non-ASCII file names (the course lists): they are zipped into the .ap_ after linking
mkdir -p "$T/assets"; cp -r src/main/assets/. "$T/assets/"; mkdir -p "$T/zipped/assets"
find "$T/assets" -type f -name '*[! -~]*' -exec mv {} "$T/zipped/assets/" \;
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S "$T/res" "${S[@]}" -A "$T/assets" -J "$GEN" -F "$T/app.ap_" \
  --extra-packages "$(IFS=:; echo "${P[*]}")"
(cd "$T/zipped" && python3 -c 'import sys, zipfile; z = zipfile.ZipFile(sys.argv[1], "a"); [z.write(f) for f in sys.argv[2:]]' "$T/app.ap_" assets/*)
rm "$GEN/${APP//.//}/R.java"
printf '%s\n' "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" "android_resource_apk=$T/app.ap_" \
  "android_custom_package=$APP" > "$T/test-classes/com/android/tools/test_config.properties"
