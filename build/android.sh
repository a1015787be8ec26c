#!/bin/bash
# Run by Maven in generate-sources, after maven-dependency-plugin copied every AAR dependency to
# target/aar (from the worked example in shared/android-build).
# 1. puts each AAR's classes.jar onto the class path (unpacked into target/classes),
# 2. builds R (for the app's own R packages and every AAR package) and the resource table with
#    Debian's aapt against Debian's framework-res.apk,
# 3. writes the test_config.properties that tells Robolectric where the manifest and resources are.
# Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail
APP_PACKAGE=${APP_PACKAGE:-com.example.app}   # the manifest's package
OWN_R=${OWN_R:-}                              # more packages that get the same R, ':'-separated
T=${BUILD_DIR:-$PWD/target}                  # Maven's build directory
rm -rf $T/aar-x; mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=(); P=()
[ -n "$OWN_R" ] && P+=("$OWN_R")
for f in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$f" .aar); mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null
  case "$f" in *support-*) continue;; esac   # old support-library AARs: classes only, their res clash with androidx
  if [ -d "$d/res" ]; then S+=(-S "$d/res"); P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
android_merged_assets=$PWD/src/main/assets
P
