#!/bin/sh
# Links the manifest and src/main/res into target/app.apk against the android-all jar ($1), with
# R.java's ids as public.xml, and takes androidx.test:monitor's classes.jar out of its AAR ($2).
set -e
mkdir -p target/link/res/values
awk 'BEGIN { print "<resources>" }
  / class .* \{/ { type = $5 }
  / int / { name = $4; if (type == "style") gsub(/_/, ".", name); sub(/;/, "", $6)
    printf "  <public type=\"%s\" name=\"%s\" id=\"%s\" />\n", type, name, $6 }
  END { print "</resources>" }' src/main/java/com/belrolin/app/R.java > target/link/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/link/res --auto-add-overlay \
  -I "$1" -F target/app.apk
cd target/link && jar xf "$2" classes.jar
