#!/usr/bin/env bash
# Compiles the whole tree with nothing left out and counts the compiler's errors by file, as far
# as the compiler gets (Kotlin first; javac only once Kotlin compiles).
cd "$(dirname "$0")/.." && mkdir -p target
mvn -B -Pwhole -DskipTests -Dmaven.test.skip=true compile > target/whole.log 2>&1
status=$?
grep -E '^\[ERROR\] /[^ ]+\.(kt|java)' target/whole.log | sed -E 's#^\[ERROR\] ##; s#.*/target/build-src/#src/main/java/#; s#[:\[].*##' | sort | uniq -c | sort -rn
echo "whole-tree compile exit status: $status (log: target/whole.log)"
