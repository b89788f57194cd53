#!/bin/bash
# Builds the classes and packs the manifest and res, then checks aapt's R and Manifest against ours.
set -e
mkdir -p target/classes target/gen
javac -d target/classes src/main/java/com/fenralin/ca/*.java
aapt package -f -m -J target/gen -M src/main/AndroidManifest.xml -S src/main/res \
    -I /usr/share/android-framework-res/framework-res.apk -F target/ca.ap_
strip() { tr -d ' \t\n' < "$1" | sed -e 's:/\*\([^*]\|\*[^/]\)*\*/::g'; }
passed=0 failed=0
for class in R Manifest; do
    if [ "$(strip target/gen/com/fenralin/ca/$class.java)" = "$(strip src/main/java/com/fenralin/ca/$class.java)" ]; then
        passed=$((passed + 1))
    else
        echo "$class: aapt's $class.java differs from src/main/java"
        failed=$((failed + 1))
    fi
done
echo "$passed passed, $failed failed"
[ "$failed" = 0 ]
