#!/usr/bin/env bash
# Prepares the Android side of the Maven build (run by the pom in generate-sources):
#  1. copies src/main/java into target/build-src;
#  2. puts each library AAR's classes.jar onto the class path (unpacked into target/classes);
#  3. links src/main/res with the libraries' res using Debian's aapt: R.java for the app and each
#     library package with resources, and the resources apk Robolectric loads.
set -euo pipefail
base="$1"; target="$2"
fw=/usr/share/android-framework-res/framework-res.apk

rm -rf "$target/build-src" "$target/aar-res"
mkdir -p "$target/build-src" "$target/classes" "$target/aar-res"
cp -r "$base/src/main/java/." "$target/build-src/"
# stubs/main: stand-ins for libraries that are not served, built with the app (see README).
[ -d "$base/stubs/main" ] && cp -r "$base/stubs/main/." "$target/build-src/"

packages=()
res_dirs=()
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  work="$target/aar-res/$name"
  mkdir -p "$work"
  unzip -q -o "$aar" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$work" 2>/dev/null || true
  if [ -f "$work/classes.jar" ]; then
    unzip -q -o "$work/classes.jar" -x 'META-INF/*' -d "$target/classes"
    # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module.
    unzip -q -o "$work/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true
  fi
  if [ -d "$work/res" ] && [ -n "$(ls -A "$work/res")" ]; then
    # Debian's aapt links against Android 10: folders for newer platforms are left out, and the
    # forms it cannot read are written in ones it can.
    find "$work/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
    find "$work/res" -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#"@id/#"@+id/#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$work/res" -path '*/values*' -name '*.xml' -exec python3 "$base/build/dedupe_attrs.py" {} +
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -1)
    packages+=("$pkg")
    res_dirs+=(-S "$work/res")
  else
    rm -rf "$work"
  fi
done

app_res=()
[ -d "$base/src/main/res" ] && app_res=(-S "$base/src/main/res")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]:-}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${app_res[@]}" "${res_dirs[@]}" "${assets[@]}" \
  -I "$fw" -J "$target/build-src" ${extra:+--extra-packages "$extra"} \
  -F "$target/resources.ap_"
