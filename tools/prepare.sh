#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs onto the class path, makes R and the
# resource apk with Debian's aapt, writes Robolectric's test config, and mirrors the sources that are
# not named in excluded-sources.txt (paths from the project's root) into target/included-src.
set -euo pipefail
base=$1; T=$base/target
cd "$base"
mkdir -p "$T"; exec 9>"$T/.prepare.lock"; flock 9  # one at a time
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. AARs: classes into target/classes (test-only AARs into target/test-classes), res rewritten for aapt 1.
unjar() { unzip -qo "$1" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; } # 11: nothing to leave out
unpack() { # aar, classes dir
  local aar=$1 out=$2 n d
  n=$(basename "$aar" .aar); d=$T/aar/$n
  [ -f "$d.done" ] && [ -d "$out" ] && [ "$out/.aars" -nt "$aar" ] && grep -qx "$n" "$out/.aars" && return 0
  rm -rf "$d"; mkdir -p "$d" "$out"
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unjar "$j" "$out"; done
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  touch "$d.done"; echo "$n" >> "$out/.aars"
}
for a in "$T"/aars/*.aar; do [ -f "$a" ] && unpack "$a" "$T/classes"; done
for a in "$T"/test-aars/*.aar; do [ -f "$a" ] && unpack "$a" "$T/test-classes"; done

# 2. R and the resource apk, when res, assets, manifest, pom or an AAR changed.
apk=$T/resources.ap_
stamp=$(find src/main/res src/main/assets src/main/AndroidManifest.xml pom.xml "$T"/aars -newer "$apk" 2>/dev/null | head -1 || true)
if [ ! -f "$apk" ] || [ -n "$stamp" ]; then
  find src/main/res -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  args=(); pkgs=()
  for d in "$T"/aar/*/; do
    case $d in */com.android.support.*) continue;; esac  # classes only, for the refresh kernel
    [ -d "$d/res" ] && args+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
  extra=$(printf '%s\n' "${pkgs[@]}" com.garrovo.my2c2psdk | sort -u | paste -sd: -)
  assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${args[@]}" "${assets[@]}" --extra-packages "$extra" \
    -J "$T/generated-sources/r" -F "$apk"
fi

# 3. Robolectric reads this file from the test class path.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=com.lannenix.lannenix
CFG

# 4. The sources that compile: src/main/java and stubs/, less those named in excluded-sources.txt.
[ "${PREPARE_SOURCES:-1}" = 1 ] || exit 0
rm -rf "$T/included-src"; mkdir -p "$T/included-src"
for root in src/main/java stubs; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' \
    | { grep -vxF -f <(sed -n "s#^$root/##p" "$base/excluded-sources.txt") || true; } \
    | xargs -r -d '\n' cp -l --parents -t "$T/included-src")
done
