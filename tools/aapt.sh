#!/usr/bin/env bash
# Build step run by the pom (generate-sources): Maven puts no AAR on a class path, so this unpacks each
# AAR that maven-dependency-plugin copied to <target>/aars, puts its classes into <target>/classes, and
# links the app's resources with the AARs' through Debian's aapt into com.sz.olym.ntls.R (and each AAR
# package's R) and the resource package that Robolectric loads through test_config.properties.
set -euo pipefail
T=$1
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/aapt
rm -rf "$T/aar" "$GEN"
mkdir -p "$T/aar" "$T/classes" "$GEN" "$T/test-classes/com/android/tools"
res=(-S src/main/res); pkgs=()
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  # the old support library's resources clash with androidx's: only its package names and classes are kept
  case "$n" in com.android.support.recyclerview-v7-*) ;; com.android.support.*) continue ;; esac
  [ -d "$d/res" ] || continue
  # Debian's aapt knows <item type="id"> but not the newer <id> tag
  find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  res+=(-S "$d/res")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -J "$GEN" -M src/main/AndroidManifest.xml "${res[@]}" --auto-add-overlay \
  --extra-packages "$extra" -I "$FW" -A src/main/assets -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.sz.olym.ntls
PROPS
