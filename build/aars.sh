#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars (classes into one folder, res/ per AAR),
# then makes R for the app and each AAR package with aapt, and the resource package for Robolectric.
set -euo pipefail
t=target
rm -rf "$t/aar" "$t/aar-classes" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/aar-classes" "$t/generated-sources/r"
res=() pkgs=()
for a in "$t"/aars/*.aar; do
  n=$(basename "$a" .aar)
  unzip -q -o "$a" classes.jar 'res/*' AndroidManifest.xml -d "$t/aar/$n" 2>/dev/null || true
  [ -f "$t/aar/$n/classes.jar" ] && unzip -q -o "$t/aar/$n/classes.jar" -x 'META-INF/*' -d "$t/aar-classes"
  if [ -d "$t/aar/$n/res" ]; then
    res+=(-S "$t/aar/$n/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar/$n/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  -F "$t/resources.ap_" --extra-packages "$extra"
