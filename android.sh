#!/usr/bin/env bash
# Unpacks the AARs (their classes into the class output, their res for aapt), then makes R
# (for the app's packages and each AAR's) and resources.ap_ with aapt.
set -euo pipefail
build=$1 classes=$2
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$classes" "$build/aar-classes" "$build/generated-sources/r"
res=(-S "$here/src/main/res")
pkgs=com.torlator.awe:com.syladex.awe.android:com.syladex.awe.core
for file in "$build"/aar-files/*.aar; do
  aar="$build/aars/$(basename "$file" .aar)"
  rm -rf "$aar" && mkdir -p "$aar" && unzip -q -o "$file" -d "$aar"
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; unzip -q -o "$jar" -d "$build/aar-classes"; fi
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res+=(-S "$aar/res"); fi
done
rm -rf "$classes/META-INF"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$here/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$build/generated-sources/r" \
  --extra-packages "$pkgs" -F "$build/resources.ap_"
