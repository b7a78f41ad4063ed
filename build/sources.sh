#!/bin/bash
# Links the sources to compile into target/src: src/main/java and stubs/java, less the first-commit
# files listed in build/excluded.txt (those that can't compile yet; the list only shrinks).
set -euo pipefail
B=$(cd "$1" && pwd); OUT=$B/target/src
rm -rf "$OUT"; mkdir -p "$OUT"
for root in src/main/java stubs/java; do
  [ -d "$B/$root" ] || continue
  (cd "$B/$root" && find . -name '*.java' -o -name '*.kt') | sed 's|^\./||' | while read -r f; do
    grep -qxF "src/main/java/$f" "$B/build/excluded.txt" 2>/dev/null && continue
    mkdir -p "$OUT/$(dirname "$f")"; ln "$B/$root/$f" "$OUT/$f"
  done
done
echo "sources: $(find "$OUT" -type f | wc -l) files, $(grep -c . "$B/build/excluded.txt" 2>/dev/null || echo 0) left out"
