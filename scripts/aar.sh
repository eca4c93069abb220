#!/usr/bin/env bash
# Run by Maven before compiling (see pom.xml): puts the classes of the AARs that Maven copied
# into target/aar on the class path (target/classes), merging their META-INF/services files line
# by line, and has Debian's aapt build R and the resource APK from the app's and the AARs' res.
set -eu
target=${1:-target}
services=$target/classes/META-INF/services
rm -rf "$services"
mkdir -p "$services" "$target/generated-sources/r"
res=(-S src/main/res)
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    unzip -q "$dir/classes.jar" -d "$dir/classes"
    # -n: the project's own classes of the same name, compiled earlier, stay
    unzip -q -n "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes"
    for file in "$dir"/classes/META-INF/services/*; do
        [ -f "$file" ] && { cat "$file"; echo; } >> "$services/${file##*/}"
    done
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.apk" --extra-packages androidx.appcompat
