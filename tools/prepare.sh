#!/usr/bin/env bash
# Run by Maven at generate-sources (pom.xml, execution "prepare").
# 1. Unpacks the AARs that maven-dependency-plugin copied to target/aar-files: their classes go to
#    target/classes, their resources (with the edits aapt 1 needs) to target/aar/<name>/res.
# 2. Packages the app's resources with Debian's aapt against framework-res, pinning the ids of the
#    hand-kept R files (tools/ResIds.java), and fails when aapt's ids differ from them. The library
#    R classes go to target/generated-sources/r; the app's own R files stay the hand-kept ones.
# 3. Copies src/main/java to target/src-main, leaving out the files listed in the pom.
# Usage: prepare.sh <framework-res.apk> <excluded files, whitespace separated>
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=$1
EXCLUDED=${2:-}
T=target
mkdir -p $T/classes $T/aar $T/generated-sources/r $T/res-pins/values

# 1. AARs
extra_packages=()
aar_res=()
for aar in $T/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt 1 reads neither <id name="x"/> nor format= on a re-used android: attr.
      find "$dir/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g'
    fi
    touch "$dir/.done"
  fi
  if [ ! -f "$T/classes/.aar-$name" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      # Kotlin finds top-level functions of a library through its META-INF/*.kotlin_module.
      [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d $T/classes && { unzip -qo "$jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; }
    done
    touch "$T/classes/.aar-$name"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aar_res+=(-S "$dir/res")
    extra_packages+=("$pkg")
  fi
done

# Forward @id references in library layouts that no values file declares.
ids=$T/aar-ids/res/values; mkdir -p $ids
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@id/[A-Za-z0-9_]+' $T/aar/*/res/layout* 2>/dev/null | sed 's#@id/##' | sort -u |
    while read -r id; do echo "<item type=\"id\" name=\"$id\"/>"; done
  echo '</resources>'
} > $ids/ids.xml

# 2. Resources
APP_RES=(-S src/main/res)
[ -d stubs/res ] && APP_RES+=(-S stubs/res)
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
RFILES=(src/main/java/com/quatato/xmini/R.java src/main/java/com/quatato/libcom/R.java
        src/main/java/com/quatato/picturelib/R.java src/main/java/org/android/agoo/vivo/R.java)
pkgs=$(printf '%s\n' "${extra_packages[@]}" androidx.databinding.library | sort -u | paste -sd: -)
run_aapt() { # <symbols dir> <extra -S ...>
  local sym=$1; shift
  rm -rf "$sym"; mkdir -p "$sym/gen"
  aapt package -f --auto-add-overlay --no-version-vectors --min-sdk-version 21 --target-sdk-version 34 \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "$@" "${APP_RES[@]}" "${aar_res[@]}" -S $T/aar-ids/res \
    "${ASSETS[@]}" --extra-packages "$pkgs" -m -J "$sym/gen" --output-text-symbols "$sym" \
    -F $T/resources.ap_
}
# First pass: which resources exist. Then pin those the hand-kept R files name, and package again.
rm -rf $T/res-pins; mkdir -p $T/res-pins/values
run_aapt $T/aapt-pass1
grep -rhoE '<style name="[^"]+"' src/main/res $(ls -d stubs/res 2>/dev/null) $T/aar/*/res 2>/dev/null | sed -E 's/.*name="([^"]+)"/\1/' | sort -u \
  > $T/style-names.txt || true
java tools/ResIds.java pin $T/aapt-pass1/R.txt $T/res-pins/values/public.xml "${RFILES[@]}"
run_aapt $T/aapt -S $T/res-pins
java tools/ResIds.java check $T/aapt/R.txt "${RFILES[@]}"
# The library R classes are compiled; the app's packages keep their hand-kept R files.
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
cp -r $T/aapt/gen/. $T/generated-sources/r/
rm -rf $T/generated-sources/r/com/quatato/xmini/R.java
cp src/main/AndroidManifest.xml $T/AndroidManifest.xml

# 3. Sources that compile
rm -rf $T/src-main; mkdir -p $T/src-main
cp -r src/main/java/. $T/src-main/
for f in $EXCLUDED; do  # paths or globs ("$$" in a file name reads "$" after Maven: write "*")
  matches=$(cd $T/src-main && compgen -G "$f" || true)
  [ -n "$matches" ] || { echo "prepare.sh: excluded file not found: $f" >&2; exit 1; }
  (cd $T/src-main && rm -f $f)
done
