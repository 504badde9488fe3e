#!/usr/bin/env bash
# Compiles app + AAR resources with Debian's aapt (v1) against framework-res.apk (API 29).
#  - R.java is generated for every library package only (the app keeps its hand-written R.java);
#  - the app's resources are pinned at the ids of the hand-written R.java through a generated
#    public.xml (pass 1 lists what exists, pass 2 builds with the pins);
#  - target/resources.ap_ is the resource apk Robolectric loads.
set -euo pipefail
cd "${1:-.}"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
APP_RES=src/main/res
APP_R=${APP_R:-$(grep -rl --include=R.java '^public final class R' src/main/java | head -1)}
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }

# unzip each AAR copied by maven-dependency-plugin into its own folder (once)
mkdir -p "$T/aars"
for f in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$f" .aar)"
  if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    if command -v unzip >/dev/null; then unzip -q -o "$f" -d "$d"; else (cd "$d" && jar xf "$(cd - >/dev/null; readlink -f "$f")"); fi
    touch "$d/.unpacked"
  fi
done

# up to date? (nothing that feeds aapt is newer than the resource apk)
if [ -f "$T/resources.ap_" ] && [ -d "$T/generated-sources/r" ] && [ -z "$(find "$MANIFEST" "$APP_RES" src/main/assets "$APP_R" "$T/aar-files" "$0" "$(dirname "$0")/ResMerge.java" -newer "$T/resources.ap_" 2>/dev/null | head -1)" ]; then
  echo "aapt: resources up to date"; exit 0
fi

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
res_hi=(); res_lo=(); pkgs=()
for d in "$T"/aars/*/; do
  d=${d%/}; m="$d/AndroidManifest.xml"; [ -f "$m" ] || continue
  pkg=$(tr '\n' ' ' < "$m" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  hasres=0; [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && hasres=1
  if [ -s "$d/R.txt" ] || [ $hasres = 1 ]; then
    case " ${pkgs[*]-} " in *" $pkg "*) ;; *) [ "$pkg" != "$app_pkg" ] && pkgs+=("$pkg");; esac
  fi
  # first -S wins: androidx/material/others before the old com.android.support libs
  if [ $hasres = 1 ]; then
    case "$pkg" in android.support.*|android.arch.*) res_lo+=("$d/res");; *) res_hi+=("$d/res");; esac
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
common=(package -f --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FRAMEWORK")

# merge app + library res (first wins) into one dir aapt v1 accepts
JAVA="${JAVA_HOME:+$JAVA_HOME/bin/}java"
rm -rf "$T/merged-res"
"$JAVA" "$(dirname "$0")/ResMerge.java" "$T/merged-res" "$APP_RES" "${res_hi[@]}" "${res_lo[@]}"
MERGED=$T/merged-res

# pass 1: what resources exist (real names, with dots) -> names.txt "type mangled_name real_name"
rm -rf "$T/aapt-pass1"; mkdir -p "$T/aapt-pass1"
aapt "${common[@]}" -S "$MERGED" -F "$T/aapt-pass1/pass1.ap_"
aapt dump resources "$T/aapt-pass1/pass1.ap_" \
  | sed -n "s/^ *spec resource 0x[0-9a-f]* $app_pkg:\([a-z]*\)\/\([^:]*\):.*/\1 \2/p" \
  | awk '{m=$2; gsub(/[.:-]/,"_",m); print $1, m, $2}' | sort -u > "$T/aapt-pass1/names.txt"

# public.xml from the hand-written R.java (only for resources that exist)
awk -v names="$T/aapt-pass1/names.txt" '
  BEGIN { while ((getline l < names) > 0) { split(l, a, " "); real[a[1] " " a[2]] = a[3] } }
  /static final class [a-z]+/ { match($0, /class [a-z]+/); type = substr($0, RSTART+6, RLENGTH-6) }
  /static (final )?int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+) *;/ {
    if (type == "styleable") next
    # aapt v1 aborts ("First type is not attr!") unless attr is type 0x01: attr ids cannot be pinned
    s = $0; sub(/.*static (final )?int /, "", s); split(s, kv, /[ =;]+/); name = kv[1]; v = kv[2]
    if (type == "attr") { printf "not pinned (aapt v1 needs attr as type 0x01): R.attr.%s\n", name > "/dev/stderr"; next }
    id = (v ~ /^0x/) ? tolower(v) : sprintf("0x%08x", v + 0)
    if (substr(id, 5, 2) == "01") { printf "not pinned (type 0x01 is reserved for attr in aapt v1): R.%s.%s\n", type, name > "/dev/stderr"; next }
    if ((type " " name) in real) printf "    <public type=\"%s\" name=\"%s\" id=\"%s\" />\n", type, real[type " " name], id
    else printf "skipped (not a resource here): R.%s.%s\n", type, name > "/dev/stderr"
  }' "$APP_R" > "$T/aapt-pass1/public-body.xml"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat "$T/aapt-pass1/public-body.xml"; echo '</resources>'; } > "$MERGED/values/public.xml"
echo "aapt: pinned $(grep -c '<public' "$MERGED/values/public.xml") ids from $APP_R; R.java for ${#pkgs[@]} library packages"

# pass 2: the real build
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]:1}")
aapt "${common[@]}" -m -J "$T/generated-sources/r" --custom-package "${pkgs[0]}" ${extra:+--extra-packages "$extra"} \
  -S "$MERGED" "${assets[@]}" \
  --output-text-symbols "$T" -F "$T/resources.ap_"
