#!/usr/bin/env bash
# Build helper, run by Maven in generate-sources: unpacks each AAR (listed in Maven's order by the
# dependency plugin) into its own folder, puts its classes.jar on the class path (target/classes
# for compile AARs, target/test-classes for test-only ones), then runs Debian's aapt once to make
# R.java for the app and the libraries and the resource package that Robolectric reads.
set -euo pipefail
target=$1 gen=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$gen"

res_args=() packages=()
unpack() { # list file, classes dir
    local i=0 aar dir pkg
    [ -s "$1" ] || return 0
    for aar in $(tr ':' ' ' < "$1"); do
        i=$((i + 1))
        dir="$target/aar/$(basename "$(dirname "$1")")-$(basename "$1" .txt)-$i-$(basename "$aar" .aar)"
        if [ ! -d "$dir" ]; then
            unzip -q -o "$aar" -d "$dir"
            [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/*'
        fi
        if [ "$2" = "$target/classes" ]; then
            [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
            if [ -s "$dir/R.txt" ]; then
                pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
                packages+=("$pkg")
            fi
        fi
    done
}
unpack "$target/aars-compile.txt" "$target/classes"
unpack "$target/aars-test.txt" "$target/test-classes"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F "$target/resources.ap_" \
    -S "$base/src/main/res" "${res_args[@]}" \
    --extra-packages "$extra"

echo "android_resource_apk=$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
