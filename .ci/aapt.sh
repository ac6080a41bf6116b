#!/bin/sh
# Unpacks each AAR that Maven copied into target/aars: its classes go into target/classes, its
# resources into the app's. Debian's aapt then links them with the app's manifest, resources and
# assets into target/res.apk, which Robolectric reads, and writes an R.java for every package.
set -e
cd target
res="" packages=""
for aar in aars/*.aar; do
    dir=aar/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
    [ -d "$dir/res" ] && res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
rm -rf generated-sources/r && mkdir -p generated-sources/r
aapt p -f -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -A ../src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
    --extra-packages "${packages#:}" -m -J generated-sources/r -F res.apk
