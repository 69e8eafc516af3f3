#!/usr/bin/env bash
# Unpacks the libraries' AARs (copied to $1/aar by the build) and runs Debian's aapt over the
# app's and their resources: R sources, the resource apk and the test_config.properties that
# Robolectric reads.
set -euo pipefail
target=$1
cd "$(dirname "$0")/.."
rm -rf "$target/aar-x" "$target/generated-sources/r"
mkdir -p "$target/aar-x" "$target/tmp" "$target/classes" "$target/test-classes/com/android/tools"
res=()
packages=()
# design, appcompat-v7 and recyclerview-v7 go before the AARs they build on
for aar in $(ls "$target"/aar/*.aar | awk '/design|appcompat|recyclerview/ {print; next} {rest = rest $0 "\n"} END {printf "%s", rest}'); do
  dir="$target/aar-x/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  case "$aar" in */androidx.test.*) classes="$target/test-classes" ;; *) classes="$target/classes" ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  -J "$target/generated-sources/r" --custom-package cyvanor.myanmarapk.com \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/myanmarapk.apk"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/myanmarapk.apk
android_custom_package=cyvanor.myanmarapk.com
PROPS
