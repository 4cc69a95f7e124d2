#!/usr/bin/env bash
# Starts the app in its host, Robolectric: bash start.sh [screen]
cd "$(dirname "$0")" || exit 1
mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -Dstart.screen="${1:-}"
