#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies' classes into
# target/classes, makes the dictionary archive, links the resources with Debian's aapt into R and
# target/android/resources.ap_, and writes the config Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/../.." && pwd)
out="$base/target/android"
classes="$base/target/classes"
mkdir -p "$out/aar" "$out/assets" "$out/r" "$classes/com/android/tools"

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$out"/aars/*.aar; do
    dir="$out/aar/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

rm -rf "$classes/META-INF"
cp -r "$base/src/main/assets/." "$out/assets/"
python3 "$base/src/build/make_dictionary.py" "$base/src/main/dictionary/dictionary.sql" "$out/assets/Animation.rar"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -A "$out/assets" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/r" --extra-packages "$extra" -F "$out/resources.ap_"

cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$out/assets
android_resource_apk=$out/resources.ap_
android_custom_package=english.to.bangla.dictionary.extended
PROPS
