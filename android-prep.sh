#!/bin/sh
# Run by Maven (generate-sources) after copy-dependencies put the AARs in target/aar/{main,all}.
# 1. classes.jar (and libs/*.jar) of each AAR -> target/classes (main) or target/test-classes (test only)
# 2. R.java for the app and every AAR package, binary resources target/resources.ap_ (Debian's aapt)
# 3. Robolectric's com/android/tools/test_config.properties
set -e
FW=/usr/share/android-framework-res/framework-res.apk
res=""; pkgs=""
for aar in target/aar/all/*.aar; do
  name=$(basename "$aar" .aar); x=target/aar/x/$name
  out=target/test-classes; [ -f "target/aar/main/$name.aar" ] && out=target/classes
  rm -rf "$x"; mkdir -p "$x" "$out"
  unzip -q -o "$aar" -d "$x" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  for j in "$x"/classes.jar "$x"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$out" || [ $? -eq 1 ]; fi  # 1: warnings only (an empty classes.jar)
  done
  [ -n "$(ls "$x/res" 2>/dev/null)" ] || continue
  # aapt (v1) knows neither aapt2's <id name=".."/> nor API 31's android:lStar (framework-res is API 29);
  # a local attr android_lStar keeps the R field name ColorStateListItem_android_lStar
  find "$x/res" -path '*/values*/*.xml' -exec sed -i -e 's#<id name="\([^"]*\)" */>#<item name="\1" type="id"/>#g' \
    -e 's#<attr name="android:lStar" */>#<attr name="android_lStar" format="float"/>#g' {} +
  res="$res -S $x/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)"
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I $FW --extra-packages "${pkgs#:}" -J target/generated-sources/r -F target/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.cyvofen.govchat\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/target/resources.ap_" \
  > target/test-classes/com/android/tools/test_config.properties
