#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies that
# dependency:copy-dependencies left in <build>/aars/<scope>/, puts their classes on the
# class path (test-scoped ones on the test class path) and runs aapt over the app's
# manifest and resources plus every AAR's resources, writing the R classes and
# <build>/resources.ap_ (read by Robolectric).
set -euo pipefail
build=$1
framework=$2
root=$(cd "$(dirname "$0")" && pwd)
unpacked=$build/aar
mkdir -p "$unpacked" "$build/classes" "$build/test-classes" "$build/generated-sources/r"

res_args=()
packages=()
for scope_dir in "$build"/aars/*/; do
  scope=$(basename "$scope_dir")
  dest=$build/classes
  [ "$scope" = test ] && dest=$build/test-classes
  for aar in "$scope_dir"*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$unpacked/$name
    if [ ! -d "$dir" ]; then
      unzip -qo "$aar" -d "$dir"
      # aapt v1 does not read aapt2's <id name="x"/> form
      find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    fi
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest" -x 'META-INF/*' 2>/dev/null
    for lib in "$dir"/libs/*.jar; do
      [ -e "$lib" ] && unzip -qo "$lib" -d "$dest" -x 'META-INF/*' 2>/dev/null
    done
    [ "$scope" = test ] && continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
    fi
    pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ] && [ -f "$dir/classes.jar" ] && unzip -l "$dir/classes.jar" >/dev/null 2>&1 \
        && grep -aq "${pkg//.//}/R\\$" <(unzip -p "$dir/classes.jar"); then
      packages+=("$pkg")
    fi
  done
done

packages+=(com.soldador.sdk.overseas com.soldador.sdk com.soldador.module.login.impl com.soldador.module.pay.app.g.impl)
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
app_res=()
[ -d "$root/src/main/res" ] && app_res=(-S "$root/src/main/res")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${app_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -J "$build/generated-sources/r" -F "$build/resources.ap_" \
  --extra-packages "$extra"
