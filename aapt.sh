#!/bin/sh
# Unpacks the AAR dependencies that Maven copied to target/aar and generates R with aapt.
# Test-only AARs (androidx.test) stay out of target/classes; surefire adds the monitor's classes.jar.
set -e
T=target
S="-S src/main/res"; P=""
for f in $T/aar/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p "$T/aar/$n"
  unzip -o -q "$f" classes.jar 'res/*' AndroidManifest.xml -d "$T/aar/$n" 2>/dev/null || true
  case "$n" in androidx.*) continue;; esac
  [ -f "$T/aar/$n/classes.jar" ] && unzip -o -q "$T/aar/$n/classes.jar" -d "$T/classes"
  if [ -d "$T/aar/$n/res" ] && [ -n "$(ls -A $T/aar/$n/res)" ]; then
    S="$S -S $T/aar/$n/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar/$n/AndroidManifest.xml" | head -1)"
  fi
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -A src/main/assets $S \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ \
  --extra-packages com.kwad.devTools:com.ls.apph5$P
