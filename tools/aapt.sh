#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied
# into target/aars, puts their classes on the class path (target/classes), makes their resources
# readable by Debian's aapt v1, then generates R for the app and for every library package with
# resources and packages the resources and assets for Robolectric.
# Usage: tools/aapt.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/.."
FW=$1
T=target
rm -rf $T/generated-sources/r && mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
if [ ! -f $T/aar/pkgs.txt ]; then
rm -rf $T/aar && mkdir -p $T/aar
aapt dump resources "$FW" | sed -n 's/.*spec resource 0x01010[0-9a-f]* android:attr\/\([A-Za-z_]*\):.*/\1/p' | sort -u > $T/framework-attrs.txt

pkgs=
for aar in $T/aars/*.aar; do
  d=$T/aar/$(basename "$aar" .aar)
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
      s/<attr format="[^"]*"\s+(name="android:[^"]+")/<attr $1/g;
      s/"\@id\//"\@+id\//g if $ARGV =~ m{/layout[^/]*/};'
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ "$p" != androidx.lifecycle.viewmodel.savedstate ] && pkgs="${pkgs:+$pkgs:}$p"
  fi
done

# android: attributes newer than the framework apk (API 29) become local attributes android_<name>.
grep -rhoP '(?<=name="android:)[A-Za-z_]+(?=")|(?<=\sandroid:)[A-Za-z_]+(?==)' $T/aar/*/res | sort -u | comm -23 - $T/framework-attrs.txt > $T/unknown-attrs.txt || true
if [ -s $T/unknown-attrs.txt ]; then
  mkdir -p $T/aar/_compat/res/values
  { echo '<resources>'; sed 's/.*/<attr name="android_&" format="reference|string|color|dimension|boolean|integer|float|fraction"\/>/' $T/unknown-attrs.txt; echo '</resources>'; } > $T/aar/_compat/res/values/attrs.xml
  expr=$(paste -sd'|' $T/unknown-attrs.txt)
  find $T/aar/*/res -name '*.xml' ! -path '*/_compat/*' -print0 | xargs -0 -r perl -pi -e "s/(name=\"|\\s)android:($expr)(?=[\"=])/\$1android_\$2/g"
fi
echo "$pkgs" > $T/aar/pkgs.txt
fi
pkgs=$(cat $T/aar/pkgs.txt)
resdirs=()
for d in $T/aar/*/res; do resdirs+=(-S "$d"); done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${resdirs[@]}" -A src/main/assets -J $T/generated-sources/r \
  --extra-packages "$pkgs" -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.garsatix.disorders
PROPS
