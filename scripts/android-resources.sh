#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AAR libraries that maven-dependency-plugin copied into
# target/aar, puts their classes on the class path, and compiles the app's and the libraries'
# resources with aapt into target/resources.ap_ and R.java files for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar-unpacked"

res_args=()
packages=()
# androidx first, so that the support library's copies of shared classes win.
for aar in $(ls "$T"/aar/androidx.*.aar 2>/dev/null) $(ls "$T"/aar/*.aar | grep -v '/androidx\.'); do
  name=$(basename "$aar" .aar)
  dir="$T/aar-unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" classes.jar 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
  fi
  dest="$T/classes"
  case "$name" in androidx.test.*) dest="$T/test-classes" ;; esac
  [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$dest"
  rm -rf "$dest/META-INF"
  case "$name" in androidx.test.*) continue ;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  # androidx resources clash with the support library's in aapt: their classes and package suffice.
  case "$name" in androidx.*) continue ;; esac
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -F "$T/resources.ap_"

{ echo "android_resource_apk=$(pwd)/$T/resources.ap_"; echo "android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml"; } > "$T/test-classes/com/android/tools/test_config.properties"
