#!/usr/bin/env bash
# Builds the app and runs every test: installs and starts the chat-server stand-in on this machine's
# loopback, runs `mvn test`, then stops the server. Usage: scripts/test.sh [extra mvn arguments]
set -euo pipefail
cd "$(dirname "$0")/.."
export CHAT_SERVER_PORT="${CHAT_SERVER_PORT:-3990}"
export CHAT_SERVER_URL="${CHAT_SERVER_URL:-http://127.0.0.1:$CHAT_SERVER_PORT}"
server=stubs/chat-server
if [ -f "$server/package.json" ]; then
  (cd "$server" && npm ci --silent --no-audit --no-fund)
  mkdir -p target
  node "$server/server.js" > target/chat-server.log 2>&1 &
  pid=$!
  trap 'kill $pid 2>/dev/null || true' EXIT
  for _ in $(seq 100); do (exec 3<>"/dev/tcp/127.0.0.1/$CHAT_SERVER_PORT") 2>/dev/null && break; sleep 0.1; done
fi
MAVEN_OPTS="${MAVEN_OPTS:-} -Xmx6g" mvn -B test "$@"
