#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml):
#   android-prepare.sh BASEDIR TARGETDIR CLASSESDIR EXTRA_APP_R_PACKAGES(colon-separated, may be empty) PARTS
# PARTS  : the parts of src/main/java in the build (pom property android.parts), white-space separated
#          paths under src/main/java (a folder or a file); "!path" leaves a folder or file out.
#          They are linked into TARGETDIR/parts-src, the source root of kotlinc and javac.
# Inputs : TARGETDIR/android/aar-files/*.aar   (copied by maven-dependency-plugin:copy in initialize)
#          BASEDIR/src/main/AndroidManifest.xml, BASEDIR/src/main/res, [BASEDIR/src/main/assets]
# Outputs: CLASSESDIR (= target/classes): classes.jar + libs/*.jar of every AAR, unzipped there.
#          target/classes heads the compile and test class paths of kotlinc, javac and surefire, so the
#          AAR classes need no <dependency>. (A system-scope dependency on a file made during the build
#          cannot work: Maven 3 resolves the union of all scopes the build plan needs before the first
#          mojo of the project runs, so the file must exist before `mvn` starts.)
#          TARGETDIR/generated-sources/r/**/R.java (app package, extra app packages, every library package)
#          TARGETDIR/android/resources.ap_        (aapt resource apk for Robolectric binary resources)
#          TARGETDIR/android/test-config/com/android/tools/test_config.properties
# Needs  : aapt + android-framework-res (Debian), unzip, perl.
set -euo pipefail

BASE=$(cd "$1" && pwd)
T=$2
CLASSES=$3
EXTRA_APP_PKGS=${4:-}
PARTS=${5:-}
W=$T/android
AAPT=${AAPT:-aapt}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
GEN=$T/generated-sources/r

for tool in "$AAPT" unzip perl; do
  command -v "$tool" >/dev/null || { echo "android-prepare: '$tool' not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FW" ] || { echo "android-prepare: $FW missing (apt-get install android-framework-res)" >&2; exit 1; }

