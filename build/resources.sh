#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars and
# target/test-aars, puts their classes on the class path (target/classes, target/test-classes) and
# links the app's and the libraries' resources with Debian's aapt2 into target/resources.ap_.
# The committed R.java stays the app's R class: only the library packages get a generated R.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/flat $T/generated-sources/r
mkdir -p $T/flat $T/classes $T/test-classes $T/generated-sources/r
libs=() packages=()
for scope in aars:classes test-aars:test-classes; do
  for aar in $T/${scope%%:*}/*.aar; do
    [ -e "$aar" ] || continue
    dir=$T/aar/$(basename "$aar" .aar)
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d $T/${scope#*:}
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$dir.flata"
      libs+=("$dir.flata")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
  done
done
aapt2 compile --dir src/main/res -o $T/flat/app.flata
aapt2 link --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml -o $T/resources.ap_ --java $T/generated-sources/r \
  --custom-package "${packages[0]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  "${libs[@]}" -R $T/flat/app.flata
