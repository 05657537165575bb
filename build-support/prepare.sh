#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml): unpacks the AARs, links the app's resources with theirs
# through Debian's aapt, compiles the R classes, and gathers the sources that left-out.txt doesn't name.
# usage: prepare.sh MAIN_AARS TEST_AARS   (':'-separated paths, from maven-dependency-plugin)
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/aars" "$target/classes" "$target/test-classes"

# unpack one AAR once; its classes go to the class folder given
unpack() {
  local aar=$1 classes=$2 dir=$target/aars/$(basename "$1" .aar)
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    # aapt v1 takes neither <id name=".."/> nor a format on an android: attribute
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
        's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g; s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g' {} +
    fi
    touch "$dir/.unpacked"
  fi
  if [ ! -f "$classes/.$(basename "$dir")" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$classes" && jar xf "$jar")
    done
    rm -rf "$classes/META-INF/MANIFEST.MF"
    touch "$classes/.$(basename "$dir")"
  fi
}

res_args=(); packages=()
IFS=: read -ra main_aars <<< "${1:-}"
for aar in "${main_aars[@]}"; do
  [ -n "$aar" ] || continue
  unpack "$aar" "$target/classes"
  dir=$target/aars/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
IFS=: read -ra test_aars <<< "${2:-}"
for aar in "${test_aars[@]}"; do
  [ -n "$aar" ] || continue
  case ":${1:-}:" in *":$aar:"*) continue ;; esac
  unpack "$aar" "$target/test-classes"
done

# resources: one table for the app and the libraries, R for every package
rm -rf "$target/generated-r"; mkdir -p "$target/generated-r"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^dralalio\.launcher$' | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" -F "$target/resources.ap_" -J "$target/generated-r" \
  ${extra:+--extra-packages "$extra"}
find "$target/generated-r" -name R.java > "$target/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$target/classes" @"$target/r-sources.txt"
# R's ids are constants that javac copies into each class: when they change, compile everything again
r_sum=$(cat $(cat "$target/r-sources.txt") | sha1sum)
[ "$r_sum" = "$(cat "$target/r.sum" 2>/dev/null)" ] || rm -rf "$target/maven-status"
echo "$r_sum" > "$target/r.sum"
mkdir -p "$target/test-classes/com/android/tools"
echo "android_resource_apk=$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"

# sources: every .kt/.java file of src/main/java and stubs/ that left-out.txt doesn't name
rm -rf "$target/src-main"; mkdir -p "$target/src-main"
touch "$base/left-out.txt"
grep -v '^#' "$base/left-out.txt" | sed 's/[[:space:]]*$//' | grep . | sort -u > "$target/left-out.sorted" || true
for root in src/main/java stubs; do
  [ -d "$base/$root" ] || continue
  (cd "$base" && find "$root" -type f \( -name '*.kt' -o -name '*.java' \) | sort) \
    | comm -23 - "$target/left-out.sorted" | sed "s|^$root/||" \
    | (cd "$base/$root" && xargs -r cp -l --parents -t "$target/src-main")
done
