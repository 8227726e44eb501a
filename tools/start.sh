#!/usr/bin/env bash
# The start: builds the app, starts the local API server (stubs.apiserver) and runs the app under
# Robolectric from its launcher activity (stubs/device/DeviceRunner, the device's stand-in), then plays
# the given file of typed commands, printing each shown screen's text and saving a PNG of it to
# target/device/. Usage: tools/start.sh [commands file]   (see stubs/device/example.txt)
set -euo pipefail
cd "$(dirname "$0")/.."
script="${1:-stubs/device/example.txt}"
mkdir -p target/device
# (the build's own chatter - aapt, unzip - is left out of what is shown)
mvn -B -q -pl app -am test -Dtest=DeviceRunner -Dsurefire.failIfNoSpecifiedTests=false \
  -Dsurefire.printSummary=false -DtrimStackTrace=false \
  -Ddevice.script="$(realpath "$script")" -Ddevice.out="$PWD/target/device" 2>&1 \
  | grep -v -e 'caution: ' -e '^+ aapt ' -e '^aar-classes: ' -e 'grep: command not found' -e 'A resource failed to call close' -e '^\[Robolectric\] WARN: Android SDK 3[67]'
exit "${PIPESTATUS[0]}"
