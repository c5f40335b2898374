#!/usr/bin/env bash
set -euo pipefail
rm -rf target/aar && mkdir -p target/aar target/r
res=(-S src/main/res) && pacotes=()
for aar in target/aars/*.aar; do
  d=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  unzip -qo "$d/classes.jar" -d target/classes
  [ ! -d "$d/res" ] || res+=(-S "$d/res")
  [ ! -f "$d/res/values/values.xml" ] || sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#' "$d/res/values/values.xml"
  pacotes+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" --extra-packages "$(IFS=:; echo "${pacotes[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/app.apk
