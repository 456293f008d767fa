#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied, merges their classes into one jar
# (for javac -extdirs and the test class path) and runs aapt over src/main/res and every AAR's
# res/ to write R.java and the resource apk that Robolectric reads.
# Usage: build-android.sh <aar dir> <R source dir> <merged jar dir> <framework-res.apk>
set -euo pipefail
aars=$1 gen=$2 libs=$3 framework=$4
root=$(cd "$(dirname "$0")" && pwd)
work=$root/target/aar-unpacked
rm -rf "$work" "$gen" "$libs"
mkdir -p "$work" "$gen" "$libs" "$work/classes"

res_args=(-S "$root/src/main/res")
packages=()
# photoview's own copy of uk.co.senab.photoview must win over the copy inside bga-photopicker,
# so it is unpacked last.
for aar in $(ls "$aars"/*.aar | grep -v chrisbanes) $(ls "$aars"/*.aar | grep chrisbanes); do
    dir=$work/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$work/classes" && jar xf "$jar")
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
rm -rf "$work/classes/META-INF"
(cd "$work/classes" && jar cf "$libs/android-libs.jar" .)

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" \
    "${res_args[@]}" \
    --extra-packages "$extra" \
    -I "$framework" \
    -J "$gen" \
    -F "$root/target/resources.ap_"
