#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (no Android SDK, no Gradle). Run by exec-maven-plugin
# in generate-sources, after maven-dependency-plugin copied the AARs to target/aar/{main,test}.
#  1. apt-get install Debian's aapt + android-framework-res (and gcc, unzip) when missing
#  2. every AAR: classes.jar + libs/*.jar -> target/classes (test AARs: target/test-classes),
#     res/ -> rewritten to forms aapt 1 accepts, then one -S overlay each; assets/ -> merged assets
#  3. aapt: the app's R.java + R.txt and target/app-res.apk (the binary resources Robolectric loads);
#     RGen.java: one small R per library package (its R.txt symbols, the app's ids); javac them all
#     (the tool library com.ralterix.android.tools.* names R unqualified: aapt writes the app R into its packages)
#  4. gcc src/main/c/*.c -> target/native/lib*.so (surefire sets java.library.path to it)
#  5. target/test-classes/com/android/tools/test_config.properties for Robolectric
#  6. target/app-sources: src/main/java less the files named in excluded-sources.txt (those that do not
#     compile yet), plus stubs/ (stand-ins for outside code); kotlinc and javac compile that folder
# usage: android-prepare.sh <basedir> <build-dir> <app-package>
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3
FW=/usr/share/android-framework-res/framework-res.apk
JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}

need=()
command -v aapt  >/dev/null || need+=(aapt)
[ -f "$FW" ]                 || need+=(android-framework-res)
command -v gcc   >/dev/null || need+=(gcc libc6-dev)
command -v unzip >/dev/null || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  echo "android-prepare: apt-get install ${need[*]}"
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq "${need[@]}" >/dev/null
fi

SRC=$OUT/app-sources; rm -rf "$SRC"; mkdir -p "$SRC"
cp -r "$BASE/src/main/java/." "$SRC/"
[ -d "$BASE/stubs" ] && cp -r "$BASE/stubs/." "$SRC/"
if [ -f "$BASE/excluded-sources.txt" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/excluded-sources.txt" | while read -r f; do
    [ -n "$f" ] && rm -f "$SRC/$f"
  done
fi

X=$OUT/aar/x; ASSETS=$OUT/merged-assets; GEN=$OUT/generated-sources/r
rm -rf "$X" "$ASSETS" "$GEN"; mkdir -p "$X" "$ASSETS" "$GEN" "$OUT/classes" "$OUT/test-classes"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS/"
res_args=(); rtxts=(); declare -A kmods=()
for scope in main test; do
  dest=$OUT/classes; [ $scope = test ] && dest=$OUT/test-classes
  for aar in "$OUT/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$X/$(basename "$aar" .aar); mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
        [ -n "${kmods[$m]:-}" ] && echo "android-prepare: WARNING $m in ${kmods[$m]} and $aar"
        kmods[$m]=$aar
      done
      unzip -qo "$j" -d "$dest"
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # resources for API 30+ may use framework symbols that the API-29 framework-res.apk lacks: drop them
      find "$d/res" -maxdepth 1 -type d -regex '.*-v[3-9][0-9]' -exec rm -rf {} +
      # aapt 1 (Debian's aapt 10) rejects forms that aapt2 writes into AARs: <dimen>30%</dimen>,
      # <id name=".."/>, format="..." on android: attrs in <declare-styleable>; rewrite to older forms
      find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e '
        s{<dimen name="([^"]+)">\s*([-0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
        s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<id name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:)}{$1$2}g;
        s{(<attr\b[^>]*\bname="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g;' {} +
      # aapt 1 also rejects forward references to ids ("@id/x" before "@+id/x"): make every file declare its ids
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's{="\@id/}{="\@+id/}g' {} +
      # aapt2 <macro> (material 1.9+): inline @macro/x references, drop the definitions
      if grep -rqs '<macro ' "$d/res"; then
        perl -e '
          my %m; my @files = @ARGV;
          for my $f (@files) { local $/; open my $h, "<", $f or die; my $t = <$h>;
            while ($t =~ m{<macro name="([^"]+)">(.*?)</macro>}sg) { $m{$1} = $2 } }
          for my $f (@files) { local $/; open my $h, "<", $f or die; my $t = <$h>; my $o = $t;
            $t =~ s{\s*<macro name="[^"]+">.*?</macro>}{}sg;
            for (1..5) { $t =~ s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge }
            if ($t ne $o) { open my $w, ">", $f or die; print $w $t } }' $(find "$d/res" -name '*.xml')
      fi
      # android:lStar (API 31) is unknown to the API-29 framework-res.apk: drop it from styleables
      find "$d/res" -path '*/values*/*.xml' -exec perl -ni -e 'print unless m{<attr name="android:lStar"\s*/>}' {} +
      res_args+=(-S "$d/res")
    fi
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$ASSETS/"
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && [ -s "$d/R.txt" ] && rtxts+=("$p=$d/R.txt")
  done
done
rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

# aapt knows the API-29 framework only: its copy of the manifest drops the API-34 foregroundServiceType
# value "specialUse" (Robolectric reads the original manifest)
perl -pe 's{\s+android:foregroundServiceType="specialUse"}{}' "$BASE/src/main/AndroidManifest.xml" > "$X/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay \
  --extra-packages com.ralterix.android.tools.base:com.ralterix.android.tools.calendar:com.ralterix.android.tools.conversion:com.ralterix.android.tools.loan:com.ralterix.android.tools.widget \
  -M "$X/AndroidManifest.xml" -I "$FW" \
  -S "$BASE/src/main/res" "${res_args[@]}" -A "$ASSETS" \
  -J "$GEN" --output-text-symbols "$GEN" -F "$OUT/app-res.apk"
# R classes of the libraries: their R.txt symbols, with the app's ids
"$JAVA_HOME/bin/java" "$BASE/tools/RGen.java" "$GEN/R.txt" "$GEN" "${rtxts[@]}"

find "$GEN" -name R.java > "$OUT/r-sources.txt"
"$JAVA_HOME/bin/javac" -nowarn -encoding UTF-8 --release 17 -d "$OUT/classes" @"$OUT/r-sources.txt"

if compgen -G "$BASE/src/main/c/*.c" >/dev/null; then
  mkdir -p "$OUT/native"
  for c in "$BASE"/src/main/c/*.c; do
    gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" "$c" -o "$OUT/native/lib$(basename "$c" .c).so"
  done
fi

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/app-res.apk
android_custom_package=$PKG
PROPS
echo "android-prepare: $(ls "$OUT"/aar/*/*.aar | wc -l) AARs, $(( ${#res_args[@]} / 2 )) res dirs, $(wc -l < "$OUT/r-sources.txt") R classes"
