#!/usr/bin/env bash
# Build step (pom.xml, generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class paths, makes R for the app and the AARs with Debian's aapt, and
# tells Robolectric where the manifest and the resources are.
# Arguments: the AAR folder (main/ and test/ in it), target/, the R source folder, the project folder.
set -e
aars=$1; out=$2; r=$3; base=$4
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$r"
res=(); pkgs=()
for a in "$aars"/main/*.aar "$aars"/test/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  case $a in */main/*) dest=$out/classes;; *) dest=$out/test-classes;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$dest" -x 'META-INF/*'
  [ "$dest" = "$out/classes" ] || continue
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -J "$r" -F "$out/app.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$base/src/main/AndroidManifest.xml" "$out/app.ap_" com.galleryapp2020.hdmxvideoplayer.maxplayer \
  > "$out/test-classes/com/android/tools/test_config.properties"
