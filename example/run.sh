#!/bin/sh
# The README's example: builds the app and the test class path (Maven reads no input: < /dev/null),
# then runs example/AppRun.kt in a JVM of its own, so that typed commands reach it. Its arguments
# (-D settings such as -Dgovchat.server.url=http://127.0.0.1:8080) go to that JVM; a first argument
# --no-build skips the build (a second example beside a running one).
set -e
cd "$(dirname "$0")/.."
if [ "$1" = "--no-build" ]; then shift; else
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/example-cp.txt -Dmdep.includeScope=test < /dev/null
fi
exec java -Drobolectric.usePreinstrumentedJars=false "$@" \
  -cp "target/test-classes:target/classes:$(cat target/example-cp.txt)" example.AppRunKt
