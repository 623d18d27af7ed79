#!/bin/sh
# Unzips each AAR that Maven copied (initialize phase) and puts its classes on the class path:
# main AARs into target/classes, test-only ones into target/test-classes.
set -e
T="$1"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
unpack() { # $1 aar file, $2 classes dest
  name=$(basename "$1" .aar); d="$T/aars/$name"
  if [ ! -f "$d/.done" ] || [ "$1" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$1" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      rc=0; unzip -qo "$j" -x "META-INF/*" -d "$2" 2>/dev/null || rc=$?
      [ "$rc" -eq 0 ] || [ "$rc" -eq 11 ] || exit "$rc"   # 11: the jar holds only META-INF
    done
    touch "$d/.done"
  fi
}
for a in "$T"/aar-main/*.aar; do [ -f "$a" ] && unpack "$a" "$T/classes"; done
for a in "$T"/aar-test/*.aar; do
  [ -f "$a" ] || continue; [ -f "$T/aar-main/$(basename "$a")" ] && continue
  unpack "$a" "$T/test-classes"
done
