#!/bin/bash
# Unpacks the AAR libraries onto the class path, makes R and the resource apk with Debian's aapt,
# compiles the stand-ins' protos and writes Robolectric's test config. Run by Maven (see pom.xml).
set -euo pipefail
B=$1; cd "$(dirname "$0")/.."; ROOT=$PWD
mkdir -p "$B/classes" "$B/test-classes" "$B/aar" "$B/generated-sources/r" "$B/generated-sources/proto" "$B/test-config/com/android/tools"
RES=(); PKGS=()
unpack() { # aar, classes dir
  local name=$(basename "$1" .aar) d="$B/aar/$(basename "$1" .aar)"
  if [ ! -d "$d" ]; then
    unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF'
    done
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
      find "$d/res" -path '*values*' -name '*.xml' -exec perl -0pi -e 's#(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")#$1$2#g; s#(<attr\s+name="android:[^"]+")\s+format="[^"]*"#$1#g' {} +
    fi
  fi
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then PKGS+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
}
for a in "$B"/aars/*.aar; do unpack "$a" "$B/classes"; done
for a in "$B"/aars-test/*.aar; do [ -f "$B/aars/$(basename "$a")" ] || unpack "$a" "$B/test-classes"; done
if [ ! -f "$B/res.apk" ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml -newer "$B/res.apk" | head -1)" ]; then
  rm -rf "$B/generated-sources/r"/*
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
    --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$B/generated-sources/r" -F "$B/res.apk"
  javac -nowarn -encoding UTF-8 -d "$B/classes" $(find "$B/generated-sources/r" -name R.java)
fi
rm -rf "$B/generated-sources/annotations"
protoc --java_out="$B/generated-sources/proto" -Istubs/proto stubs/proto/*.proto
cat > "$B/test-config/com/android/tools/test_config.properties" <<P
android_resource_apk=$B/res.apk
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.cydara.driver_assistant
P