# ---- 0. the parts in the build: link them into target/parts-src (every run; cheap) -----------
SRC=$BASE/src/main/java
rm -rf "$T/parts-src"; mkdir -p "$T/parts-src"
INCLUDES=(); EXCLUDES=()
for p in $PARTS; do case $p in '!'*) EXCLUDES+=("${p#!}");; *) INCLUDES+=("${p%/}");; esac; done
n=0
while IFS= read -r f; do
  for e in "${EXCLUDES[@]}"; do [[ $f == $e || $f == $e/* ]] && continue 2; done
  mkdir -p "$T/parts-src/$(dirname "$f")"
  ln -s "$SRC/$f" "$T/parts-src/$f"; n=$((n+1))
done < <(cd "$SRC" && for p in "${INCLUDES[@]}"; do [ -e "$p" ] && find "$p" -type f \( -name '*.java' -o -name '*.kt' \); done | sort -u)
echo "android-prepare: $n source files of ${#INCLUDES[@]} parts in the build"

# ---- skip when nothing changed -------------------------------------------------------------
# fingerprint = AAR file names/sizes + app res/manifest/assets paths+mtimes + this script + args
fingerprint() {
  { ls -l "$W"/aar-files/ | awk '{print $5, $NF}'
    find "$APP_RES" "$MANIFEST" "$APP_ASSETS" "$0" -printf '%p %T@\n' 2>/dev/null | sort
    echo "$EXTRA_APP_PKGS $FW"; } | md5sum | cut -d' ' -f1
}
FP=$(fingerprint)
if [ "$(cat "$W/prepare.fingerprint" 2>/dev/null)" = "$FP" ] && [ -d "$GEN" ] \
   && [ -f "$CLASSES/androidx/appcompat/app/AppCompatActivity.class" ]; then
  echo "android-prepare: up to date"; exit 0
fi
rm -rf "$W/aars" "$W/res" "$W/res-ids" "$GEN" "$W/test-config"
mkdir -p "$W/aars" "$CLASSES" "$W/res" "$W/res-ids/values" "$GEN" "$W/test-config/com/android/tools"

# ---- 1. unpack AARs -----------------------------------------------------------------------
LIB_PKGS=()
RES_ARGS=()
for aar in $(ls "$W"/aar-files/*.aar | sort); do
  name=$(basename "$aar" .aar)
  d=$W/aars/$name
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  # a library still built on the support library (android/support/...) is jetified to AndroidX
  if [ -f "$d/classes.jar" ] && ! grep -q ' androidx/' <<<"$(unzip -l "$d/classes.jar" 2>/dev/null || true)" \
     && [ "$(unzip -p "$d/classes.jar" 2>/dev/null | grep -ac 'android/support/v4/\|android/support/v7/\|android/support/design/' || true)" -gt 0 ]; then
    java -cp "$W/jetifier/*" "$BASE/tools/Jetify.java" "$d/classes.jar" "$d/classes-jetified.jar" \
      && mv "$d/classes-jetified.jar" "$d/classes.jar" && echo "android-prepare: jetified $name"
  fi
  # classes.jar and libs/*.jar -> one merged class tree
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -q -o "$j" -d "$CLASSES" || [ $? -eq 1 ]; }  # 1 = warning (an empty classes.jar)
  done
  # R package of the library (only if it has symbols: its classes reference <pkg>.R)
  pkg=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$d/AndroidManifest.xml")
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then LIB_PKGS+=("$pkg"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$W/res/$name"
    RES_ARGS+=(-S "$W/res/$name")
  fi
done

rm -f "$CLASSES/META-INF/MANIFEST.MF"

# ---- 2. make AAR res digestible for aapt 1 (API 29 framework) ------------------------------
# a) qualifiers -v30 and above use framework resources/attrs that API 29 lacks: drop them
find "$W/res" -mindepth 2 -maxdepth 2 -type d | grep -E -- '-v(3[0-9]|[4-9][0-9])(-|$)' | xargs -r rm -rf
# b) framework attr names known to aapt (public attrs of framework-res.apk)
"$AAPT" dump resources "$FW" 2>/dev/null | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/[A-Za-z0-9_]+' \
  | sed 's#.*attr/##' | sort -u > "$W/framework-attrs.txt"
# c) aapt2-only syntax in values files
export FW_ATTRS=$W/framework-attrs.txt
find "$W/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -pi -e '
  BEGIN { open F, $ENV{FW_ATTRS} or die; %ok = map { chomp; ($_, 1) } <F>; }
  s#<id\s+name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;                     # <id name=x/> shorthand
  s#(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"#$1#g;               # format= on android: attr
  s#(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)#$1$2#g;
  s#<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>#<item name="$1" type="dimen">$2</item>#g;  # fraction dimen
  # android:X unknown to API 29 (e.g. android:lStar) inside declare-styleable -> placeholder attr,
  # renamed back to <Styleable>_android_X in R.java below
  s{<attr\s+name="android:([A-Za-z0-9_]+)"\s*/>}{$ok{$1} ? $& : "<attr name=\"android_compat__$1\" format=\"reference\"/>"}ge;
'
# d) aapt2 <macro> (material >= 1.8): inline @macro/x references, then drop the <macro> elements
if grep -rlq '<macro ' "$W/res" 2>/dev/null; then
  grep -rh '<macro ' "$W/res" | perl -ne 'print "$1\t$2\n" if m#<macro\s+name="([^"]+)"\s*>([^<]*)</macro>#' > "$W/macros.tsv"
  export MACROS=$W/macros.tsv
  grep -rl '@macro/\|<macro ' "$W/res" | xargs -r perl -pi -e '
    BEGIN { open M, $ENV{MACROS} or die; while (<M>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v; } }
    for my $i (1..5) { s#\@macro/([A-Za-z0-9_.]+)#exists $m{$1} ? $m{$1} : die "unknown macro $1\n"#ge; }
    s#^\s*<macro\s+name="[^"]+"\s*>[^<]*</macro>\s*\n##;'
fi
# e) aapt 1 wants ids referenced as @id/x (without +) to be declared: declare every @+id of every layout
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$W/res" "$APP_RES" 2>/dev/null | sed 's#@+id/##' | sort -u \
    | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} > "$W/res-ids/values/ids.xml"

# ---- 3. aapt: R.java for every package + resources apk ---------------------------------------
EXTRA=$(printf '%s\n' "${LIB_PKGS[@]}" | sort -u | paste -sd: -)
[ -n "$EXTRA_APP_PKGS" ] && EXTRA="$EXTRA_APP_PKGS:$EXTRA"
ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")
# first -S = app (highest priority), AARs are overlays (--auto-add-overlay), generated ids last
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FW" \
  -S "$APP_RES" "${RES_ARGS[@]}" -S "$W/res-ids" \
  "${ASSET_ARGS[@]}" \
  -J "$GEN" \
  --extra-packages "$EXTRA" \
  --output-text-symbols "$W" \
  -F "$W/resources.ap_"
# rename placeholder styleable fields back (ColorStateListItem_android_lStar) and drop the javadoc
# (80% of R.java bytes; one R.java per package, so this matters for javac time)
find "$GEN" -name R.java -print0 | xargs -0 perl -0pi -e 's/_android_compat__/_android_/g; s{/\*.*?\*/}{}gs; s{\n\s*\n}{\n}g'

# ---- 4. Robolectric build-system integration -------------------------------------------------
cat > "$W/test-config/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_resources=$APP_RES
android_merged_assets=$APP_ASSETS
android_resource_apk=$W/resources.ap_
android_custom_package=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$MANIFEST")
EOF
echo "$FP" > "$W/prepare.fingerprint"
echo "android-prepare: $(ls "$W"/aar-files/*.aar | wc -l) AARs, $(find "$GEN" -name R.java | wc -l) R.java, $(du -h "$W/resources.ap_" | cut -f1) resource apk"
