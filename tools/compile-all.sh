#!/usr/bin/env bash
# Compiles every file of the first commit with the app pom's excludes list set aside (profile "all")
# and prints javac's and kotlinc's errors grouped per file, most errors first.
# Usage: tools/compile-all.sh [path filter, e.g. Fragment/Login]   (run from the project's root)
set -uo pipefail
cd "$(dirname "$0")/.."
log=$(mktemp); trap 'rm -f "$log"' EXIT
mvn -B -q -Pall test-compile >"$log" 2>&1
# each error once, as "file:line: message" (maven prints javac's errors twice)
grep -E '^\[ERROR\] /.*\.(java|kt)(:\[| )' "$log" \
  | sed -E 's#^\[ERROR\] ([^:]*)(:\[|: \()([0-9]+),[0-9]+[])] ?#\1:\3: #' \
  | sed "s#^$PWD/##" | sort -u -t: -k1,1 -k2,2n -k3 >"$log.err"
if [ -n "${1:-}" ]; then grep -F "$1" "$log.err" >"$log.f" || true; mv "$log.f" "$log.err"; fi
if [ ! -s "$log.err" ]; then
  if grep -q 'BUILD FAILURE\|\[ERROR\]' "$log"; then grep '\[ERROR\]' "$log" | head -20; exit 1; fi
  echo "no errors${1:+ in $1}"; exit 0
fi
echo "== errors per file =="
cut -d: -f1 "$log.err" | uniq -c | sort -rn
echo
echo "== errors =="
cat "$log.err"
rm -f "$log.err"
exit 1
