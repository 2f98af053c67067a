#!/usr/bin/env bash
# Run by Maven at generate-sources (pom.xml). It unpacks the AARs that maven-dependency-plugin copied
# into target/aars, puts their classes on the class path, makes the assets (databases from src/main/sql,
# fonts), then R and target/resources.ap_ with Debian's aapt, and an R for each library package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
PKG=com.torrador.hisnmuslim
FW=/usr/share/android-framework-res/framework-res.apk
FONT=/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf

rm -rf $T/aar $T/libres $T/assets $T/generated-sources/r
mkdir -p $T/aar $T/libres $T/assets/databases $T/assets/fonts $T/generated-sources/r $T/classes $T/test-classes

# AARs: classes into target/classes (test scope: target/test-classes), resources into target/libres.
libpkgs=""
for dir in $T/aars/*; do
  scope=$(basename "$dir")
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for f in "$dir"/*.aar; do
    n=$(basename "$f" .aar); d=$T/aar/$n
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
    [ "$scope" = test ] && continue
    libpkgs="$libpkgs $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    [ -d "$d/res" ] || continue
    cp -r "$d/res" $T/libres/$n
  done
done

# aapt 1 rejects some aapt2-era forms in library resources: patch the copies.
find $T/libres -maxdepth 2 -type d -name '*-v3[0-9]*' -exec rm -rf {} +
find $T/libres -path '*/values*' -name '*.xml' -exec perl -0pi -e '
  s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
  s#<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>#<attr name="$1"/>#g;
  s#<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>#<attr name="$1"/>#g;
  s#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g' {} +
find $T/libres -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +

# Assets: the app's own, the two databases built from their SQL, and the fonts the code names
# (copies of DejaVu Sans under those names).
cp -r src/main/assets/. $T/assets/
for db in AzkarDB UsersDB; do sqlite3 $T/assets/databases/$db.db < src/main/sql/$db.sql; done
for font in Changa-Regular.ttf DroidKufi-Regular_0.ttf YakoutLinotypeLight-Regular.ttf AdobeArabic-Regular.otf \
    LateefRegOT.ttf uthmantn.otf "UthmanicHafs1 Ex1 Ver12.otf"; do
  cp $FONT "$T/assets/fonts/$font"
done

resdirs=""
for r in $T/libres/*; do resdirs="$resdirs -S $r"; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW -S src/main/res $resdirs \
  -A $T/assets -J $T/generated-sources/r -F $T/resources.ap_

# The app's R with non-final nested classes; each library package gets an R whose classes extend them.
appr=$T/generated-sources/r/${PKG//.//}/R.java
sed -i 's/public static final class/public static class/' "$appr"
classes=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$appr")
for p in $(echo $libpkgs | tr ' ' '\n' | sort -u); do
  [ "$p" = "$PKG" ] && continue
  mkdir -p $T/generated-sources/r/${p//.//}
  {
    echo "package $p;"
    echo "public final class R {"
    for c in $classes; do echo "    public static final class $c extends $PKG.R.$c {}"; done
    echo "}"
  } > $T/generated-sources/r/${p//.//}/R.java
done
