#!/bin/bash
# mvn generate-sources: the AARs' classes onto the class path; R and the apk from aapt.
set -e
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $framework ] || { apt-get update -qq && apt-get install -y -qq aapt android-framework-res; }
command -v node >/dev/null || apt-get install -y -qq nodejs
rm -rf target/aar target/gen && mkdir -p target/aar target/gen
res=() packages=()
for aar in $(tr : ' ' < target/aars); do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d target/classes
  [ ! -d "$dir/res" ] || res+=(-S "$dir/res")
  [ ! -s "$dir/R.txt" ] || packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
aapt package -fm --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I $framework \
  -J target/gen -F target/app.apk --extra-packages "$(IFS=:; echo "${packages[*]}")"
javac -nowarn -d target/classes $(find target/gen -name R.java)
