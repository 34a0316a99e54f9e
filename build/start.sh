#!/usr/bin/env bash
# Starts the app under Robolectric as Android would (README, "Start"): the manifest's application,
# then the activity that the launcher intent names, with the API's base URL pointed at the API
# stand-in (stubs/server) on 127.0.0.1. It lets the main looper run, writes a PNG of the window and
# prints the texts on screen.
#   bash build/start.sh [PNG path]        (default: <build folder>/start.png)
# BUILD_DIR (default target) and SOURCES_LISTS (default: every list) choose the build, as -Dbuild.dir
# and -Dsources.lists do; further mvn options go in MVN_ARGS (e.g. MVN_ARGS=-o).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
BUILD_DIR="${BUILD_DIR:-target}"
PNG="$(realpath -m "${1:-$BUILD_DIR/start.png}")"
mvn -B -ntp -q ${MVN_ARGS:-} test -Dbuild.dir="$BUILD_DIR" -Dsources.lists="${SOURCES_LISTS:-}" \
  -Dtests.only=ir/cyvimex/app/start -Dtest=StartRun -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.run=true -Dstart.png="$PNG" | grep -v '^\[INFO\]' || true
[ -f "$PNG" ] || { echo "start failed: no PNG written (see the output above)" >&2; exit 1; }
echo "PNG: $PNG"
