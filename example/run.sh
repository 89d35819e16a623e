#!/bin/sh
# The README's example: builds the app and the test class path (Maven reads no input: < /dev/null),
# then runs example/AppRun.kt in a JVM of its own, so that typed commands reach it.
set -e
cd "$(dirname "$0")/.."
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/example-cp.txt -Dmdep.includeScope=test < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/example-cp.txt)" example.AppRunKt
