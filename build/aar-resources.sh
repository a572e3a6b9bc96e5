#!/usr/bin/env bash
# Build step run by the pom at generate-sources: unpacks the AARs that Maven copied to target/aar,
# puts their classes on the class path (target/classes), runs aapt once over the app's res and
# every AAR's res (R.java into target/generated-sources/r, the resource table into
# target/resources.ap_) and writes Robolectric's test_config.properties.
set -euo pipefail
framework_res=$1
top=$(cd "$(dirname "$0")/.." && pwd)
target=$top/target
unpacked=$target/aar-unpacked
mkdir -p "$unpacked" "$target/aar-classes" "$target/classes" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -e "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$target/aar-classes" -x 'META-INF/*'
    done
    if [ -d "$dir/res" ]; then
      # aapt v1 reads only <item type="id">, no format on framework attrs, no forward @id refs
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
cp -ru "$target/aar-classes/." "$target/classes/"
assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
# packages of the app's own library code and of stand-ins whose sources use their own R
packages+=(com.peldedor.loadhelplib net.lucode.hackware.magicindicator com.bigkoo.pickerview)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" \
  "${res_args[@]}" "${assets[@]}" -I "$framework_res" -J "$target/generated-sources/r" \
  --extra-packages "$extra" -F "$target/resources.ap_"
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.miberio.online
PROPS
