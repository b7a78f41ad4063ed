#!/bin/bash
# Unpacks target/aar-files/{main,test}/*.aar into target/aars/<name>/ (res, manifest, R.txt, classes.jar)
# and extracts the classes into target/classes (main) or target/test-classes (test), where
# javac, kotlinc and surefire all see them.
set -euo pipefail
T=$(cd "$1" && pwd)
for scope in main test; do
  src=$T/aar-files/$scope; [ -d "$src" ] || continue
  if [ $scope = main ]; then out=$T/classes; dir=$T/aars; else out=$T/test-classes; dir=$T/test-aars; fi
  mkdir -p "$out" "$dir"
  for aar in "$src"/*.aar; do
    name=$(basename "$aar" .aar); d=$dir/$name
    if [ -f "$d/.stamp" ] && [ "$d/.stamp" -nt "$aar" ]; then continue; fi
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d" -x 'jni/*' 'proguard.txt' 'lint.jar' 'public.txt' 'annotations.zip' 'META-INF/*'
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'META-INF/*'
      # Kotlin finds top-level functions (core-ktx) through the module files
      [ -f "$j" ] && unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true
    done
    touch "$d/.stamp"
  done
done
echo "unpacked $(ls "$T/aars" | wc -l) main AARs, $(ls "$T/test-aars" 2>/dev/null | wc -l) test AARs"
# Kotlin 1.7 cannot read the Kotlin 1.9 module metadata inside android-all 15: give kotlinc a copy without it
ALL=${2:-}
if [ -n "$ALL" ] && [ ! -f "$T/android-all-kotlinc.jar" ]; then
  cp "$ALL" "$T/android-all-kotlinc.jar.tmp" && zip -q -d "$T/android-all-kotlinc.jar.tmp" 'META-INF/*.kotlin_module' && mv "$T/android-all-kotlinc.jar.tmp" "$T/android-all-kotlinc.jar"
fi
