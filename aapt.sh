#!/bin/bash
# Unpacks the AARs; makes R and target/app.ap_.
set -e
cd target
packages=com.elsanor.fijispabeauty929919
for aar in aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo $aar -d $dir
  unzip -qo $dir/classes.jar -d classes
  [ -d $dir/res ] || continue
  grep -rl '<id name=' $dir/res | xargs -r sed -i 's/<id name=/<item type="id" name=/'
  resources="$resources -S $dir/res"
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)
done
mkdir -p gen
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $resources \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.ap_ \
  --extra-packages $packages --rename-manifest-package com.elsanor.fijispabeauty929919
javac -nowarn -d classes $(find gen -name R.java)
