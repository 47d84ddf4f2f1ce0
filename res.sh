#!/usr/bin/env bash
# Build step run by Maven in generate-sources (there is no Android Gradle plugin here):
# unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes into
# target/classes, links the app's and the libraries' resources with aapt into R.java and
# target/resources.ap_, and tells Robolectric where those are.
set -euo pipefail
cd "$(dirname "$0")"
base=$PWD
out=$base/target
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
rm -rf "$out/assets" && mkdir -p "$out/assets"

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$out"/aar/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$out/classes"
        done
    fi
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$out/assets/"
    if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then
        [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
[ -d src/main/assets ] && cp -r src/main/assets/. "$out/assets/"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -A "$out/assets" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$extra"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
EOF
