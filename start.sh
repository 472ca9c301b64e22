#!/usr/bin/env bash
# Starts the app: the ad-info stand-in on this machine, then HomeActivity under Robolectric,
# pointed at it, and prints what the home screen shows. LANG_CHOICE=fa|en saves a language first.
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-8089}
java stubs/ad-info/AdInfoServer.java "$port" stubs/ad-info &
server=$!
trap 'kill $server' EXIT
for _ in $(seq 50); do (echo > /dev/tcp/127.0.0.1/"$port") 2>/dev/null && break; sleep 0.2; done
mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dad.info.url="http://127.0.0.1:$port/" -Dlang="${LANG_CHOICE:-}"
