#!/usr/bin/env bash
# Explodes the AARs that maven-dependency-plugin copied, puts their classes on the class paths,
# and has aapt build R (for the app and every library) and the resource package Robolectric reads.
# Run by maven-antrun-plugin from the project's root; $1 is the framework-res.apk to link against.
set -euo pipefail
FRAMEWORK_RES=$1
T=target
rm -rf "$T/aar" "$T/assets" "$T/generated-sources/aapt"
mkdir -p "$T/aar" "$T/assets" "$T/classes" "$T/test-classes" "$T/generated-sources/aapt" "$T/android"

explode() { # $1 aar folder, $2 class output folder; a test AAR that main has too is skipped
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$1" != "$T/aars/test" ] || [ ! -e "$T/aars/main/$(basename "$aar")" ] || continue
    dir="$T/aar/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2" -x 'META-INF/*'; fi
    done
  done
}
explode "$T/aars/main" "$T/classes"
explode "$T/aars/test" "$T/test-classes"

res_args=() packages=()
for aar in "$T"/aars/main/*.aar; do
  dir="$T/aar/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
  if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$T/assets/"; fi
done
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$T/assets/"; fi

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" \
  -S src/main/res "${res_args[@]}" -A "$T/assets" -J "$T/generated-sources/aapt" \
  --extra-packages "$extra" -F "$T/android/resources.ap_"
