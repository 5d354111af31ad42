#!/usr/bin/env bash
# Prepares what the Maven build (../pom.xml) takes from outside it, into build/android/:
#   libs.jar          the classes of every Android library that android/pom.xml lists (AARs unpacked)
#   gen/              R.java for the app's package and every library package with resources (Debian's aapt)
#   resources.ap_     the compiled resources and assets that Robolectric loads
#   assets/           the bundled sentence database, renvovik.db, built from src/main/db/renvovik.sql
set -euo pipefail
cd "$(dirname "$0")/.."
out=build/android
rm -rf "$out" && mkdir -p "$out"/{aars,classes,gen,assets}

mvn -B -q -f android/pom.xml dependency:copy-dependencies -DoutputDirectory="$PWD/$out/aars" \
  -DexcludeGroupIds=org.jetbrains.kotlin,org.jetbrains

res=() packages=()
for lib in "$out"/aars/*; do
  case "$lib" in
    *.jar) (cd "$out/classes" && unzip -qo "../../../$lib") ;;
    *.aar)
      dir="${lib%.aar}"
      unzip -qo "$lib" -d "$dir"
      (cd "$out/classes" && unzip -qo "../../../$dir/classes.jar")
      if [ -d "$dir/res" ]; then
        # aapt v1 rejects the short tag <id name="x"/>
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
      fi ;;
  esac
done
rm -f "$out/classes/META-INF/MANIFEST.MF"
(cd "$out/classes" && jar cf ../libs.jar .)

sqlite3 "$out/assets/renvovik.db" < src/main/db/renvovik.sql

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/gen" -F "$out/resources.ap_" \
  -A "$out/assets" --extra-packages "$(IFS=:; echo "${packages[*]}")"
