#!/bin/bash
# Unpacks the AAR dependencies (classes into target/classes, resources into target/aar/<name>/res,
# rewritten where Debian's aapt 1 is stricter than the tools the AARs were made for), then links
# the app's and the libraries' resources with aapt into R classes and target/resources.ap_.
set -e
T="${1:-target}"
B="$(cd "$(dirname "$0")/.." && pwd)"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
if [ ! -f "$T/aar/.stamp" ] || [ "$B/pom.xml" -nt "$T/aar/.stamp" ]; then
  rm -rf "$T/aar"; mkdir -p "$T/aar"
  for f in "$T"/aars/*.aar; do
    n=$(basename "$f" .aar); d="$T/aar/$n"
    mkdir -p "$d"; unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  done
  touch "$T/aar/.stamp"
fi
R_JAVA="$T/generated-sources/r/com/whymkj/swapout/R.java"
if [ -f "$R_JAVA" ] && [ -f "$T/resources.ap_" ] && [ -z "$(find "$B/src/main/res" "$B/src/main/AndroidManifest.xml" "$T/aar/.stamp" -newer "$R_JAVA" -print -quit)" ] \
   && { [ ! -d "$B/src/main/assets" ] || [ -z "$(find "$B/src/main/assets" -newer "$R_JAVA" -print -quit)" ]; }; then
  exit 0
fi
RES=(); PKGS=()
for d in "$T"/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    PKGS+=("$p")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${RES[@]}" \
  --extra-packages "$EXTRA" -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" "${ASSETS[@]}"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=com.whymkj.swapout
P
