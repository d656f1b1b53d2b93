#!/usr/bin/env bash
# Build step run by Maven before compiling: unpacks the Android libraries (AARs) that Maven copied
# to target/aar, puts their classes in target/classes, has aapt make R for the app and for each
# library package and the resource APK that Robolectric loads, and makes the backend stand-in's
# TLS keystore (README.md, "Stand-ins").
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/generated-sources/r
res=(); pkgs=()
for aar in $t/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d $t/classes -x "META-INF/*" 2>/dev/null
  [ -d "$d/res" ] || continue
  # aapt v1 refuses <id name="x"/>
  find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"[^/]*/>#<item type="id" name="\1"/>#g' {} +
  res+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # androidx.cardview's R is in the app's sources
  [ "$pkg" = androidx.cardview ] || pkgs+=("$pkg")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/fga.ap_
if [ ! -f $t/stubs.p12 ]; then
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -storetype PKCS12 \
    -keystore $t/stubs.p12 -storepass stubpass -keypass stubpass -dname CN=api.events-app.example \
    -ext SAN=dns:api.events-app.example,dns:api.festival.example,dns:api.events.example 2>/dev/null
fi
