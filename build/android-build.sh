#!/usr/bin/env bash
# The Android part of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. copies the sources that build (src/main/java less the pom's excluded.sources list, and stubs/) to
#     target/included-sources,
#  2. unpacks every AAR that maven-dependency-plugin copied to target/aar: its classes onto the class path
#     (a fresh target/classes), its res/ for aapt2,
#  3. runs aapt2 over src/main/res and every AAR's res against the framework resources: R for the app and for each
#     AAR package into target/generated-sources/r, the resource apk target/resources.ap_,
#  4. writes the test config that Robolectric's binary resource mode reads.
# Arguments: <target dir> <framework-res.apk> <excluded sources, whitespace separated>
set -euo pipefail
target=$1 framework=$2 excluded=${3:-}
base=$(cd "$(dirname "$0")/.." && pwd)
cd "$base"

# 1. sources
included=$target/included-sources
rm -rf "$included"; mkdir -p "$included"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||') | sort > "$target/all-sources.txt"
printf '%s\n' $excluded | sed '/^$/d' | sort > "$target/excluded-sources.txt"
while read -r dir; do  # an entry that ends with / names the files right in that folder
  awk -v d="$dir" 'index($0, d) == 1 && index(substr($0, length(d) + 1), "/") == 0' "$target/all-sources.txt"
done < <(grep '/$' "$target/excluded-sources.txt" || true) > "$target/excluded-dirs.txt"
sort -u "$target/excluded-sources.txt" "$target/excluded-dirs.txt" | comm -23 "$target/all-sources.txt" - > "$target/included-sources.txt"
(cd src/main/java && xargs -a "$target/included-sources.txt" -d "\n" cp --parents -t "$included")
# the stand-ins for what can't be had (stubs/) compile with the app
[ -d stubs ] && (cd stubs && find . -type f \( -name '*.java' -o -name '*.kt' \) -print0 | xargs -0 -r cp --parents -t "$included")

# 2. AARs
aapt2=/usr/lib/android-sdk/build-tools/debian/aapt2   # from Debian's package aapt
unpacked=$target/aar-unpacked
[ -d "$target/aar-classes" ] || rm -rf "$unpacked"   # unpacked before the libraries' classes had their own folder
mkdir -p "$unpacked" "$target/aar-classes"
res_args=() packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$target/aar-classes" -x 'module-info.class' 2>/dev/null || true
    done
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && "$aapt2" compile --dir "$dir/res" -o "$dir/res.zip"
    touch "$dir/.done"
  fi
  [ -f "$dir/res.zip" ] && res_args+=(-R "$dir/res.zip")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# the class path starts with the libraries' classes alone, so that no class of a left-out source stays behind
rm -rf "$target/classes"; cp -al "$target/aar-classes" "$target/classes"

# 3. resources
gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -f "$target/app-res.zip"
"$aapt2" compile --dir src/main/res -o "$target/app-res.zip"
# the libraries are overlaid in turn, the app's own resources last, so that they win
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
"$aapt2" link --auto-add-overlay --no-version-vectors "${assets[@]}" \
  --manifest src/main/AndroidManifest.xml "${res_args[@]}" -R "$target/app-res.zip" \
  --extra-packages "$extra" -I "$framework" --java "$gen" -o "$target/resources.ap_"

# 4. Robolectric's test config
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=de.brirevio.radioapp
PROPS
