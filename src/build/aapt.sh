#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files: their classes go to target/classes
# (androidx.test's to target/test-classes). Then links the app's res with the unpacked AARs' res against Debian's framework-res.apk (aapt 1):
# writes R.java for the app and for each library package, the packaged resources, and the
# test_config.properties through which Robolectric finds them.
# Usage: aapt.sh <maven target dir>
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/../.." && pwd)
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/aars" "$target/assets" "$target/classes" "$target/test-classes/com/android/tools"

for file in "$target"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  dir=$target/aars/$name
  [ "$dir" -nt "$file" ] && continue
  rm -rf "$dir" && unzip -q -o "$file" -d "$dir"
  case "$name" in monitor|espresso-*) classes=$target/test-classes ;; *) classes=$target/classes ;; esac
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
  # aapt 1 reads an id only as <item type="id">
  [ -d "$dir/res/values" ] && sed -i 's|<id name=|<item type="id" name=|' "$dir"/res/values/*.xml
done

args=()
packages=()
for aar in "$target"/aars/*/; do
  [ -d "$aar/res" ] && args+=(-S "$aar/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -d "$aar/res" ] && [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_custom_package=com.samsung.android.watch.pptcontroller
PROPS
