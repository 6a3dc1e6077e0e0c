#!/usr/bin/env bash
# Unpacks the AARs (their classes join target/classes, their res/ is linked here), then links the app's
# resources with them through Debian's aapt against framework-res.apk: R.java for the app's package, for each
# AAR package and for each package in build/r-packages.txt, and the resource table that Robolectric loads.
set -euo pipefail
target=$1; framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
classes=$target/classes
aar_classes=$target/aar-classes
mkdir -p "$classes" "$aar_classes"
res_args=(-S "$base/src/main/res")
unknown=$(sed 's/#.*//' "$base/build/unknown-attrs.txt" | awk 'NF{print $1}' | paste -sd, -)
packages=$(sed 's/#.*//' "$base/build/r-packages.txt" | grep -v '^\s*$' | paste -sd: -)
for aar in "$target"/aars/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && jar xf "$aar")
    [ -f "$dir/classes.jar" ] && (cd "$aar_classes" && jar xf "$dir/classes.jar")
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -d "$dir/res-aapt" ] && [ "$dir/res-aapt" -nt "$aar" ] || python3 "$base/build/fix-res.py" "$dir/res" "$dir/res-aapt" "$unknown"
    res_args+=(-S "$dir/res-aapt")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
# the AARs' classes join the compile and test class path through target/classes
[ -f "$classes/.aar-classes" ] || { cp -r "$aar_classes/." "$classes/" && touch "$classes/.aar-classes"; }
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" --extra-packages "$packages" -J "$gen" -F "$target/resources.ap_"
aar_res=(); for a in "${res_args[@]}"; do [[ "$a" == */res-aapt ]] && aar_res+=("${a%-aapt}"); done
python3 "$base/build/fix-r.py" "$gen" "$base/build/unknown-attrs.txt" "${aar_res[@]}"
# Robolectric reads the app's manifest and this resource table through its test config
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.ru.notifications.vk
PROPS
