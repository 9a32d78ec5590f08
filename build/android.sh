#!/bin/sh
# Unpacks the copied AARs' classes into the class folders and makes R and the resource apk with
# Debian's aapt from the app's res/ and every AAR's res/. Called by the build with target/.
set -e
T="$1"; B="$(dirname "$T")"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aapt" "$T/tmp"
RES=""
for aar in "$T"/aar/test/*.aar; do
    name=$(basename "$aar" .aar); dir="$T/aar/x/$name"
    if [ -f "$T/aar/main/$name.aar" ]; then out="$T/classes"; else out="$T/test-classes"; fi
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
    if [ -d "$dir/res" ] && [ "$out" = "$T/classes" ]; then RES="$RES -S $dir/res"; fi
done
# This aapt writes R.java straight into -J, without package folders: one copy per package.
aapt package -f -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" $RES -A "$B/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay -J "$T/aapt" -F "$T/resources.ap_"
for pkg in com.valrira.liliolympiad android.support.compat android.support.mediacompat android.support.coordinatorlayout \
        android.support.transition android.support.v7.appcompat android.support.v7.cardview android.support.v7.recyclerview \
        android.support.design; do
    dir="$T/generated-sources/r/$(echo $pkg | tr . /)"; mkdir -p "$dir"
    sed "s/^package .*;/package $pkg;/" "$T/aapt/R.java" > "$dir/R.java"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.valrira.liliolympiad
PROPS
