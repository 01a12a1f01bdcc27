#!/usr/bin/env bash
# Unzips every library's classes into target/classes, hands the libraries' resources to Debian's aapt with the
# app's own, and writes the R classes, the resource apk and Robolectric's test_config.properties.
set -euo pipefail
here=$(pwd)
app=$(cd .. && pwd)/src/main
t=target
# Nothing to do when no resource, asset, manifest or library changed since the last run.
if [ -f "$t/prepare.stamp" ] && [ -z "$(find "$app/res" "$app/AndroidManifest.xml" $( [ -d "$app/assets" ] && echo "$app/assets" ) "$t/deps" -newer "$t/prepare.stamp" | head -1)" ]; then
    exit 0
fi
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes/com/android/tools" "$t/generated-sources/r"

unpack() { unzip -qq -o "$1" -d "$2"; }
res_args=()
packages="com.jalvibex.easyad:com.jalvibex.designinsight:admost.sdk:ads"
for f in "$t"/deps/*.aar; do
    n=$(basename "$f" .aar)
    d="$t/aar/$n"
    mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unpack "$j" "$t/classes"
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # A library whose code reads its own R gets an R class of its package.
    if [ -n "$pkg" ] && [ -f "$d/classes.jar" ] && { unzip -p "$d/classes.jar" || true; } | grep -aq "${pkg//.//}/R\\$"; then
        packages="$packages:$pkg"
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        # aapt v1 fix-ups: bare <id/> items, format on android: attrs, forward @id references.
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
        find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$d/res")
    fi
done
for f in "$t"/deps/*.jar; do
    unpack "$f" "$t/classes"
done
rm -f "$t"/classes/META-INF/*.SF "$t"/classes/META-INF/*.RSA "$t"/classes/module-info.class

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$app/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$app/res" "${res_args[@]}" \
    $( [ -d "$app/assets" ] && echo -A "$app/assets" ) \
    -J "$t/generated-sources/r" \
    --extra-packages "$packages" \
    -F "$here/$t/classes/resources.ap_"

cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$app/AndroidManifest.xml
android_resource_apk=$here/$t/classes/resources.ap_
android_custom_package=com.selbevel.plantnature
PROPS
touch "$t/prepare.stamp"
