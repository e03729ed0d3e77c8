#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): puts the unpacked AARs' classes
# on the class path, makes R for the app and for every R package that the code or a library names,
# packages the resources, and writes Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")" && pwd)
target=${1:-$base/target}
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen" "$base/src/main/assets"

# each AAR (copied by maven-dependency-plugin) into a folder of its own, its classes beside ours
unpack() { # folder of .aar files, classes folder
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    dir=${aar%.aar}
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; unzip -qo "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
      # aapt 1 knows <item type="id">, not the newer <id> tag
      # and links against Android 10: android:lStar (Android 12) goes; R keeps its name (below)
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
          -e 's/<id name=/<item type="id" name=/g' -e '/<attr name="android:lStar"\/>/d' {} +
      fi
    fi
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*' >/dev/null 2>&1 || true
  done
}
# every build starts from no compiled classes, so that none is left from a file now left out
rm -rf "$target/classes"; mkdir -p "$target/classes"
unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/test-classes"

res=()
packages=()
for dir in "$target"/aar/*/; do
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1))
done
# R packages that the code names, less those whose R class stands in the tree
packages+=($( { grep -rhoE '^import [a-z][a-zA-Z0-9_.]*\.R(\.[a-z]+)?;|[a-z][a-zA-Z0-9_]*(\.[a-z][a-zA-Z0-9_]*)+\.R\.[a-z]+\.' \
  "$base/src/main/java" "$base/stubs" 2>/dev/null || true; } | sed -E 's/^import //; s/\.R(\.[a-z]+)?;$//; s/\.R\.[a-z]+\.$//' | sort -u))
# and the packages of files that use R unqualified and import none
for f in $(grep -rlE '(^|[^.A-Za-z0-9_])R\.(id|layout|string|drawable|color|mipmap|style|styleable|anim)\.' "$base/src/main/java"); do
  grep -qE '^import [a-zA-Z0-9_.]*\.R(\.[a-z]+)?;' "$f" || packages+=($(sed -n 's/^package \([a-zA-Z0-9_.]*\);.*/\1/p' "$f" | head -1))
done
extra=()
for p in "${packages[@]}"; do
  case "$p" in android|com.scan.forestscan) continue ;; esac
  [ -f "$base/src/main/java/${p//.//}/R.java" ] && continue
  extra+=("$p")
done
extra=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd:)

rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$gen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F "$target/resources.ap_"

# the app's R class imported under another name (import a.b.N; ... N.layout.x): a copy named N
grep -rlE '\b[A-Za-z0-9_]+\.(layout|id|string|color|drawable|mipmap|style|styleable|anim)\.' "$base/src/main/java" |
  xargs grep -hoE '^import [a-z][a-zA-Z0-9_.]*\.[a-z][a-zA-Z0-9_]*;' | sort -u | sed -E 's/^import //; s/;$//' |
  while read -r cls; do
    pkg=${cls%.*}; name=${cls##*.}
    [ -f "$base/src/main/java/${cls//.//}.java" ] && continue
    grep -rqE "^import ${cls//./\\.};" "$base/src/main/java" && grep -rqE "\b$name\.(layout|id|string|color)\." "$base/src/main/java" || continue
    mkdir -p "$gen/${pkg//.//}"
    sed -e "s/^package com\.scan\.forestscan;/package $pkg;/" -e "s/public final class R {/public final class $name {/" \
      "$gen/com/scan/forestscan/R.java" > "$gen/${pkg//.//}/$name.java"
  done

# aapt's javadoc makes most of R's size: drop it
find "$gen" -name R.java -print0 | xargs -0 perl -0pi -e 's#\s*/\*\*.*?\*/##gs' 
# core reads ColorStateListItem_android_lStar; its own lStar stands for it
find "$gen" -name R.java -exec sed -i -E \
  's/^(\s*)public static( final)? int ColorStateListItem_lStar\s*=\s*([0-9]+);/&\n\1public static\2 int ColorStateListItem_android_lStar = \3;/' {} +

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.scan.forestscan
EOF
