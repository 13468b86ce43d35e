#!/usr/bin/env bash
# Android build step run by Maven in generate-sources (Maven puts no AAR on a class path):
# unpacks the classes of each AAR copied to TARGET/aar/main onto TARGET/classes (test-only AARs
# onto TARGET/test-libs, which surefire adds to the test class path), then runs Debian's aapt over
# src/main/res and every AAR's res/ to generate the R classes of the app, its library packages and each AAR, and TARGET/resources.ap_ (with src/main/assets).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aar/unpacked
rm -rf "$work" && mkdir -p "$work" "$target/classes" "$target/test-libs" "$target/generated-sources/r"
res_args=()
packages=com.privetix.aipaibase:com.privetix.aipaikeyboard:com.privetix.universaltemplate
for aar in "$target"/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$work/$name
    unzip -q -o "$aar" 'classes.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    if [ -f "$target/aar/main/$name.aar" ]; then classes=$target/classes; else classes=$target/test-libs; fi
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
    if [ -d "$dir/res" ] && [ "$classes" = "$target/classes" ]; then
        res_args+=(-S "$dir/res")
        packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    fi
done
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$packages"
