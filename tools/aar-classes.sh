#!/usr/bin/env bash
# Usage: aar-classes.sh <dir of main AARs> <dir of all AARs> <classes dir> <test-classes dir>
# Puts the classes.jar (+ libs/*.jar) content of each AAR in <dir of main AARs> into <classes dir>,
# and of each AAR only in <dir of all AARs> (test-only, e.g. androidx.test:monitor) into <test-classes dir>.
set -euo pipefail
MAIN="$1"; ALL="$2"; CLASSES="$3"; TEST_CLASSES="$4"
command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }
tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
merge() { # <aar> <dest dir>
  local aar="$1" dest="$2" d j
  d="$tmp/$(basename "$aar" .aar)"; mkdir -p "$d"
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' -d "$d" 2>/dev/null || [ $? -eq 11 ]   # 11 = a pattern matched nothing
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # keep META-INF/*.kotlin_module (kotlinc needs them); drop manifests, signatures, module-info
    unzip -qqo "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' -d "$dest" || [ $? -eq 11 ]
  done
}
mkdir -p "$CLASSES" "$TEST_CLASSES"
n=0; m=0
for a in "$MAIN"/*.aar; do [ -f "$a" ] || continue; merge "$a" "$CLASSES"; n=$((n+1)); done
for a in "$ALL"/*.aar; do
  [ -f "$a" ] || continue
  [ -f "$MAIN/$(basename "$a")" ] && continue
  merge "$a" "$TEST_CLASSES"; m=$((m+1))
done
echo "aar-classes: $n AARs -> $CLASSES, $m test-only AARs -> $TEST_CLASSES"
