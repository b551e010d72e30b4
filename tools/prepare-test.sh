#!/usr/bin/env bash
# Run by Maven at generate-test-sources: the classes of the AARs that only tests use (those not
# already unpacked for the app by prepare.sh) go to target/test-classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/test-classes
for aar in $T/aar-test-files/*.aar; do
  name=$(basename "$aar")
  [ -f "$T/aar-files/$name" ] && continue
  [ -f "$T/test-classes/.aar-${name%.aar}" ] && continue
  tmp=$(mktemp -d)
  unzip -qo "$aar" classes.jar -d "$tmp" 2>/dev/null || true
  [ -f "$tmp/classes.jar" ] && unzip -qo "$tmp/classes.jar" -d $T/test-classes -x 'META-INF/*' 2>/dev/null || true
  rm -rf "$tmp"
  touch "$T/test-classes/.aar-${name%.aar}"
done
